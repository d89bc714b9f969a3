/*
 * Wraps the top-up transfer layout so callers reach its fifteen child views through fields instead
 * of repeated lookups. Either inflate overload builds the view tree and hands its root to bind,
 * which finds each view by id and passes them all to the private constructor. bind can also be
 * called directly on a tree inflated elsewhere. The resulting object holds only final references,
 * so it keeps pointing at the views it found when it was bound.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

/**
 * Only bind creates instances, since the constructor is private, and every public field is final
 * and non-null once built.
 */
public final class TopuptransferBinding implements ViewBinding {
  /**
   * The inflated root itself, which bind casts to RelativeLayout, so a layout with another root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final AppCompatCheckBox generateVoucher;

  @NonNull
  public final TextView membername;

  @NonNull
  public final EditText smspin;

  /**
   * Typed as EditText here, while the dialog layout binding resolves the same id as a TextView;
   * each lookup searches only its own tree.
   */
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
  public final TextInputLayout topuptransferSmspin;

  @NonNull
  public final TextView txtBal;

  /**
   * Arguments arrive in the order bind resolved them, and many share a type (seven TextViews, two
   * EditTexts, two LinearLayouts), so swapping two in bind's return call would still compile but
   * bind the wrong views.
   */
  private TopuptransferBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button button,
      @NonNull LinearLayout container1, @NonNull AppCompatCheckBox generateVoucher,
      @NonNull TextView membername, @NonNull EditText smspin, @NonNull EditText topupAmnt,
      @NonNull TextView topupBal1, @NonNull LinearLayout topupLayout2, @NonNull TextView topupMcode,
      @NonNull TextView topupMob, @NonNull TextView topupName, @NonNull TextView topupOutstanding,
      @NonNull TextInputLayout topuptransferSmspin, @NonNull TextView txtBal) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.button = button;
    this.container1 = container1;
    this.generateVoucher = generateVoucher;
    this.membername = membername;
    this.smspin = smspin;
    this.topupAmnt = topupAmnt;
    this.topupBal1 = topupBal1;
    this.topupLayout2 = topupLayout2;
    this.topupMcode = topupMcode;
    this.topupMob = topupMob;
    this.topupName = topupName;
    this.topupOutstanding = topupOutstanding;
    this.topuptransferSmspin = topuptransferSmspin;
    this.txtBal = txtBal;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers get the root's own type without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's layout_ attributes are not turned into
   * layout params and the caller must place getRoot() itself.
   */
  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopuptransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so the parent only supplies layout
    // params and the returned view is the layout root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.topuptransfer, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and reports only the first missing one; for example, if both
   * button and txt_bal are absent, the message names button, since the block is left at that
   * check.
   */
  @NonNull
  public static TopuptransferBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView1;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type, so a view with this id but another class throws ClassCastException instead of
      // reaching the null check.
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

      id = R.id.generate_voucher;
      AppCompatCheckBox generateVoucher = rootView.findViewById(id);
      if (generateVoucher == null) {
        break missingId;
      }

      id = R.id.membername;
      TextView membername = rootView.findViewById(id);
      if (membername == null) {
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

      id = R.id.topuptransfer_smspin;
      TextInputLayout topuptransferSmspin = rootView.findViewById(id);
      if (topuptransferSmspin == null) {
        break missingId;
      }

      id = R.id.txt_bal;
      TextView txtBal = rootView.findViewById(id);
      if (txtBal == null) {
        break missingId;
      }

      // Runs only once all fifteen lookups succeeded, and the cast assumes the layout's top
      // element is a RelativeLayout.
      return new TopuptransferBinding((RelativeLayout) rootView, autoCompleteTextView1, button,
          container1, generateVoucher, membername, smspin, topupAmnt, topupBal1, topupLayout2,
          topupMcode, topupMob, topupName, topupOutstanding, topuptransferSmspin, txtBal);
    }
    // Turns the failed id back into its full resource name (package, type and entry) so the
    // message shows which element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
