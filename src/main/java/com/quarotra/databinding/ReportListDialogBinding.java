/*
 * Binds the report_list_dialog layout, giving typed access to a RecyclerView and a TextView under
 * a LinearLayout root. inflate builds the tree, and bind resolves both children or throws, naming
 * the first one it could not find.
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

public final class ReportListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportList;

  @NonNull
  public final TextView txtNodata;

  private ReportListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportList, @NonNull TextView txtNodata) {
    this.rootView = rootView;
    this.reportList = reportList;
    this.txtNodata = txtNodata;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the layout's root. The parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.report_list_dialog, parent, false);
    // Added by hand because the inflate call never attaches. A null parent here throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListDialogBinding bind(@NonNull View rootView) {
    int id;
    // report_list is searched before txtNodata, so if both are missing the message names
    // report_list.
    missingId: {
      id = R.id.report_list;
      RecyclerView reportList = rootView.findViewById(id);
      if (reportList == null) {
        break missingId;
      }

      id = R.id.txtNodata;
      TextView txtNodata = rootView.findViewById(id);
      if (txtNodata == null) {
        break missingId;
      }

      return new ReportListDialogBinding((LinearLayout) rootView, reportList, txtNodata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
