/*
 * Holds typed references to the views of the layout_kycupload layout, so callers can reach them
 * without looking each one up by ID. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every required view under the root in a fixed order, stops at the first one
 * that is absent, and otherwise hands them all to the private constructor. A root inflated
 * elsewhere can be passed to bind directly. Every reference is final and set once, and getRoot
 * returns the same RelativeLayout that was bound.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.quarotra.R;

public final class LayoutKycuploadBinding implements ViewBinding {
  /**
   * The top of the bound tree. It is private, so callers reach it through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nothing here attaches an adapter, so any dropdown entries must come from the caller.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteMember;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final LinearLayout memberLayou;

  /**
   * The proof fields pair an ImageView with a TextInputEditText for each document kind. The
   * Aadhaar-card kind is the exception: it has a second image view, proofAadhaarcardbackImage,
   * against its single number field.
   */
  @NonNull
  public final ImageView proofAadhaarcardImage;

  @NonNull
  public final TextInputEditText proofAadhaarcardNo;

  @NonNull
  public final ImageView proofAadhaarcardbackImage;

  @NonNull
  public final ImageView proofDrivingImage;

  @NonNull
  public final TextInputEditText proofDrivingNo;

  @NonNull
  public final ImageView proofElectionImage;

  @NonNull
  public final TextInputEditText proofElectionNo;

  @NonNull
  public final ImageView proofGstImage;

  @NonNull
  public final TextInputEditText proofGstNo;

  @NonNull
  public final ImageView proofPancardImage;

  @NonNull
  public final TextInputEditText proofPancardNo;

  /**
   * rdbRTL and rdbSelf are bound as their own fields apart from radioGroup, so callers can check
   * or set either button directly instead of going through the group's checked ID.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rdbRTL;

  @NonNull
  public final RadioButton rdbSelf;

  @NonNull
  public final Button submitBtn;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   * Several parameters share a type (five ImageViews, five TextInputEditTexts), so a swapped
   * argument would still compile. The order must match the call at the end of bind.
   */
  private LayoutKycuploadBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteMember, @NonNull LinearLayout container1,
      @NonNull LinearLayout memberLayou, @NonNull ImageView proofAadhaarcardImage,
      @NonNull TextInputEditText proofAadhaarcardNo,
      @NonNull ImageView proofAadhaarcardbackImage, @NonNull ImageView proofDrivingImage,
      @NonNull TextInputEditText proofDrivingNo, @NonNull ImageView proofElectionImage,
      @NonNull TextInputEditText proofElectionNo, @NonNull ImageView proofGstImage,
      @NonNull TextInputEditText proofGstNo, @NonNull ImageView proofPancardImage,
      @NonNull TextInputEditText proofPancardNo, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rdbRTL, @NonNull RadioButton rdbSelf, @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.autoCompleteMember = autoCompleteMember;
    this.container1 = container1;
    this.memberLayou = memberLayou;
    this.proofAadhaarcardImage = proofAadhaarcardImage;
    this.proofAadhaarcardNo = proofAadhaarcardNo;
    this.proofAadhaarcardbackImage = proofAadhaarcardbackImage;
    this.proofDrivingImage = proofDrivingImage;
    this.proofDrivingNo = proofDrivingNo;
    this.proofElectionImage = proofElectionImage;
    this.proofElectionNo = proofElectionNo;
    this.proofGstImage = proofGstImage;
    this.proofGstNo = proofGstNo;
    this.proofPancardImage = proofPancardImage;
    this.proofPancardNo = proofPancardNo;
    this.radioGroup = radioGroup;
    this.rdbRTL = rdbRTL;
    this.rdbSelf = rdbSelf;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the exact view that bind received. If the binding came from inflate with
   * attachToParent false, the caller must add this view to a parent itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached.
   */
  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while keeping attachToRoot false lets the inflater build layout parameters for
   * the root from parent without attaching it. Attaching is then done by addView. When
   * attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutKycuploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kycupload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required view under rootView by ID, in declaration order, and passes them all to
   * the constructor. A view whose ID matches but whose class differs makes its cast throw
   * ClassCastException. The cast of rootView to RelativeLayout happens only after all lookups
   * succeed, so a missing view is reported before a wrong root type.
   */
  @NonNull
  public static LayoutKycuploadBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID of the lookup
    // that failed, which the error message reports.
    int id;
    // Any null lookup breaks out of this block and skips the return. Control reaches the
    // constructor only when all eighteen views are found.
    missingId: {
      id = R.id.autoCompleteMember;
      AutoCompleteTextView autoCompleteMember = (AutoCompleteTextView) rootView.findViewById(id);
      if (autoCompleteMember == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = (LinearLayout) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.memberLayou;
      LinearLayout memberLayou = (LinearLayout) rootView.findViewById(id);
      if (memberLayou == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_image;
      ImageView proofAadhaarcardImage = (ImageView) rootView.findViewById(id);
      if (proofAadhaarcardImage == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcard_no;
      TextInputEditText proofAadhaarcardNo = (TextInputEditText) rootView.findViewById(id);
      if (proofAadhaarcardNo == null) {
        break missingId;
      }

      id = R.id.proof_aadhaarcardback_image;
      ImageView proofAadhaarcardbackImage = (ImageView) rootView.findViewById(id);
      if (proofAadhaarcardbackImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_image;
      ImageView proofDrivingImage = (ImageView) rootView.findViewById(id);
      if (proofDrivingImage == null) {
        break missingId;
      }

      id = R.id.proof_driving_no;
      TextInputEditText proofDrivingNo = (TextInputEditText) rootView.findViewById(id);
      if (proofDrivingNo == null) {
        break missingId;
      }

      id = R.id.proof_election_image;
      ImageView proofElectionImage = (ImageView) rootView.findViewById(id);
      if (proofElectionImage == null) {
        break missingId;
      }

      id = R.id.proof_election_no;
      TextInputEditText proofElectionNo = (TextInputEditText) rootView.findViewById(id);
      if (proofElectionNo == null) {
        break missingId;
      }

      id = R.id.proof_gst_image;
      ImageView proofGstImage = (ImageView) rootView.findViewById(id);
      if (proofGstImage == null) {
        break missingId;
      }

      id = R.id.proof_gst_no;
      TextInputEditText proofGstNo = (TextInputEditText) rootView.findViewById(id);
      if (proofGstNo == null) {
        break missingId;
      }

      id = R.id.proof_pancard_image;
      ImageView proofPancardImage = (ImageView) rootView.findViewById(id);
      if (proofPancardImage == null) {
        break missingId;
      }

      id = R.id.proof_pancard_no;
      TextInputEditText proofPancardNo = (TextInputEditText) rootView.findViewById(id);
      if (proofPancardNo == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rdbRTL;
      RadioButton rdbRTL = (RadioButton) rootView.findViewById(id);
      if (rdbRTL == null) {
        break missingId;
      }

      id = R.id.rdbSelf;
      RadioButton rdbSelf = (RadioButton) rootView.findViewById(id);
      if (rdbSelf == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = (Button) rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new LayoutKycuploadBinding((RelativeLayout) rootView, autoCompleteMember, container1,
          memberLayou, proofAadhaarcardImage, proofAadhaarcardNo, proofAadhaarcardbackImage,
          proofDrivingImage, proofDrivingNo, proofElectionImage, proofElectionNo, proofGstImage,
          proofGstNo, proofPancardImage, proofPancardNo, radioGroup, rdbRTL, rdbSelf, submitBtn);
    }
    // Example: if autoCompleteMember is found but container1 is not, the second check breaks with
    // id equal to R.id.container1. The message then names container1 in getResourceName's
    // package:type/entry form, and the later views are never looked up. When several views are
    // absent, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
