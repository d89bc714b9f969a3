/*
 * Binds the memberdebit layout, whose root is a RelativeLayout, to fourteen typed final fields:
 * edit texts, an AutoCompleteTextView, a Material TextInputLayout, a Button, TextViews and two
 * LinearLayouts. A caller inflates through either inflate overload or passes an existing tree to
 * bind. bind looks every view up by id in a fixed order, then either returns a fully populated
 * instance or throws naming the first id it could not find.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class MemberdebitBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container1;

  /**
   * A TextInputLayout bound by id memberdebit_smspin. It has its own lookup, separate from the
   * EditText smspin below, so both ids must be present in the layout.
   */
  @NonNull
  public final TextInputLayout memberdebitSmspin;

  @NonNull
  public final EditText reason;

  @NonNull
  public final EditText smspin;

  @NonNull
  public final EditText topupAmnt;

  @NonNull
  public final TextView topupBal1;

  @NonNull
  public final LinearLayout topupLayout2;

  @NonNull
  public final TextView topupMcode;

  @NonNull
  public final TextView topupMob;

  @NonNull
  public final TextView topupName;

  @NonNull
  public final TextView topupOutstanding;

  @NonNull
  public final TextView txtBal;

  /**
   * Private, so bind is the only caller, and it runs only after all fourteen lookups succeeded.
   * Several arguments share the type EditText or TextView, so a reordering would compile but
   * misplace views.
   */
  private MemberdebitBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull LinearLayout container1, @NonNull TextInputLayout memberdebitSmspin,
      @NonNull EditText reason, @NonNull EditText smspin, @NonNull EditText topupAmnt,
      @NonNull TextView topupBal1, @NonNull LinearLayout topupLayout2,
      @NonNull TextView topupMcode, @NonNull TextView topupMob, @NonNull TextView topupName,
      @NonNull TextView topupOutstanding, @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.container1 = container1;
    this.memberdebitSmspin = memberdebitSmspin;
    this.reason = reason;
    this.smspin = smspin;
    this.topupAmnt = topupAmnt;
    this.topupBal1 = topupBal1;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.txtBal = txtBal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberdebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself for bind. When
    // attachToParent is true the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.memberdebit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberdebitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so after a break it holds the failing id. For example, if
    // autoCompleteTextView1 and button exist but container1 does not, the third check breaks with
    // id equal to R.id.container1.
    missingId: {
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = rootView.findViewById(id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.memberdebit_smspin;
      // Assigning to a TextInputLayout local casts the result, so a view of another class at this
      // id throws ClassCastException here.
      TextInputLayout memberdebitSmspin = rootView.findViewById(id);
      if (memberdebitSmspin == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = rootView.findViewById(id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topup_amnt;
      EditText topupAmnt = rootView.findViewById(id);
      if (topupAmnt == null) {
        break missingId;
      }

      id = R.id.topup_bal1;
      TextView topupBal1 = rootView.findViewById(id);
      if (topupBal1 == null) {
        break missingId;
      }

      id = R.id.topup_layout2;
      LinearLayout topupLayout2 = rootView.findViewById(id);
      if (topupLayout2 == null) {
        break missingId;
      }

      id = R.id.topup_mcode;
      TextView topupMcode = rootView.findViewById(id);
      if (topupMcode == null) {
        break missingId;
      }

      id = R.id.topup_mob;
      TextView topupMob = rootView.findViewById(id);
      if (topupMob == null) {
        break missingId;
      }

      id = R.id.topup_name;
      TextView topupName = rootView.findViewById(id);
      if (topupName == null) {
        break missingId;
      }

      id = R.id.topup_outstanding;
      TextView topupOutstanding = rootView.findViewById(id);
      if (topupOutstanding == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = rootView.findViewById(id);
      if (txtBal == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new MemberdebitBinding((RelativeLayout) rootView, autoCompleteTextView1, button,
          container1, memberdebitSmspin, reason, smspin, topupAmnt, topupBal1, topupLayout2,
          topupMcode, topupMob, topupName, topupOutstanding, txtBal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
