/*
 * Binds the moutstanding_custom_layout layout, a RelativeLayout root with nine text views, to
 * public final fields. bind checks the views in declaration order, debit first and refillValue
 * last, and stops at the first absent one. The inflate overloads differ only in whether a parent
 * is passed and whether the root is added to it.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MoutstandingCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView debitvalue;

  @NonNull
  public final TextView firm;

  @NonNull
  public final TextView mcode;

  @NonNull
  public final TextView outstandingValue;

  @NonNull
  public final TextView received;

  @NonNull
  public final TextView receivedValue;

  @NonNull
  public final TextView refill;

  @NonNull
  public final TextView refillValue;

  /**
   * The constructor is private and only stores what bind passes, so no binding can hold a view
   * that bind did not find. Argument order must match the assignments: all nine views share the
   * TextView type, so a swapped pair would still compile.
   */
  private MoutstandingCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView debit, @NonNull TextView debitvalue, @NonNull TextView firm,
      @NonNull TextView mcode, @NonNull TextView outstandingValue, @NonNull TextView received,
      @NonNull TextView receivedValue, @NonNull TextView refill, @NonNull TextView refillValue) {
    this.rootView = rootView;
    this.debit = debit;
    this.debitvalue = debitvalue;
    this.firm = firm;
    this.mcode = mcode;
    this.outstandingValue = outstandingValue;
    this.received = received;
    this.receivedValue = receivedValue;
    this.refill = refill;
    this.refillValue = refillValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout parameters that fit
    // that parent's type, and makes the call return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.moutstanding_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoutstandingCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.debit;
      // Only presence is checked; the result is assigned to a TextView variable, so a view with
      // this id of another class throws ClassCastException here instead of the missing-view error.
      TextView debit = rootView.findViewById(id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.debitvalue;
      TextView debitvalue = rootView.findViewById(id);
      if (debitvalue == null) {
        break missingId;
      }

      id = R.id.firm;
      TextView firm = rootView.findViewById(id);
      if (firm == null) {
        break missingId;
      }

      id = R.id.mcode;
      TextView mcode = rootView.findViewById(id);
      if (mcode == null) {
        break missingId;
      }

      id = R.id.outstandingValue;
      TextView outstandingValue = rootView.findViewById(id);
      if (outstandingValue == null) {
        break missingId;
      }

      id = R.id.received;
      TextView received = rootView.findViewById(id);
      if (received == null) {
        break missingId;
      }

      id = R.id.receivedValue;
      TextView receivedValue = rootView.findViewById(id);
      if (receivedValue == null) {
        break missingId;
      }

      id = R.id.refill;
      TextView refill = rootView.findViewById(id);
      if (refill == null) {
        break missingId;
      }

      id = R.id.refillValue;
      TextView refillValue = rootView.findViewById(id);
      if (refillValue == null) {
        break missingId;
      }

      // Example: when debit and debitvalue exist but firm is absent, id ends as R.id.firm and the
      // error names firm, even if several later views are also missing.
      return new MoutstandingCustomLayoutBinding((RelativeLayout) rootView, debit, debitvalue, firm,
          mcode, outstandingValue, received, receivedValue, refill, refillValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
