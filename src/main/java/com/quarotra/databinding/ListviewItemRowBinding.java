/*
 * Binds the listview_item_row layout, whose root is a TableLayout. Two child views are looked up
 * by ID, and the root itself is exposed twice: as rootView and as cardreceivelist. inflate builds
 * the tree and delegates to bind, which throws on the first missing child.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class ListviewItemRowBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  /**
   * The same object as rootView. bind takes it from the root rather than looking it up by ID, so
   * no null check applies to it.
   */
  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtTitle;

  private ListviewItemRowBinding(@NonNull TableLayout rootView,
      @NonNull TableLayout cardreceivelist, @NonNull ImageView imgIcon, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cardreceivelist = cardreceivelist;
    this.imgIcon = imgIcon;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.listview_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewItemRowBinding bind(@NonNull View rootView) {
    // The root view itself is the cardreceivelist table
    TableLayout cardreceivelist = (TableLayout) rootView;

    // Keeps the ID of the last lookup, so the error message names the view that was absent.
    int id;
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = (ImageView) rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The two root arguments are the same TableLayout, passed once for rootView and once for
      // cardreceivelist.
      return new ListviewItemRowBinding((TableLayout) rootView, cardreceivelist, imgIcon, txtTitle);
    }
    // Example: if imgIcon is found but txtTitle is not, id equals R.id.txtTitle, and the message
    // names txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
