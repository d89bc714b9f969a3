/*
 * Binds the topuprequestlist layout, whose RelativeLayout root contains a LinearLayout and an
 * ExpandableListView. The root is also exposed as reportLayout. The inflate overloads build the
 * tree unattached, optionally add it to a parent, and then call bind, which checks both children
 * before constructing the instance.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class TopuprequestlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ExpandableListView expList;

  /**
   * The same object as rootView and getRoot, assigned in bind by casting the root.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private TopuprequestlistBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull ExpandableListView expList,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.expList = expList;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopuprequestlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. The caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopuprequestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root, so bind casts the right
    // object.
    View root = inflater.inflate(R.layout.topuprequestlist, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopuprequestlistBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.exp_list;
      // A view with id exp_list of any type other than ExpandableListView throws
      // ClassCastException here.
      ExpandableListView expList = rootView.findViewById(id);
      if (expList == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot lead to the missing-view error,
      // though it throws ClassCastException for a root of the wrong type.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new TopuprequestlistBinding((RelativeLayout) rootView, container1, expList,
          reportLayout);
    }
    // Reached only after container1 or exp_list was not found; id names whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
