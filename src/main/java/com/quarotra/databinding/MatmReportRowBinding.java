/*
 * Binds the matm_report_row layout, a LinearLayout root holding text views, a Button, an EditText
 * and nested Linear and Relative layouts, to 31 typed public final fields. Either inflate overload
 * creates the tree and passes it to bind; bind can also be called on a tree inflated elsewhere.
 * bind resolves every id in one fixed order and builds the instance only when all were found, so
 * callers never see a partly filled binding. If any view is missing, no instance is created and a
 * NullPointerException names the first missing id.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MatmReportRowBinding implements ViewBinding {
  /**
   * The view handed to bind, returned by getRoot; it is the same object that bind searched, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Amount;

  /**
   * CustMobile is bound to R.id.Cust_Mobile, while CustMobile1 is bound to R.id.CustMobile. The
   * two ids differ only by an underscore, so check which field matches the id you mean before
   * writing to it.
   */
  @NonNull
  public final TextView CustMobile;

  @NonNull
  public final TextView CustMobile1;

  /**
   * DiscountP and discountp, like DiscountR and discountr, are distinct fields bound to distinct
   * ids (Discount_P versus discountp); only letter case tells the fields apart in Java.
   */
  @NonNull
  public final TextView DiscountP;

  @NonNull
  public final TextView DiscountR;

  @NonNull
  public final TextView Rrn;

  /**
   * TrnDate is bound to R.id.Trn_Date and TrnDate1 to R.id.TrnDate, the same crossed pattern as
   * CustMobile and CustMobile1.
   */
  @NonNull
  public final TextView TrnDate;

  @NonNull
  public final TextView TrnDate1;

  @NonNull
  public final TextView aadharno;

  @NonNull
  public final TextView abbal;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final TextView cardtype;

  @NonNull
  public final TextView discountp;

  @NonNull
  public final TextView discountr;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final LinearLayout layoutDate;

  @NonNull
  public final LinearLayout layoutMob;

  @NonNull
  public final LinearLayout layoutReverse;

  /**
   * relative1, relative3 and relative5 are LinearLayout, while relative2 and relative4 are
   * RelativeLayout. The layout must use those classes, or subclasses, at these ids, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout relative1;

  @NonNull
  public final RelativeLayout relative2;

  @NonNull
  public final LinearLayout relative3;

  @NonNull
  public final RelativeLayout relative4;

  @NonNull
  public final LinearLayout relative5;

  @NonNull
  public final TextView trnid;

  @NonNull
  public final TextView trnstatus;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvRrn;

  @NonNull
  public final TextView tvabbal;

  @NonNull
  public final TextView tvbankname;

  @NonNull
  public final TextView txtaadharno;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup succeeded; that
   * is why each field can carry NonNull. Most arguments share the type TextView, so a reordering
   * here or in bind would still compile but would put views in the wrong fields.
   */
  private MatmReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView Amount,
      @NonNull TextView CustMobile, @NonNull TextView CustMobile1, @NonNull TextView DiscountP,
      @NonNull TextView DiscountR, @NonNull TextView Rrn, @NonNull TextView TrnDate,
      @NonNull TextView TrnDate1, @NonNull TextView aadharno, @NonNull TextView abbal,
      @NonNull TextView bankname, @NonNull Button btnReverse, @NonNull TextView cardtype,
      @NonNull TextView discountp, @NonNull TextView discountr, @NonNull EditText edtRemarks,
      @NonNull LinearLayout layoutDate, @NonNull LinearLayout layoutMob,
      @NonNull LinearLayout layoutReverse, @NonNull LinearLayout relative1,
      @NonNull RelativeLayout relative2, @NonNull LinearLayout relative3,
      @NonNull RelativeLayout relative4, @NonNull LinearLayout relative5, @NonNull TextView trnid,
      @NonNull TextView trnstatus, @NonNull TextView tvAmount, @NonNull TextView tvRrn,
      @NonNull TextView tvabbal, @NonNull TextView tvbankname, @NonNull TextView txtaadharno) {
    this.rootView = rootView;
    this.Amount = Amount;
    this.CustMobile = CustMobile;
    this.CustMobile1 = CustMobile1;
    this.DiscountP = DiscountP;
    this.DiscountR = DiscountR;
    this.Rrn = Rrn;
    this.TrnDate = TrnDate;
    this.TrnDate1 = TrnDate1;
    this.aadharno = aadharno;
    this.abbal = abbal;
    this.bankname = bankname;
    this.btnReverse = btnReverse;
    this.cardtype = cardtype;
    this.discountp = discountp;
    this.discountr = discountr;
    this.edtRemarks = edtRemarks;
    this.layoutDate = layoutDate;
    this.layoutMob = layoutMob;
    this.layoutReverse = layoutReverse;
    this.relative1 = relative1;
    this.relative2 = relative2;
    this.relative3 = relative3;
    this.relative4 = relative4;
    this.relative5 = relative5;
    this.trnid = trnid;
    this.trnstatus = trnstatus;
    this.tvAmount = tvAmount;
    this.tvRrn = tvRrn;
    this.tvabbal = tvabbal;
    this.tvbankname = tvbankname;
    this.txtaadharno = txtaadharno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was given to bind; this is the view to add to a parent or
    // show.
    return rootView;
  }

  @NonNull
  public static MatmReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatmReportRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root for bind. When
    // attachToParent is true the root is added just below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.matm_report_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatmReportRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The 31 lookups run in field order, and each one sets id first. For example, if Amount exists
    // but Cust_Mobile does not, the second check breaks with id equal to R.id.Cust_Mobile and
    // later lookups are skipped.
    missingId: {
      id = R.id.Amount;
      // findViewById searches rootView and its descendants. Assigning the result to a typed local
      // casts it, so a view of the wrong class throws ClassCastException rather than producing
      // null.
      TextView Amount = rootView.findViewById(id);
      if (Amount == null) {
        break missingId;
      }

      id = R.id.Cust_Mobile;
      TextView CustMobile = rootView.findViewById(id);
      if (CustMobile == null) {
        break missingId;
      }

      id = R.id.CustMobile;
      TextView CustMobile1 = rootView.findViewById(id);
      if (CustMobile1 == null) {
        break missingId;
      }

      id = R.id.Discount_P;
      TextView DiscountP = rootView.findViewById(id);
      if (DiscountP == null) {
        break missingId;
      }

      id = R.id.Discount_R;
      TextView DiscountR = rootView.findViewById(id);
      if (DiscountR == null) {
        break missingId;
      }

      id = R.id.Rrn;
      TextView Rrn = rootView.findViewById(id);
      if (Rrn == null) {
        break missingId;
      }

      id = R.id.Trn_Date;
      TextView TrnDate = rootView.findViewById(id);
      if (TrnDate == null) {
        break missingId;
      }

      id = R.id.TrnDate;
      TextView TrnDate1 = rootView.findViewById(id);
      if (TrnDate1 == null) {
        break missingId;
      }

      id = R.id.aadharno;
      TextView aadharno = rootView.findViewById(id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.abbal;
      TextView abbal = rootView.findViewById(id);
      if (abbal == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = rootView.findViewById(id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.btnReverse;
      Button btnReverse = rootView.findViewById(id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.cardtype;
      TextView cardtype = rootView.findViewById(id);
      if (cardtype == null) {
        break missingId;
      }

      id = R.id.discountp;
      TextView discountp = rootView.findViewById(id);
      if (discountp == null) {
        break missingId;
      }

      id = R.id.discountr;
      TextView discountr = rootView.findViewById(id);
      if (discountr == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      EditText edtRemarks = rootView.findViewById(id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.layout_date;
      LinearLayout layoutDate = rootView.findViewById(id);
      if (layoutDate == null) {
        break missingId;
      }

      id = R.id.layout_mob;
      LinearLayout layoutMob = rootView.findViewById(id);
      if (layoutMob == null) {
        break missingId;
      }

      id = R.id.layout_reverse;
      LinearLayout layoutReverse = rootView.findViewById(id);
      if (layoutReverse == null) {
        break missingId;
      }

      id = R.id.relative1;
      LinearLayout relative1 = rootView.findViewById(id);
      if (relative1 == null) {
        break missingId;
      }

      id = R.id.relative2;
      RelativeLayout relative2 = rootView.findViewById(id);
      if (relative2 == null) {
        break missingId;
      }

      id = R.id.relative3;
      LinearLayout relative3 = rootView.findViewById(id);
      if (relative3 == null) {
        break missingId;
      }

      id = R.id.relative4;
      RelativeLayout relative4 = rootView.findViewById(id);
      if (relative4 == null) {
        break missingId;
      }

      id = R.id.relative5;
      LinearLayout relative5 = rootView.findViewById(id);
      if (relative5 == null) {
        break missingId;
      }

      id = R.id.trnid;
      TextView trnid = rootView.findViewById(id);
      if (trnid == null) {
        break missingId;
      }

      id = R.id.trnstatus;
      TextView trnstatus = rootView.findViewById(id);
      if (trnstatus == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvRrn;
      TextView tvRrn = rootView.findViewById(id);
      if (tvRrn == null) {
        break missingId;
      }

      id = R.id.tvabbal;
      TextView tvabbal = rootView.findViewById(id);
      if (tvabbal == null) {
        break missingId;
      }

      id = R.id.tvbankname;
      TextView tvbankname = rootView.findViewById(id);
      if (tvbankname == null) {
        break missingId;
      }

      id = R.id.txtaadharno;
      TextView txtaadharno = rootView.findViewById(id);
      if (txtaadharno == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The argument order must follow the
      // constructor's parameter list one for one.
      return new MatmReportRowBinding((LinearLayout) rootView, Amount, CustMobile, CustMobile1,
          DiscountP, DiscountR, Rrn, TrnDate, TrnDate1, aadharno, abbal, bankname, btnReverse,
          cardtype, discountp, discountr, edtRemarks, layoutDate, layoutMob, layoutReverse,
          relative1, relative2, relative3, relative4, relative5, trnid, trnstatus, tvAmount, tvRrn,
          tvabbal, tvbankname, txtaadharno);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
