/*
 * Inflates the card_item_topupreceivelist resource and keeps typed references to its eight
 * TextViews, with the RelativeLayout root reachable through getRoot. The single-argument inflate
 * delegates with a null parent and no attach; the three-argument form inflates, attaches on
 * request and calls bind. bind searches the ids one at a time from o_amount to twallet and either
 * returns a full binding or throws for the first missing view.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class CardItemTopupreceivelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView oAmount;

  @NonNull
  public final TextView oDate;

  @NonNull
  public final TextView pmode;

  @NonNull
  public final TextView tamount;

  @NonNull
  public final TextView tby;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView tstatus;

  @NonNull
  public final TextView twallet;

  /**
   * Private and called only from bind once all eight lookups have succeeded, so the fields are
   * never null.
   */
  private CardItemTopupreceivelistBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView oAmount, @NonNull TextView oDate, @NonNull TextView pmode,
      @NonNull TextView tamount, @NonNull TextView tby, @NonNull TextView tdate,
      @NonNull TextView tstatus, @NonNull TextView twallet) {
    this.rootView = rootView;
    this.oAmount = oAmount;
    this.oDate = oDate;
    this.pmode = pmode;
    this.tamount = tamount;
    this.tby = tby;
    this.tdate = tdate;
    this.tstatus = tstatus;
    this.twallet = twallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemTopupreceivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemTopupreceivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated card, not the parent, comes back and is passed to
    // bind; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.card_item_topupreceivelist, parent, false);
    // A true flag with a null parent fails in addView, as the parent is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemTopupreceivelistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The search runs in field order and breaks at the first null, so with tby and tstatus both
    // missing the message names only tby.
    missingId: {
      id = R.id.o_amount;
      TextView oAmount = rootView.findViewById(id);
      if (oAmount == null) {
        break missingId;
      }

      id = R.id.o_date;
      TextView oDate = rootView.findViewById(id);
      if (oDate == null) {
        break missingId;
      }

      id = R.id.pmode;
      TextView pmode = rootView.findViewById(id);
      if (pmode == null) {
        break missingId;
      }

      id = R.id.tamount;
      TextView tamount = rootView.findViewById(id);
      if (tamount == null) {
        break missingId;
      }

      id = R.id.tby;
      TextView tby = rootView.findViewById(id);
      if (tby == null) {
        break missingId;
      }

      id = R.id.tdate;
      TextView tdate = rootView.findViewById(id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.tstatus;
      TextView tstatus = rootView.findViewById(id);
      if (tstatus == null) {
        break missingId;
      }

      id = R.id.twallet;
      TextView twallet = rootView.findViewById(id);
      if (twallet == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new CardItemTopupreceivelistBinding((RelativeLayout) rootView, oAmount, oDate, pmode,
          tamount, tby, tdate, tstatus, twallet);
    }
    // id still holds the failed lookup because every block assigns it before searching;
    // getResourceName converts it to package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
