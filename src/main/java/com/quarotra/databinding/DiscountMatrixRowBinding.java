/*
 * Holds the views of one discount_matrix_row: a LinearLayout root with two TextViews, discount and
 * serviceName. Instances are only made through bind, reached directly or after inflate, so every
 * instance has both text views resolved.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class DiscountMatrixRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView serviceName;

  private DiscountMatrixRowBinding(@NonNull LinearLayout rootView, @NonNull TextView discount,
      @NonNull TextView serviceName) {
    this.rootView = rootView;
    this.discount = discount;
    this.serviceName = serviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountMatrixRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountMatrixRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach off gives the row layout parameters suited to that
    // parent. The row is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.discount_matrix_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountMatrixRowBinding bind(@NonNull View rootView) {

    // Lookups run in a fixed order, discount then service_name. When both are missing, the
    // exception reports discount, the first one checked.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      return new DiscountMatrixRowBinding((LinearLayout) rootView, discount, serviceName);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
