/*
 * Binds the payucharge_details layout: a LinearLayout root with four TextViews and a TableRow.
 * Inflating through either overload ends in bind, which checks chgdamt, chgtype, maxamt, subtype
 * and trtitle in that order. It throws a NullPointerException naming the first absent id, so a
 * binding is never built with a null field.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class PayuchargeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chgdamt;

  @NonNull
  public final TextView chgtype;

  @NonNull
  public final TextView maxamt;

  @NonNull
  public final TextView subtype;

  /**
   * Must be a TableRow, not just any ViewGroup, because bind casts the view found under trtitle to
   * that class.
   */
  @NonNull
  public final TableRow trtitle;

  private PayuchargeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView chgdamt,
      @NonNull TextView chgtype, @NonNull TextView maxamt, @NonNull TextView subtype,
      @NonNull TableRow trtitle) {
    this.rootView = rootView;
    this.chgdamt = chgdamt;
    this.chgtype = chgtype;
    this.maxamt = maxamt;
    this.subtype = subtype;
    this.trtitle = trtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayuchargeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayuchargeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below means the returned view is always this layout's
    // root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.payucharge_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayuchargeDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      // Last lookup: if only trtitle is missing, the other four were found but the binding is
      // still not built, and the message names trtitle.
      id = R.id.trtitle;
      TableRow trtitle = (TableRow) rootView.findViewById(id);
      if (trtitle == null) {
        break missingId;
      }

      return new PayuchargeDetailsBinding((LinearLayout) rootView, chgdamt, chgtype, maxamt,
          subtype, trtitle);
    }
    // getResourceName gives the full name, with package and type, so the message identifies the id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
