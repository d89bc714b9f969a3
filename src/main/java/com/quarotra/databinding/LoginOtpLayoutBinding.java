/*
 * Binds the login_otp_layout views under a LinearLayout root. inflate builds the tree and calls
 * bind. bind looks up the two buttons, the OTP EditText and its TextInputLayout by ID, and throws
 * on the first one missing. The root itself also serves as the customdialog field.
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

public final class LoginOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnReject;

  /**
   * The same object as rootView, taken from the root in bind rather than looked up by ID.
   */
  @NonNull
  public final LinearLayout customdialog;

  @NonNull
  public final EditText otp;

  @NonNull
  public final TextInputLayout otpInputLayout;

  private LoginOtpLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnAccept,
      @NonNull Button btnReject, @NonNull LinearLayout customdialog, @NonNull EditText otp,
      @NonNull TextInputLayout otpInputLayout) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.customdialog = customdialog;
    this.otp = otp;
    this.otpInputLayout = otpInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.login_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOtpLayoutBinding bind(@NonNull View rootView) {
    // Keeps the ID of the last lookup, so the error message names the absent view.
    int id;
    missingId: {
      id = R.id.btnAccept;
      Button btnAccept = (Button) rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnReject;
      Button btnReject = (Button) rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }

      // The root view itself is the customdialog layout
      LinearLayout customdialog = (LinearLayout) rootView;

      // Lookups resume after customdialog is assigned. That step has no null check because it
      // reuses the root, and its cast throws ClassCastException if the root is not a LinearLayout.
      id = R.id.otp;
      EditText otp = (EditText) rootView.findViewById(id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpInputLayout;
      TextInputLayout otpInputLayout = (TextInputLayout) rootView.findViewById(id);
      if (otpInputLayout == null) {
        break missingId;
      }

      // customdialog and the root argument are the same view.
      return new LoginOtpLayoutBinding((LinearLayout) rootView, btnAccept, btnReject, customdialog,
          otp, otpInputLayout);
    }
    // Example: if btnAccept is found but btnReject is not, the message names btnReject, and otp
    // and otpInputLayout are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
