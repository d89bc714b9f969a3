/*
 * Binds the editprofile layout, a RelativeLayout tree of profile inputs, to typed fields so code
 * can read and fill the form without its own ID lookups. Control runs from either inflate overload
 * into bind, or straight into bind for a tree inflated elsewhere. bind fetches the twelve children
 * by ID in a fixed order and gives them to the private constructor. The first absent child aborts
 * with an exception naming it, so a returned binding holds every field. The fields are public and
 * final, so callers share the same view objects with the layout and cannot swap them.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;
import com.quarotra.RoundedImage;

public final class EditprofileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aadharno;

  @NonNull
  public final Button btnEditpro;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText editproAddress1;

  @NonNull
  public final TextView editproFirm;

  @NonNull
  public final EditText editproFname;

  @NonNull
  public final EditText editproLname;

  @NonNull
  public final EditText pancard;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final RoundedImage profilePic;

  @NonNull
  public final Spinner sState;

  @NonNull
  public final TextView txtState;

  /**
   * Private so instances come only from bind, which has already confirmed that all twelve views
   * are non-null.
   */
  private EditprofileBinding(@NonNull RelativeLayout rootView, @NonNull EditText aadharno,
      @NonNull Button btnEditpro, @NonNull LinearLayout container1,
      @NonNull EditText editproAddress1, @NonNull TextView editproFirm,
      @NonNull EditText editproFname, @NonNull EditText editproLname, @NonNull EditText pancard,
      @NonNull EditText pincode, @NonNull RoundedImage profilePic, @NonNull Spinner sState,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.aadharno = aadharno;
    this.btnEditpro = btnEditpro;
    this.container1 = container1;
    this.editproAddress1 = editproAddress1;
    this.editproFirm = editproFirm;
    this.editproFname = editproFname;
    this.editproLname = editproLname;
    this.pancard = pancard;
    this.pincode = pincode;
    this.profilePic = profilePic;
    this.sState = sState;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so the layout's root layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, and parent serves only to create layout parameters; attachment
    // happens by hand next, so attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.editprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditprofileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.aadharno;
      EditText aadharno = rootView.findViewById(id);
      if (aadharno == null) {
        break missingId;
      }

      id = R.id.btn_editpro;
      Button btnEditpro = rootView.findViewById(id);
      if (btnEditpro == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.editpro_address1;
      EditText editproAddress1 = rootView.findViewById(id);
      if (editproAddress1 == null) {
        break missingId;
      }

      id = R.id.editpro_firm;
      TextView editproFirm = rootView.findViewById(id);
      if (editproFirm == null) {
        break missingId;
      }

      id = R.id.editpro_fname;
      EditText editproFname = rootView.findViewById(id);
      if (editproFname == null) {
        break missingId;
      }

      id = R.id.editpro_lname;
      EditText editproLname = rootView.findViewById(id);
      if (editproLname == null) {
        break missingId;
      }

      id = R.id.pancard;
      EditText pancard = rootView.findViewById(id);
      if (pancard == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = rootView.findViewById(id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      // RoundedImage is a project type, and findViewById returns it through a generic cast; if the
      // view with this ID has another class, a ClassCastException is thrown here rather than the
      // missing-view error.
      RoundedImage profilePic = rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      id = R.id.sState;
      Spinner sState = rootView.findViewById(id);
      if (sState == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a root that is not a RelativeLayout makes the cast
      // throw ClassCastException.
      return new EditprofileBinding((RelativeLayout) rootView, aadharno, btnEditpro, container1,
          editproAddress1, editproFirm, editproFname, editproLname, pancard, pincode, profilePic,
          sState, txtState);
    }
    // Example: with aadharno through pincode present but profile_pic absent, id holds
    // R.id.profile_pic, the message reports that name, and sState and txtState are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
