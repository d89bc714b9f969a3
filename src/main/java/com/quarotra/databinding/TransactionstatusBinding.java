/*
 * Binds the transaction status layout: a button, three edit fields, two text input layouts, a
 * container and a RecyclerView under a RelativeLayout root. inflate produces the tree and hands it
 * to bind. bind resolves the eight children by id in a fixed order and builds the binding, or
 * throws naming the first id it could not find.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class TransactionstatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTrnstatus;

  @NonNull
  public final LinearLayout container1;

  /**
   * Declared as RecyclerView here, while the report binding resolves the same id as a ListView;
   * each binding searches only its own tree, so the types do not clash.
   */
  @NonNull
  public final RecyclerView listTrnReport;

  @NonNull
  public final EditText trnCustMob;

  @NonNull
  public final EditText trnSmspin;

  @NonNull
  public final EditText trnno;

  @NonNull
  public final TextInputLayout trnreportSmspin;

  @NonNull
  public final TextInputLayout trnstatusSmspin;

  /**
   * trnCustMob, trnSmspin and trnno are all EditText, and the two TextInputLayouts share a type
   * too, so the parameter order must match the call in bind exactly.
   */
  private TransactionstatusBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTrnstatus, @NonNull LinearLayout container1,
      @NonNull RecyclerView listTrnReport, @NonNull EditText trnCustMob,
      @NonNull EditText trnSmspin, @NonNull EditText trnno,
      @NonNull TextInputLayout trnreportSmspin, @NonNull TextInputLayout trnstatusSmspin) {
    this.rootView = rootView;
    this.btnTrnstatus = btnTrnstatus;
    this.container1 = container1;
    this.listTrnReport = listTrnReport;
    this.trnCustMob = trnCustMob;
    this.trnSmspin = trnSmspin;
    this.trnno = trnno;
    this.trnreportSmspin = trnreportSmspin;
    this.trnstatusSmspin = trnstatusSmspin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionstatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, and attaching is done separately below so that the returned
    // view is the layout root, not the parent.
    View root = inflater.inflate(R.layout.transactionstatus, parent, false);
    if (attachToParent) {
      // A non-null parent is needed when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these ids beneath a RelativeLayout root, including one inflated by
   * other code; a wrong root type fails at the cast on return.
   */
  @NonNull
  public static TransactionstatusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_trnstatus;
      Button btnTrnstatus = rootView.findViewById(id);
      if (btnTrnstatus == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listTrnReport;
      // A view with this id but of another class makes the implicit cast throw ClassCastException
      // instead of the missing-view error.
      RecyclerView listTrnReport = rootView.findViewById(id);
      if (listTrnReport == null) {
        break missingId;
      }

      id = R.id.trn_custMob;
      EditText trnCustMob = rootView.findViewById(id);
      if (trnCustMob == null) {
        break missingId;
      }

      id = R.id.trn_smspin;
      EditText trnSmspin = rootView.findViewById(id);
      if (trnSmspin == null) {
        break missingId;
      }

      id = R.id.trnno;
      EditText trnno = rootView.findViewById(id);
      if (trnno == null) {
        break missingId;
      }

      // The two TextInputLayouts are checked report id first, then status id.
      id = R.id.trnreport_smspin;
      TextInputLayout trnreportSmspin = rootView.findViewById(id);
      if (trnreportSmspin == null) {
        break missingId;
      }

      id = R.id.trnstatus_smspin;
      TextInputLayout trnstatusSmspin = rootView.findViewById(id);
      if (trnstatusSmspin == null) {
        break missingId;
      }

      return new TransactionstatusBinding((RelativeLayout) rootView, btnTrnstatus, container1,
          listTrnReport, trnCustMob, trnSmspin, trnno, trnreportSmspin, trnstatusSmspin);
    }
    // id holds the last id assigned before the break, which is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
