/*
 * Binds the oservicesinput layout, whose root is a ScrollView, giving typed access to seven
 * EditTexts, a Spinner, a Button and a Material TextInputLayout. Callers get an instance from
 * either inflate overload or by calling bind on an existing tree. bind performs ten lookups in a
 * fixed order and throws a NullPointerException with the resource name of the first id it cannot
 * resolve. Only after all ten succeed is the root cast to ScrollView and the binding built.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class OservicesinputBinding implements ViewBinding {
  /**
   * A ScrollView root, so getRoot returns that type; bind's final cast requires the layout's top
   * element to be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amnt;

  @NonNull
  public final EditText billNo;

  @NonNull
  public final Button btnoservices;

  @NonNull
  public final EditText custIdNo;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText name;

  @NonNull
  public final Spinner oService;

  @NonNull
  public final EditText smspin;

  /**
   * The view under topuptransfer_smspin must be a Material TextInputLayout, or bind's cast throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputLayout topuptransferSmspin;

  private OservicesinputBinding(@NonNull ScrollView rootView, @NonNull EditText amnt,
      @NonNull EditText billNo, @NonNull Button btnoservices, @NonNull EditText custIdNo,
      @NonNull EditText email, @NonNull EditText mobile, @NonNull EditText name,
      @NonNull Spinner oService, @NonNull EditText smspin,
      @NonNull TextInputLayout topuptransferSmspin) {
    this.rootView = rootView;
    this.amnt = amnt;
    this.billNo = billNo;
    this.btnoservices = btnoservices;
    this.custIdNo = custIdNo;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.oService = oService;
    this.smspin = smspin;
    this.topuptransferSmspin = topuptransferSmspin;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OservicesinputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, inflate returns the ScrollView rather than parent; the attachToParent flag
    // is honoured by the addView below instead.
    View root = inflater.inflate(R.layout.oservicesinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OservicesinputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.amnt;
      EditText amnt = (EditText) rootView.findViewById(id);
      if (amnt == null) {
        break missingId;
      }

      // R.id.bill_no is also used by OfflineReportRowBinding, where it is cast to TextView; in
      // this layout it must be an EditText.
      id = R.id.bill_no;
      EditText billNo = (EditText) rootView.findViewById(id);
      if (billNo == null) {
        break missingId;
      }

      id = R.id.btnoservices;
      Button btnoservices = (Button) rootView.findViewById(id);
      if (btnoservices == null) {
        break missingId;
      }

      id = R.id.cust_id_no;
      EditText custIdNo = (EditText) rootView.findViewById(id);
      if (custIdNo == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = (EditText) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = (EditText) rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = (EditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The view with id oService must be a Spinner; by this point amnt through name have all been
      // found.
      id = R.id.oService;
      Spinner oService = (Spinner) rootView.findViewById(id);
      if (oService == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = (EditText) rootView.findViewById(id);
      if (smspin == null) {
        break missingId;
      }

      id = R.id.topuptransfer_smspin;
      TextInputLayout topuptransferSmspin = (TextInputLayout) rootView.findViewById(id);
      if (topuptransferSmspin == null) {
        break missingId;
      }

      // Reached only with all ten views non-null; rootView is cast last.
      return new OservicesinputBinding((ScrollView) rootView, amnt, billNo, btnoservices, custIdNo,
          email, mobile, name, oService, smspin, topuptransferSmspin);
    }
    // id is whatever the failing lookup last assigned: a missing smspin leaves id at R.id.smspin,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
