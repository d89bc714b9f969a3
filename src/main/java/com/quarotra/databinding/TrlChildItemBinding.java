/*
 * Binds one child item layout holding two buttons, two linear layouts and eleven text views under
 * a RelativeLayout root. Either inflate overload builds the tree and passes its root to bind. bind
 * looks up all fifteen children by id, in field order, and hands them to the private constructor,
 * or throws naming the first one missing. Each inflate call creates a fresh tree and a fresh
 * binding, so one instance corresponds to one inflated item.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

/**
 * Only bind creates instances, and each field is fixed at construction and points into that one
 * tree.
 */
public final class TrlChildItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btntopup;

  @NonNull
  public final Button downloadReceipt;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final TextView trlAmount;

  @NonNull
  public final TextView trlBankValue;

  @NonNull
  public final TextView trlDate;

  @NonNull
  public final TextView trlDiscper;

  @NonNull
  public final TextView trlDiscrs;

  @NonNull
  public final TextView trlMcode;

  @NonNull
  public final TextView trlOid;

  @NonNull
  public final TextView trlPmode;

  @NonNull
  public final TextView trlRefno;

  @NonNull
  public final TextView trlTopup;

  @NonNull
  public final TextView trlWallet;

  /**
   * Eleven parameters are TextView and two are Button, so swapping any pair in bind's return call
   * would still compile; the order must stay in step with that call.
   */
  private TrlChildItemBinding(@NonNull RelativeLayout rootView, @NonNull Button btntopup,
      @NonNull Button downloadReceipt, @NonNull LinearLayout layout, @NonNull LinearLayout layout1,
      @NonNull TextView trlAmount, @NonNull TextView trlBankValue, @NonNull TextView trlDate,
      @NonNull TextView trlDiscper, @NonNull TextView trlDiscrs, @NonNull TextView trlMcode,
      @NonNull TextView trlOid, @NonNull TextView trlPmode, @NonNull TextView trlRefno,
      @NonNull TextView trlTopup, @NonNull TextView trlWallet) {
    this.rootView = rootView;
    this.btntopup = btntopup;
    this.downloadReceipt = downloadReceipt;
    this.layout = layout;
    this.layout1 = layout1;
    this.trlAmount = trlAmount;
    this.trlBankValue = trlBankValue;
    this.trlDate = trlDate;
    this.trlDiscper = trlDiscper;
    this.trlDiscrs = trlDiscrs;
    this.trlMcode = trlMcode;
    this.trlOid = trlOid;
    this.trlPmode = trlPmode;
    this.trlRefno = trlRefno;
    this.trlTopup = trlTopup;
    this.trlWallet = trlWallet;
  }

  /**
   * Returns the RelativeLayout root the binding was made from, which is the view to add to a
   * parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrlChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so a given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.trl_child_item, parent, false);
    if (attachToParent) {
      // parent must be non-null for this branch, or addView throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used on a tree inflated elsewhere, as long as all fifteen ids are present under it.
   */
  @NonNull
  public static TrlChildItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btntopup;
      Button btntopup = rootView.findViewById(id);
      if (btntopup == null) {
        break missingId;
      }

      id = R.id.download_receipt;
      Button downloadReceipt = rootView.findViewById(id);
      if (downloadReceipt == null) {
        break missingId;
      }

      // If several descendants carry this id, findViewById returns whichever one its search
      // reaches first.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.trl_amount;
      TextView trlAmount = rootView.findViewById(id);
      if (trlAmount == null) {
        break missingId;
      }

      id = R.id.trl_bankValue;
      TextView trlBankValue = rootView.findViewById(id);
      if (trlBankValue == null) {
        break missingId;
      }

      id = R.id.trl_date;
      TextView trlDate = rootView.findViewById(id);
      if (trlDate == null) {
        break missingId;
      }

      id = R.id.trl_discper;
      TextView trlDiscper = rootView.findViewById(id);
      if (trlDiscper == null) {
        break missingId;
      }

      id = R.id.trl_discrs;
      TextView trlDiscrs = rootView.findViewById(id);
      if (trlDiscrs == null) {
        break missingId;
      }

      id = R.id.trl_mcode;
      TextView trlMcode = rootView.findViewById(id);
      if (trlMcode == null) {
        break missingId;
      }

      id = R.id.trl_oid;
      TextView trlOid = rootView.findViewById(id);
      if (trlOid == null) {
        break missingId;
      }

      id = R.id.trl_pmode;
      TextView trlPmode = rootView.findViewById(id);
      if (trlPmode == null) {
        break missingId;
      }

      id = R.id.trl_refno;
      TextView trlRefno = rootView.findViewById(id);
      if (trlRefno == null) {
        break missingId;
      }

      id = R.id.trl_topup;
      TextView trlTopup = rootView.findViewById(id);
      if (trlTopup == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all fifteen views were found.
      id = R.id.trl_wallet;
      TextView trlWallet = rootView.findViewById(id);
      if (trlWallet == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new TrlChildItemBinding((RelativeLayout) rootView, btntopup, downloadReceipt, layout,
          layout1, trlAmount, trlBankValue, trlDate, trlDiscper, trlDiscrs, trlMcode, trlOid,
          trlPmode, trlRefno, trlTopup, trlWallet);
    }
    // For example, an item lacking trl_date but having every earlier id yields a message ending in
    // trl_date's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
