/*
 * Binds the opr_helplist layout, exposing an ImageView, two TextViews and the LinearLayout root a
 * second time under another name. bind looks up item_image, item_text and text_oprhelpnumber in
 * that order and throws a NullPointerException naming the first one missing. The root itself needs
 * no lookup.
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

public final class OprHelplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * Holds the same object as rootView, so rootLayout and getRoot() refer to one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView textOprhelpnumber;

  private OprHelplistBinding(@NonNull LinearLayout rootView, @NonNull ImageView itemImage,
      @NonNull TextView itemText, @NonNull LinearLayout rootLayout,
      @NonNull TextView textOprhelpnumber) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemText = itemText;
    this.rootLayout = rootLayout;
    this.textOprhelpnumber = textOprhelpnumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OprHelplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OprHelplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.opr_helplist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OprHelplistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // Taken from rootView by a cast instead of findViewById, so it cannot be missing and leaves
      // id unchanged; a root that is not a LinearLayout throws ClassCastException here, before
      // text_oprhelpnumber is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_oprhelpnumber;
      TextView textOprhelpnumber = (TextView) rootView.findViewById(id);
      if (textOprhelpnumber == null) {
        break missingId;
      }

      // rootView is cast a second time for the root argument; both casts yield the same reference.
      return new OprHelplistBinding((LinearLayout) rootView, itemImage, itemText, rootLayout,
          textOprhelpnumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
