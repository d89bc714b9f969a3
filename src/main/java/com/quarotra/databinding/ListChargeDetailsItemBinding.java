/*
 * Binds the views of the list_charge_details_item layout to final fields under a RelativeLayout
 * root. inflate creates the tree and calls bind. bind looks up each of the eight child views by ID
 * in order and throws a NullPointerException naming the first one absent. Otherwise it builds an
 * immutable binding whose getRoot returns the view it was given.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class ListChargeDetailsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chgdamt;

  @NonNull
  public final TextView chgtype;

  @NonNull
  public final ImageView image;

  /**
   * l1 and layout are both LinearLayouts, and chgdamt, chgtype, maxamt and subtype are all
   * TextViews. Swapping same-typed arguments in the constructor would compile without error, so
   * the order must track the call in bind.
   */
  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView maxamt;

  @NonNull
  public final TextView subtype;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind.
   */
  @NonNull
  public final View viewline;

  private ListChargeDetailsItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView chgdamt,
      @NonNull TextView chgtype, @NonNull ImageView image, @NonNull LinearLayout l1,
      @NonNull LinearLayout layout, @NonNull TextView maxamt, @NonNull TextView subtype,
      @NonNull View viewline) {
    this.rootView = rootView;
    this.chgdamt = chgdamt;
    this.chgtype = chgtype;
    this.image = image;
    this.l1 = l1;
    this.layout = layout;
    this.maxamt = maxamt;
    this.subtype = subtype;
    this.viewline = viewline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChargeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListChargeDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_charge_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChargeDetailsItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it set to the one that was missing.
    int id;
    // Each null check jumps past the return to the throw below. Only a root with all eight views
    // reaches the constructor.
    missingId: {
      id = R.id.chgdamt;
      TextView chgdamt = (TextView) rootView.findViewById(id);
      if (chgdamt == null) {
        break missingId;
      }

      id = R.id.chgtype;
      TextView chgtype = (TextView) rootView.findViewById(id);
      if (chgtype == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.l1;
      LinearLayout l1 = (LinearLayout) rootView.findViewById(id);
      if (l1 == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = (LinearLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.maxamt;
      TextView maxamt = (TextView) rootView.findViewById(id);
      if (maxamt == null) {
        break missingId;
      }

      id = R.id.subtype;
      TextView subtype = (TextView) rootView.findViewById(id);
      if (subtype == null) {
        break missingId;
      }

      id = R.id.viewline;
      // No cast is applied, unlike the other lookups, because the field accepts any View.
      View viewline = rootView.findViewById(id);
      if (viewline == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds, and throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ListChargeDetailsItemBinding((RelativeLayout) rootView, chgdamt, chgtype, image,
          l1, layout, maxamt, subtype, viewline);
    }
    // Example: if chgdamt, chgtype and image are found but l1 is not, the message names l1, and
    // layout, maxamt, subtype and viewline are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
