/*
 * Binds one row of the offline_report_row layout, giving typed access to ten child views: eight
 * TextViews, one Button and one CtvAvenirBook. Rows are made either through an inflate overload or
 * by passing an existing row view to bind, and both paths run the same ordered lookups. bind stops
 * at the first id it cannot find and throws a NullPointerException with that id's resource name. A
 * binding therefore exists only when every view is present and can be cast to its declared type.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvalia.customfonts.CtvAvenirBook;
import com.quarotra.R;

public final class OfflineReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView billNo;

  /**
   * Declared as CtvAvenirBook rather than TextView, so the view with id cust_mobileno must be that
   * class or a subclass of it, or bind's cast fails.
   */
  @NonNull
  public final CtvAvenirBook custMobileno;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView custNo;

  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final TextView serviceName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView trnId;

  private OfflineReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView billNo, @NonNull CtvAvenirBook custMobileno, @NonNull TextView custName,
      @NonNull TextView custNo, @NonNull Button downloadReceipt, @NonNull TextView serviceName,
      @NonNull TextView status, @NonNull TextView trnDate, @NonNull TextView trnId) {
    this.rootView = rootView;
    this.amount = amount;
    this.billNo = billNo;
    this.custMobileno = custMobileno;
    this.custName = custName;
    this.custNo = custNo;
    this.downloadReceipt = downloadReceipt;
    this.serviceName = serviceName;
    this.status = status;
    this.trnDate = trnDate;
    this.trnId = trnId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the row
   * is added to parent before bind checks its children.
   */
  @NonNull
  public static OfflineReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value the row's own root, which bind casts to
    // LinearLayout, while passing parent still gives the row parent-derived layout params.
    View root = inflater.inflate(R.layout.offline_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineReportRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = (TextView) rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bill_no;
      TextView billNo = (TextView) rootView.findViewById(id);
      if (billNo == null) {
        break missingId;
      }

      // Order matters for the report: if both cust_mobileno and trn_id are missing, the break
      // happens here and the message names cust_mobileno.
      id = R.id.cust_mobileno;
      CtvAvenirBook custMobileno = (CtvAvenirBook) rootView.findViewById(id);
      if (custMobileno == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = (TextView) rootView.findViewById(id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.cust_no;
      TextView custNo = (TextView) rootView.findViewById(id);
      if (custNo == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = (Button) rootView.findViewById(id);
      if (downloadReceipt == null) {
        break missingId;
      }

      id = R.id.service_name;
      TextView serviceName = (TextView) rootView.findViewById(id);
      if (serviceName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = (TextView) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.trn_date;
      TextView trnDate = (TextView) rootView.findViewById(id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.trn_id;
      TextView trnId = (TextView) rootView.findViewById(id);
      if (trnId == null) {
        break missingId;
      }

      // Every argument has passed its null check by this point; only the cast of rootView can
      // still fail.
      return new OfflineReportRowBinding((LinearLayout) rootView, amount, billNo, custMobileno,
          custName, custNo, downloadReceipt, serviceName, status, trnDate, trnId);
    }
    // id still holds the value set just before the failed lookup, since no later assignment ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
