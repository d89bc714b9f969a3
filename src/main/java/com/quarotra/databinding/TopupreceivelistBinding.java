/*
 * Binds the topupreceivelist layout, whose root is a LinearLayout, to eight public fields: two
 * TextViews, a ScrollView, an AutoCompleteTextView, a Button, a RecyclerView, a Spinner, and the
 * root again as relvMain. bind looks up seven children in sequence and takes relvMain straight
 * from the root. The inflate overloads always finish by calling bind, so every instance has all of
 * its fields non-null. Screen code reads these fields instead of searching the view tree.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class TopupreceivelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView FromToDate;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView2;

  @NonNull
  public final Button btnLedgerSubmit;

  @NonNull
  public final RecyclerView listTrnReport;

  /**
   * Refers to the root LinearLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout relvMain;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final Spinner trStatus;

  /**
   * Private, so bind's order of checks is the only way to obtain an instance. Parameter order must
   * match the call at the end of bind.
   */
  private TopupreceivelistBinding(@NonNull LinearLayout rootView, @NonNull TextView FromToDate,
      @NonNull ScrollView Scroll, @NonNull AutoCompleteTextView autoCompleteTextView2,
      @NonNull Button btnLedgerSubmit, @NonNull RecyclerView listTrnReport,
      @NonNull LinearLayout relvMain, @NonNull TextView totalAmount, @NonNull Spinner trStatus) {
    this.rootView = rootView;
    this.FromToDate = FromToDate;
    this.Scroll = Scroll;
    this.autoCompleteTextView2 = autoCompleteTextView2;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.listTrnReport = listTrnReport;
    this.relvMain = relvMain;
    this.totalAmount = totalAmount;
    this.trStatus = trStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always works on this layout's own root.
    View root = inflater.inflate(R.layout.topupreceivelist, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.FromToDate;
      TextView FromToDate = rootView.findViewById(id);
      if (FromToDate == null) {
        break missingId;
      }

      id = R.id.Scroll;
      ScrollView Scroll = rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.autoCompleteTextView2;
      AutoCompleteTextView autoCompleteTextView2 = rootView.findViewById(id);
      if (autoCompleteTextView2 == null) {
        break missingId;
      }

      // The id is btn_ledgerSubmit while the field is btnLedgerSubmit, because underscores in ids
      // are dropped from field names.
      id = R.id.btn_ledgerSubmit;
      Button btnLedgerSubmit = rootView.findViewById(id);
      if (btnLedgerSubmit == null) {
        break missingId;
      }

      id = R.id.listTrnReport;
      RecyclerView listTrnReport = rootView.findViewById(id);
      if (listTrnReport == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a LinearLayout therefore throws
      // ClassCastException here, before total_Amount and trStatus are checked, instead of
      // reporting either of them as missing.
      LinearLayout relvMain = (LinearLayout) rootView;

      // Like btn_ledgerSubmit, the id total_Amount maps to a field name without the underscore.
      id = R.id.total_Amount;
      TextView totalAmount = rootView.findViewById(id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.trStatus;
      // A view with this id that is not a Spinner throws ClassCastException on assignment rather
      // than breaking out.
      Spinner trStatus = rootView.findViewById(id);
      if (trStatus == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast repeats the one made for relvMain,
      // so it cannot fail at this point.
      return new TopupreceivelistBinding((LinearLayout) rootView, FromToDate, Scroll,
          autoCompleteTextView2, btnLedgerSubmit, listTrnReport, relvMain, totalAmount, trStatus);
    }
    // Reached only through a break, with id left at the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
