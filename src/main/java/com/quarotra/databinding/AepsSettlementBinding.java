/*
 * Binds aeps_settlement, whose root is a ScrollView rather than a LinearLayout. The root holds the
 * EditTexts acno, avamount, samount and remarks, a Spinner, two LinearLayouts, a RadioGroup with
 * two RadioButtons, and a submit button. bind casts the root first and then resolves eleven
 * children by ID. The finished holder exposes the root twice: through getRoot and through the
 * public Scroll field.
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
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class AepsSettlementBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the same object as rootView. It has no lookup of its own, so it is always present when
   * binding succeeds.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final EditText acno;

  @NonNull
  public final EditText avamount;

  @NonNull
  public final LinearLayout bankLayout;

  @NonNull
  public final Spinner bankOption;

  @NonNull
  public final Button buttonSubmit;

  /**
   * This field is typed LinearLayout even though the ID is radioGroup, and the RadioGroup in this
   * binding is radioGroup1. RadioGroup extends LinearLayout, so either kind of view under this ID
   * passes the type check.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdWallet;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final EditText samount;

  private AepsSettlementBinding(@NonNull ScrollView rootView, @NonNull ScrollView Scroll,
      @NonNull EditText acno, @NonNull EditText avamount, @NonNull LinearLayout bankLayout,
      @NonNull Spinner bankOption, @NonNull Button buttonSubmit, @NonNull LinearLayout radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rdBank, @NonNull RadioButton rdWallet,
      @NonNull EditText remarks, @NonNull EditText samount) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.acno = acno;
    this.avamount = avamount;
    this.bankLayout = bankLayout;
    this.bankOption = bankOption;
    this.buttonSubmit = buttonSubmit;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.rdBank = rdBank;
    this.rdWallet = rdWallet;
    this.remarks = remarks;
    this.samount = samount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This is a covariant return, so callers get a ScrollView directly. It is the same instance as
    // Scroll.
    return rootView;
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AepsSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aeps_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AepsSettlementBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The cast runs before any ID is checked. A root that is not a ScrollView throws
      // ClassCastException at once, and no missing-ID message is produced even if children are
      // also absent.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.acno;
      EditText acno = rootView.findViewById(id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.avamount;
      EditText avamount = rootView.findViewById(id);
      if (avamount == null) {
        break missingId;
      }

      id = R.id.bankLayout;
      LinearLayout bankLayout = rootView.findViewById(id);
      if (bankLayout == null) {
        break missingId;
      }

      id = R.id.bankOption;
      Spinner bankOption = rootView.findViewById(id);
      if (bankOption == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      LinearLayout radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      // rd_bank and rd_wallet are searched from the root, not from radioGroup1, so binding does
      // not check that they sit inside that group.
      id = R.id.rd_bank;
      RadioButton rdBank = rootView.findViewById(id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rd_wallet;
      RadioButton rdWallet = rootView.findViewById(id);
      if (rdWallet == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.samount;
      EditText samount = rootView.findViewById(id);
      if (samount == null) {
        break missingId;
      }

      // rootView and scroll are both the root cast to ScrollView, so the rootView and Scroll
      // fields end up holding one view.
      return new AepsSettlementBinding((ScrollView) rootView, scroll, acno, avamount, bankLayout,
          bankOption, buttonSubmit, radioGroup, radioGroup1, rdBank, rdWallet, remarks, samount);
    }
    // Reached only through a break. id is then one of the eleven child IDs and never the root's,
    // since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
