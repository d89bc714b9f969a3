/*
 * Inflates the card_item_topuplist resource and keeps typed references to a Button, an EditText
 * and seven TextViews, with the RelativeLayout root reachable through getRoot. Both inflate
 * overloads route through the three-argument form, which inflates without attaching, adds the view
 * to the parent only on request, then calls bind. bind resolves the nine ids in a fixed order,
 * throwing NullPointerException with the first missing resource name, or returns a binding whose
 * fields are all set.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class CardItemTopuplistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final EditText edtRemarks;

  @NonNull
  public final TextView fname;

  @NonNull
  public final TextView oAmount;

  @NonNull
  public final TextView oDate;

  @NonNull
  public final TextView pmode;

  @NonNull
  public final TextView tamount;

  @NonNull
  public final TextView tdate;

  @NonNull
  public final TextView twallet;

  /**
   * Reached only from bind after all nine views have been found, so every field is non-null for
   * the life of the binding.
   */
  private CardItemTopuplistBinding(@NonNull RelativeLayout rootView, @NonNull Button btnReverse,
      @NonNull EditText edtRemarks, @NonNull TextView fname, @NonNull TextView oAmount,
      @NonNull TextView oDate, @NonNull TextView pmode, @NonNull TextView tamount,
      @NonNull TextView tdate, @NonNull TextView twallet) {
    this.rootView = rootView;
    this.btnReverse = btnReverse;
    this.edtRemarks = edtRemarks;
    this.fname = fname;
    this.oAmount = oAmount;
    this.oDate = oDate;
    this.pmode = pmode;
    this.tamount = tamount;
    this.tdate = tdate;
    this.twallet = twallet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemTopuplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemTopuplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so that inflate returns the card root, not the parent;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.card_item_topuplist, parent, false);
    // Passing true with a null parent fails at addView, since parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemTopuplistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each block sets id first so that the code after the label can name the view that failed; the
    // order here decides which id is reported when several are missing.
    missingId: {
      id = R.id.btnReverse;
      // findViewById is generic, so a view with this id that is not a Button fails with
      // ClassCastException at this assignment rather than reaching the null check.
      Button btnReverse = rootView.findViewById(id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.edtRemarks;
      // Same typed lookup as above; a view with this id that is not an EditText throws
      // ClassCastException here.
      EditText edtRemarks = rootView.findViewById(id);
      if (edtRemarks == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = rootView.findViewById(id);
      if (fname == null) {
        break missingId;
      }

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

      id = R.id.tdate;
      TextView tdate = rootView.findViewById(id);
      if (tdate == null) {
        break missingId;
      }

      id = R.id.twallet;
      TextView twallet = rootView.findViewById(id);
      if (twallet == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout and throws ClassCastException
      // otherwise.
      return new CardItemTopuplistBinding((RelativeLayout) rootView, btnReverse, edtRemarks, fname,
          oAmount, oDate, pmode, tamount, tdate, twallet);
    }
    // Only reachable by a break, so id is the lookup that returned null; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
