/*
 * Binds the topup_request form layout, holding references to seventeen views under a
 * RelativeLayout root: four EditTexts, two Spinners, a TextInputLayout, a RadioGroup with two
 * RadioButtons, an ImageView, a TextView, a Button, a ScrollView and three LinearLayouts. Callers
 * inflate through an inflate overload or pass an existing root to bind. Either way, bind looks up
 * every view once, in a fixed order, before the object is built. Screen code then reads the public
 * final fields rather than calling findViewById. Every field is required, so a layout lacking any
 * of these ids fails at bind time rather than at first use.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class TopupRequestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText RefNo;

  @NonNull
  public final ScrollView Scroll;

  /**
   * Bound from R.id.TIL_Smspin. Field names here drop the underscores of their ids, as etSmspin
   * does for et_smspin, so searching by the field name alone may not find the id.
   */
  @NonNull
  public final TextInputLayout TILSmspin;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Spinner bankOption;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText etSmspin;

  @NonNull
  public final Spinner paymentOption;

  /**
   * Typed as LinearLayout even though it is bound from R.id.radioGroup. The field of type
   * RadioGroup is radioGroup1.
   */
  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rdAdmin;

  @NonNull
  public final RadioButton rdParent;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final EditText remarks;

  @NonNull
  public final TextView txtbankOption;

  @NonNull
  public final LinearLayout uploadLayout;

  /**
   * Parameters follow the same order as the fields and as the lookups in bind. Adding or removing
   * a view means changing the fields, this signature and the single call in bind together.
   */
  private TopupRequestBinding(@NonNull RelativeLayout rootView, @NonNull EditText RefNo,
      @NonNull ScrollView Scroll, @NonNull TextInputLayout TILSmspin, @NonNull EditText amount,
      @NonNull Spinner bankOption, @NonNull Button buttonSubmit,
      @NonNull LinearLayout container1, @NonNull EditText etSmspin,
      @NonNull Spinner paymentOption, @NonNull LinearLayout radioGroup,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rdAdmin, @NonNull RadioButton rdParent,
      @NonNull ImageView receiptImage, @NonNull EditText remarks, @NonNull TextView txtbankOption,
      @NonNull LinearLayout uploadLayout) {
    this.rootView = rootView;
    this.RefNo = RefNo;
    this.Scroll = Scroll;
    this.TILSmspin = TILSmspin;
    this.amount = amount;
    this.bankOption = bankOption;
    this.buttonSubmit = buttonSubmit;
    this.container1 = container1;
    this.etSmspin = etSmspin;
    this.paymentOption = paymentOption;
    this.radioGroup = radioGroup;
    this.radioGroup1 = radioGroup1;
    this.rdAdmin = rdAdmin;
    this.rdParent = rdParent;
    this.receiptImage = receiptImage;
    this.remarks = remarks;
    this.txtbankOption = txtbankOption;
    this.uploadLayout = uploadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree with no parent layout parameters. The caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's own root. A non-null parent still
    // provides layout parameters for it.
    View root = inflater.inflate(R.layout.topup_request, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds that view's id. A
    // successful run returns from inside the block, so the code after it runs only on failure. For
    // example, if RefNo, Scroll and TIL_Smspin are found but amount is not, the break leaves id
    // equal to R.id.amount, and the later ids are never searched.
    missingId: {
      id = R.id.RefNo;
      EditText RefNo = rootView.findViewById(id);
      if (RefNo == null) {
        break missingId;
      }

      id = R.id.Scroll;
      ScrollView Scroll = rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.TIL_Smspin;
      // If a view with this id exists but is not a TextInputLayout, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextInputLayout TILSmspin = rootView.findViewById(id);
      if (TILSmspin == null) {
        break missingId;
      }

      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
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

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.et_smspin;
      EditText etSmspin = rootView.findViewById(id);
      if (etSmspin == null) {
        break missingId;
      }

      id = R.id.paymentOption;
      Spinner paymentOption = rootView.findViewById(id);
      if (paymentOption == null) {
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

      id = R.id.rd_admin;
      RadioButton rdAdmin = rootView.findViewById(id);
      if (rdAdmin == null) {
        break missingId;
      }

      id = R.id.rd_parent;
      RadioButton rdParent = rootView.findViewById(id);
      if (rdParent == null) {
        break missingId;
      }

      id = R.id.receipt_image;
      ImageView receiptImage = rootView.findViewById(id);
      if (receiptImage == null) {
        break missingId;
      }

      id = R.id.remarks;
      EditText remarks = rootView.findViewById(id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.txtbankOption;
      TextView txtbankOption = rootView.findViewById(id);
      if (txtbankOption == null) {
        break missingId;
      }

      id = R.id.upload_layout;
      LinearLayout uploadLayout = rootView.findViewById(id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all
      // seventeen lookups have already passed.
      return new TopupRequestBinding((RelativeLayout) rootView, RefNo, Scroll, TILSmspin, amount,
          bankOption, buttonSubmit, container1, etSmspin, paymentOption, radioGroup, radioGroup1,
          rdAdmin, rdParent, receiptImage, remarks, txtbankOption, uploadLayout);
    }
    // getResourceName gives the package:type/entry form, e.g. com.quarotra:id/amount
    // when the amount field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException with the resource name appended, so the
    // stack trace names the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
