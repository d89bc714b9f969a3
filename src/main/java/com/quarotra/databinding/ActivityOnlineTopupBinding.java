/*
 * Binds activity_online_topup, the largest layout here. Under a LinearLayout root it has an amount
 * EditText, two Buttons, two RecyclerViews, a RelativeLayout and nine SwitchCompat toggles.
 * inflate hands the root to bind, which resolves all fifteen children in the same order as the
 * constructor parameters and stops at the first one that is absent. On success every field is set
 * once and never reassigned, and getRoot returns the LinearLayout for the caller to show.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class ActivityOnlineTopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amountEt;

  @NonNull
  public final Button btnAddItem;

  /**
   * listChargedetails and rvReviewOrder are separate RecyclerViews, each looked up by its own ID,
   * so both must exist in the layout.
   */
  @NonNull
  public final RecyclerView listChargedetails;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final RelativeLayout rlReviewOrder;

  @NonNull
  public final RecyclerView rvReviewOrder;

  /**
   * This field and the eight SwitchCompat fields after it are all required. A layout that lacks
   * any one of them cannot be bound at all; the toggle is not simply left null.
   */
  @NonNull
  public final SwitchCompat switchAutoApprove;

  @NonNull
  public final SwitchCompat switchAutoSelectOtp;

  @NonNull
  public final SwitchCompat switchDiableCBDialog;

  @NonNull
  public final SwitchCompat switchDiableUiDialog;

  @NonNull
  public final SwitchCompat switchEnableReviewOrder;

  @NonNull
  public final SwitchCompat switchHideCbToolBar;

  @NonNull
  public final SwitchCompat switchShowGooglePay;

  @NonNull
  public final SwitchCompat switchShowPaytm;

  @NonNull
  public final SwitchCompat switchShowPhonePe;

  /**
   * Nine parameters share the type SwitchCompat, two are Button and two are RecyclerView. Swapping
   * two arguments of the same type still compiles, so keep the argument order in bind in line with
   * the field assignments below.
   */
  private ActivityOnlineTopupBinding(@NonNull LinearLayout rootView, @NonNull EditText amountEt,
      @NonNull Button btnAddItem, @NonNull RecyclerView listChargedetails,
      @NonNull Button payNowButton, @NonNull RelativeLayout rlReviewOrder,
      @NonNull RecyclerView rvReviewOrder, @NonNull SwitchCompat switchAutoApprove,
      @NonNull SwitchCompat switchAutoSelectOtp, @NonNull SwitchCompat switchDiableCBDialog,
      @NonNull SwitchCompat switchDiableUiDialog, @NonNull SwitchCompat switchEnableReviewOrder,
      @NonNull SwitchCompat switchHideCbToolBar, @NonNull SwitchCompat switchShowGooglePay,
      @NonNull SwitchCompat switchShowPaytm, @NonNull SwitchCompat switchShowPhonePe) {
    this.rootView = rootView;
    this.amountEt = amountEt;
    this.btnAddItem = btnAddItem;
    this.listChargedetails = listChargedetails;
    this.payNowButton = payNowButton;
    this.rlReviewOrder = rlReviewOrder;
    this.rvReviewOrder = rvReviewOrder;
    this.switchAutoApprove = switchAutoApprove;
    this.switchAutoSelectOtp = switchAutoSelectOtp;
    this.switchDiableCBDialog = switchDiableCBDialog;
    this.switchDiableUiDialog = switchDiableUiDialog;
    this.switchEnableReviewOrder = switchEnableReviewOrder;
    this.switchHideCbToolBar = switchHideCbToolBar;
    this.switchShowGooglePay = switchShowGooglePay;
    this.switchShowPaytm = switchShowPaytm;
    this.switchShowPhonePe = switchShowPhonePe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. The parent, if any, only provides layout params,
    // and addView below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_online_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineTopupBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // The fifteen lookups run in sequence. A view missing late in the list, such as
    // switchShowPhonePe, is found only after the fourteen before it succeed, and those earlier
    // references are dropped when the exception is thrown.
    missingId: {
      id = R.id.amount_et;
      EditText amountEt = rootView.findViewById(id);
      if (amountEt == null) {
        break missingId;
      }

      // Some IDs here are camelCase, such as btnAddItem and the switch IDs, while others are
      // snake_case, such as amount_et and pay_now_button. The field names use camelCase
      // throughout, so an R.id name can differ from its field name.
      id = R.id.btnAddItem;
      Button btnAddItem = rootView.findViewById(id);
      if (btnAddItem == null) {
        break missingId;
      }

      id = R.id.list_chargedetails;
      RecyclerView listChargedetails = rootView.findViewById(id);
      if (listChargedetails == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = rootView.findViewById(id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.rlReviewOrder;
      // The layout must use a RelativeLayout under this ID. Any other ViewGroup makes this
      // assignment throw ClassCastException, which bypasses the missing-ID message.
      RelativeLayout rlReviewOrder = rootView.findViewById(id);
      if (rlReviewOrder == null) {
        break missingId;
      }

      id = R.id.rvReviewOrder;
      RecyclerView rvReviewOrder = rootView.findViewById(id);
      if (rvReviewOrder == null) {
        break missingId;
      }

      id = R.id.switchAutoApprove;
      // SwitchCompat is the AndroidX widget and does not share a class line with
      // android.widget.Switch beyond CompoundButton. A plain Switch under this ID fails the type
      // check here.
      SwitchCompat switchAutoApprove = rootView.findViewById(id);
      if (switchAutoApprove == null) {
        break missingId;
      }

      id = R.id.switchAutoSelectOtp;
      SwitchCompat switchAutoSelectOtp = rootView.findViewById(id);
      if (switchAutoSelectOtp == null) {
        break missingId;
      }

      id = R.id.switchDiableCBDialog;
      SwitchCompat switchDiableCBDialog = rootView.findViewById(id);
      if (switchDiableCBDialog == null) {
        break missingId;
      }

      id = R.id.switchDiableUiDialog;
      SwitchCompat switchDiableUiDialog = rootView.findViewById(id);
      if (switchDiableUiDialog == null) {
        break missingId;
      }

      id = R.id.switchEnableReviewOrder;
      SwitchCompat switchEnableReviewOrder = rootView.findViewById(id);
      if (switchEnableReviewOrder == null) {
        break missingId;
      }

      id = R.id.switchHideCbToolBar;
      SwitchCompat switchHideCbToolBar = rootView.findViewById(id);
      if (switchHideCbToolBar == null) {
        break missingId;
      }

      id = R.id.switchShowGooglePay;
      SwitchCompat switchShowGooglePay = rootView.findViewById(id);
      if (switchShowGooglePay == null) {
        break missingId;
      }

      id = R.id.switchShowPaytm;
      SwitchCompat switchShowPaytm = rootView.findViewById(id);
      if (switchShowPaytm == null) {
        break missingId;
      }

      id = R.id.switchShowPhonePe;
      SwitchCompat switchShowPhonePe = rootView.findViewById(id);
      if (switchShowPhonePe == null) {
        break missingId;
      }

      // The LinearLayout cast of the root comes last, after all fifteen lookups have succeeded.
      return new ActivityOnlineTopupBinding((LinearLayout) rootView, amountEt, btnAddItem,
          listChargedetails, payNowButton, rlReviewOrder, rvReviewOrder, switchAutoApprove,
          switchAutoSelectOtp, switchDiableCBDialog, switchDiableUiDialog, switchEnableReviewOrder,
          switchHideCbToolBar, switchShowGooglePay, switchShowPaytm, switchShowPhonePe);
    }
    // The message names only the ID that triggered the break. Any views listed after it were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
