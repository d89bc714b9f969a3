/*
 * Binds the transaction report input layout: a text field, an image view, a RecyclerView, two date
 * text views and two spinners under a RelativeLayout root. inflate creates the view tree and
 * forwards its root to bind. bind resolves all seven children by id, stopping at the first missing
 * one, and passes them to the private constructor. Callers then read the public fields and
 * getRoot.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class TransactionreportinputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final ImageView btnTrnreport;

  @NonNull
  public final RecyclerView rvTrnReport;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  @NonNull
  public final Spinner trnOperator;

  @NonNull
  public final Spinner trnStatus;

  /**
   * Both date views are TextViews and both spinners are Spinners, so their argument order must
   * match bind's return call; a swap would compile and bind the wrong views.
   */
  private TransactionreportinputBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull ImageView btnTrnreport,
      @NonNull RecyclerView rvTrnReport, @NonNull TextView setTrnFromdate,
      @NonNull TextView setTrnTodate, @NonNull Spinner trnOperator, @NonNull Spinner trnStatus) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.btnTrnreport = btnTrnreport;
    this.rvTrnReport = rvTrnReport;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
    this.trnOperator = trnOperator;
    this.trnStatus = trnStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionreportinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params
    // while the returned view stays this layout's root.
    View root = inflater.inflate(R.layout.transactionreportinput, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionreportinputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView1;
      // The result is cast to AutoCompleteTextView, so a differently typed view with this id
      // throws ClassCastException rather than the missing-view error.
      AutoCompleteTextView autoCompleteTextView1 = rootView.findViewById(id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.btn_trnreport;
      ImageView btnTrnreport = rootView.findViewById(id);
      if (btnTrnreport == null) {
        break missingId;
      }

      id = R.id.rv_TrnReport;
      RecyclerView rvTrnReport = rootView.findViewById(id);
      if (rvTrnReport == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = rootView.findViewById(id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = rootView.findViewById(id);
      if (setTrnTodate == null) {
        break missingId;
      }

      // The spinners are checked operator first, then status, so if both are missing the error
      // names trn_operator.
      id = R.id.trn_operator;
      Spinner trnOperator = rootView.findViewById(id);
      if (trnOperator == null) {
        break missingId;
      }

      id = R.id.trn_status;
      Spinner trnStatus = rootView.findViewById(id);
      if (trnStatus == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have passed.
      return new TransactionreportinputBinding((RelativeLayout) rootView, autoCompleteTextView1,
          btnTrnreport, rvTrnReport, setTrnFromdate, setTrnTodate, trnOperator, trnStatus);
    }
    // id comes from whichever check broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
