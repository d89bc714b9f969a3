/*
 * Gives typed access to the views of the earning_report_layout layout, whose root is a
 * CoordinatorLayout. The inflate overloads create the tree and delegate to bind. bind locates the
 * table, the date label, the charge row and the three total labels by ID, then builds the instance
 * through the private constructor. A failed lookup throws instead of returning, so no instance
 * ever carries a null field.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.inqbarna.tablefixheaders.TableFixHeaders;
import com.quarotra.R;

public final class EarningReportLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TableFixHeaders earningTable;

  @NonNull
  public final TextView fromDate;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalCharge;

  @NonNull
  public final TextView totalDiscount;

  /**
   * Only bind calls this, and only after each of the six child views was found.
   */
  private EarningReportLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TableFixHeaders earningTable, @NonNull TextView fromDate,
      @NonNull LinearLayout llCharge, @NonNull TextView totalAmount, @NonNull TextView totalCharge,
      @NonNull TextView totalDiscount) {
    this.rootView = rootView;
    this.earningTable = earningTable;
    this.fromDate = fromDate;
    this.llCharge = llCharge;
    this.totalAmount = totalAmount;
    this.totalCharge = totalCharge;
    this.totalDiscount = totalDiscount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EarningReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: no parent supplies layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EarningReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the framework never adds the view
    // itself; the explicit addView below requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.earning_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so the views are already in the parent when the fields are set.
    return bind(root);
  }

  @NonNull
  public static EarningReportLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.earning_table;
      TableFixHeaders earningTable = rootView.findViewById(id);
      if (earningTable == null) {
        break missingId;
      }

      id = R.id.fromDate;
      TextView fromDate = rootView.findViewById(id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = rootView.findViewById(id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_charge;
      TextView totalCharge = rootView.findViewById(id);
      if (totalCharge == null) {
        break missingId;
      }

      id = R.id.total_discount;
      TextView totalDiscount = rootView.findViewById(id);
      if (totalDiscount == null) {
        break missingId;
      }

      // Reached only after all six views resolve; a root of another class makes the cast throw
      // ClassCastException.
      return new EarningReportLayoutBinding((CoordinatorLayout) rootView, earningTable, fromDate,
          llCharge, totalAmount, totalCharge, totalDiscount);
    }
    // Resources turns the numeric ID into its readable name. If earning_table and fromDate resolve
    // but ll_charge is absent, the message names the ll_charge ID and the three total views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
