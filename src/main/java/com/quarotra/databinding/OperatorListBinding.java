/*
 * Binds the operator_list layout: a LinearLayout root holding a nested LinearLayout, a TextView
 * and a RecyclerView, all of them required. inflate creates the layout and passes its root to
 * bind. bind looks up the three ids in order and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class OperatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cust;

  @NonNull
  public final TextView none;

  /**
   * Typed as the androidx RecyclerView, so the layout must use that class; any other list class
   * under recycler_view makes bind's cast throw ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private OperatorListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cust,
      @NonNull TextView none, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.cust = cust;
    this.none = none;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; with false the inflater returns this layout's root
    // instead of parent, which bind requires.
    View root = inflater.inflate(R.layout.operator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperatorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cust;
      LinearLayout cust = (LinearLayout) rootView.findViewById(id);
      // A null here jumps straight to the throw and skips the none and recycler_view lookups.
      if (cust == null) {
        break missingId;
      }

      id = R.id.none;
      TextView none = (TextView) rootView.findViewById(id);
      if (none == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new OperatorListBinding((LinearLayout) rootView, cust, none, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
