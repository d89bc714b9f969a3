/*
 * Gives typed access to the customdialoglayout view tree: a root LinearLayout that holds the
 * dialoglist ListView. Both inflate overloads build the tree and pass it to bind, which looks the
 * list up once and keeps the references in final fields. bind also works on a view inflated
 * elsewhere.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class CustomdialoglayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final ListView dialoglist;

  private CustomdialoglayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customdialog, @NonNull ListView dialoglist) {
    this.rootView = rootView;
    this.customdialog = customdialog;
    this.dialoglist = dialoglist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomdialoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach turned off means the parent only supplies layout parameters. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.customdialoglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomdialoglayoutBinding bind(@NonNull View rootView) {

    // customdialog is the root cast to LinearLayout, not a lookup, so it and rootView are one
    // object. A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout customdialog = (LinearLayout) rootView;

    ListView dialoglist = rootView.findViewById(R.id.dialoglist);
    if (dialoglist == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialoglist);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CustomdialoglayoutBinding((LinearLayout) rootView, customdialog, dialoglist);
  }
}
