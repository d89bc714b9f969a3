/*
 * Gives callers typed access to the submit button and the four input fields of
 * activity_kyc_torvenor, so they need no lookups of their own. Control runs from either inflate
 * overload into bind. bind resolves the five children in a fixed order and builds the holder only
 * once all five are found. getRoot returns the LinearLayout that the caller displays.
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

import com.quarotra.R;

/**
 * Binds activity_kyc_torvenor: a LinearLayout root with one Button and four EditText fields, all
 * required.
 */
public final class ActivityKycTorvenorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnKycsubmint;

  @NonNull
  public final EditText edtEmailid;

  @NonNull
  public final EditText edtMembername;

  @NonNull
  public final EditText edtMobileno;

  @NonNull
  public final EditText edtWhatsappno;

  private ActivityKycTorvenorBinding(@NonNull LinearLayout rootView, @NonNull Button btnKycsubmint,
      @NonNull EditText edtEmailid, @NonNull EditText edtMembername, @NonNull EditText edtMobileno,
      @NonNull EditText edtWhatsappno) {
    this.rootView = rootView;
    this.btnKycsubmint = btnKycsubmint;
    this.edtEmailid = edtEmailid;
    this.edtMembername = edtMembername;
    this.edtMobileno = edtMobileno;
    this.edtWhatsappno = edtWhatsappno;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycTorvenorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycTorvenorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. A given parent only sizes the
    // root, and attachToParent alone decides whether addView follows.
    View root = inflater.inflate(R.layout.activity_kyc_torvenor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycTorvenorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed,
    // so the code after the block knows which view to name.
    missingId: {
      id = R.id.btn_kycsubmint;
      Button btnKycsubmint = rootView.findViewById(id);
      if (btnKycsubmint == null) {
        break missingId;
      }

      id = R.id.edt_emailid;
      EditText edtEmailid = rootView.findViewById(id);
      if (edtEmailid == null) {
        break missingId;
      }

      // If edt_emailid and edt_mobileno are both absent, the break at edt_emailid happens first,
      // and only that ID appears in the exception.
      id = R.id.edt_membername;
      EditText edtMembername = rootView.findViewById(id);
      if (edtMembername == null) {
        break missingId;
      }

      id = R.id.edt_mobileno;
      EditText edtMobileno = rootView.findViewById(id);
      if (edtMobileno == null) {
        break missingId;
      }

      id = R.id.edt_whatsappno;
      EditText edtWhatsappno = rootView.findViewById(id);
      if (edtWhatsappno == null) {
        break missingId;
      }

      return new ActivityKycTorvenorBinding((LinearLayout) rootView, btnKycsubmint, edtEmailid,
          edtMembername, edtMobileno, edtWhatsappno);
    }
    // Reached only through a break, because a complete pass returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
