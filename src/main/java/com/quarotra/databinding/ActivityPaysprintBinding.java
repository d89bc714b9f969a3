/*
 * Binds activity_paysprint, a form under a LinearLayout root. It has amount, mobile and remarks
 * EditTexts, a RadioGroup with two RadioButtons, a submit button, a TextView and a Material
 * TextInputLayout. Callers inflate or bind and then read the nine final fields. bind resolves them
 * in constructor order and throws on the first ID it cannot find.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class ActivityPaysprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmint;

  @NonNull
  public final EditText edtAmt;

  @NonNull
  public final EditText edtMob;

  @NonNull
  public final EditText edtRemarks;

  /**
   * The group and its two buttons are bound separately. This class stores no selection, so whether
   * rbBal or rbCash is checked must be read from the widgets themselves.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rbBal;

  @NonNull
  public final RadioButton rbCash;

  @NonNull
  public final TextView tvMemberonboard;

  /**
   * txtEdtAmt and edtAmt are found by separate IDs, each with its own lookup, so both IDs must be
   * present in the layout.
   */
  @NonNull
  public final TextInputLayout txtEdtAmt;

  private ActivityPaysprintBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmint,
      @NonNull EditText edtAmt, @NonNull EditText edtMob, @NonNull EditText edtRemarks,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton rbBal, @NonNull RadioButton rbCash,
      @NonNull TextView tvMemberonboard, @NonNull TextInputLayout txtEdtAmt) {
    this.rootView = rootView;
    this.btnSubmint = btnSubmint;
    this.edtAmt = edtAmt;
    this.edtMob = edtMob;
    this.edtRemarks = edtRemarks;
    this.radiogroup = radiogroup;
    this.rbBal = rbBal;
    this.rbCash = rbCash;
    this.tvMemberonboard = tvMemberonboard;
    this.txtEdtAmt = txtEdtAmt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaysprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaysprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false here. The
    // optional addView that follows is the only attachment.
    View root = inflater.inflate(R.layout.activity_paysprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaysprintBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // btn_submint is checked first, so a layout missing several views reports the button before
      // any of the fields.
      id = R.id.btn_submint;
      Button btnSubmint = rootView.findViewById(id);
      if (btnSubmint == null) {
        break missingId;
      }

      id = R.id.edt_amt;
      EditText edtAmt = rootView.findViewById(id);
      if (edtAmt == null) {
        break missingId;
      }

      id = R.id.edt_mob;
      EditText edtMob = rootView.findViewById(id);
      if (edtMob == null) {
        break missingId;
      }

      id = R.id.edt_remarks;
      EditText edtRemarks = rootView.findViewById(id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rb_bal;
      RadioButton rbBal = rootView.findViewById(id);
      if (rbBal == null) {
        break missingId;
      }

      id = R.id.rb_cash;
      RadioButton rbCash = rootView.findViewById(id);
      if (rbCash == null) {
        break missingId;
      }

      id = R.id.tv_memberonboard;
      TextView tvMemberonboard = rootView.findViewById(id);
      if (tvMemberonboard == null) {
        break missingId;
      }

      id = R.id.txt_edt_amt;
      // TextInputLayout comes from the Material Components library. A view of another class under
      // txt_edt_amt fails the type check here with ClassCastException instead of the missing-ID
      // exception.
      TextInputLayout txtEdtAmt = rootView.findViewById(id);
      if (txtEdtAmt == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all nine children have been
      // found.
      return new ActivityPaysprintBinding((LinearLayout) rootView, btnSubmint, edtAmt, edtMob,
          edtRemarks, radiogroup, rbBal, rbCash, tvMemberonboard, txtEdtAmt);
    }
    // Runs only after a break, with id set to the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
