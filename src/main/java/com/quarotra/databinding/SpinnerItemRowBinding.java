/*
 * Wraps the spinner_item_row layout in an object holding direct references to its root
 * LinearLayout, one TextView and one ImageView. Callers either inflate the layout through an
 * inflate overload, which always ends in bind, or pass an already inflated view to bind
 * themselves. bind resolves each child once, so later code reads the public fields instead of
 * searching the view tree again.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class SpinnerItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerOperator;

  @NonNull
  public final ImageView spinnerimageIcon;

  /**
   * Private, so instances come only from bind, after both child references have been checked for
   * null.
   */
  private SpinnerItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView spinnerOperator, @NonNull ImageView spinnerimageIcon) {
    this.rootView = rootView;
    this.spinnerOperator = spinnerOperator;
    this.spinnerimageIcon = spinnerimageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops inflate from attaching, while a non-null parent still supplies layout
    // parameters. Attaching separately below keeps bind receiving the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.spinner_item_row, parent, false);
    // With attachToParent true and a null parent, this addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.spinnerOperator;
      TextView spinnerOperator = rootView.findViewById(id);
      if (spinnerOperator == null) {
        break missingId;
      }

      id = R.id.spinnerimageIcon;
      ImageView spinnerimageIcon = rootView.findViewById(id);
      if (spinnerimageIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // both lookups succeed.
      return new SpinnerItemRowBinding((LinearLayout) rootView, spinnerOperator, spinnerimageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
