/*
 * Maps the forgotpwd layout, a LinearLayout tree, to typed fields for its submit button and its
 * three input areas. Each area is bound twice, once through the TextInputLayout wrapper and once
 * through its EditText. The inflate overloads feed bind, which checks seven IDs in order and calls
 * the private constructor only when every view is present. Any missing ID is reported by name
 * through a NullPointerException.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class ForgotpwdBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so the layout's outermost
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgot;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextInputLayout forgotEmail;

  @NonNull
  public final TextInputLayout forgotMobileno;

  @NonNull
  public final TextInputLayout forgotSmspin;

  @NonNull
  public final EditText mobileno;

  @NonNull
  public final EditText smspin;

  /**
   * Only bind calls this, after all seven lookups returned non-null views.
   */
  private ForgotpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnForgot,
      @NonNull EditText email, @NonNull TextInputLayout forgotEmail,
      @NonNull TextInputLayout forgotMobileno, @NonNull TextInputLayout forgotSmspin,
      @NonNull EditText mobileno, @NonNull EditText smspin) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.email = email;
    this.forgotEmail = forgotEmail;
    this.forgotMobileno = forgotMobileno;
    this.forgotSmspin = forgotSmspin;
    this.mobileno = mobileno;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree whose root layout parameters are ignored, because no parent is
    // given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.forgotpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotpwdBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn_forgot;
      Button btnForgot = rootView.findViewById(id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.forgot_email;
      // The wrapper and the EditText inside it carry separate IDs, so both must be present for
      // binding to succeed.
      TextInputLayout forgotEmail = rootView.findViewById(id);
      if (forgotEmail == null) {
        break missingId;
      }

      id = R.id.forgot_mobileno;
      TextInputLayout forgotMobileno = rootView.findViewById(id);
      if (forgotMobileno == null) {
        break missingId;
      }

      id = R.id.forgot_smspin;
      TextInputLayout forgotSmspin = rootView.findViewById(id);
      if (forgotSmspin == null) {
        break missingId;
      }

      id = R.id.mobileno;
      EditText mobileno = rootView.findViewById(id);
      if (mobileno == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = rootView.findViewById(id);
      if (smspin == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast throws ClassCastException for a root
      // of any other class.
      return new ForgotpwdBinding((LinearLayout) rootView, btnForgot, email, forgotEmail,
          forgotMobileno, forgotSmspin, mobileno, smspin);
    }
    // Example: with btn_forgot and email found but forgot_email absent, id holds
    // R.id.forgot_email, that name is reported, and the remaining four views are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
