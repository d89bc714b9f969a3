/*
 * Holds typed references to the enquiry layout's views under a ScrollView root. Both inflate forms
 * produce the tree and call bind. bind finds ten children by ID, including the enquiry_mtype label
 * and its llenquiry_mtype container, then constructs the binding privately. Binding either yields
 * a complete object or throws a NullPointerException naming the first view it could not find.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class EnquiryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the top view to be a ScrollView because it casts to that
   * class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView enquiryMtype;

  @NonNull
  public final EditText firm;

  @NonNull
  public final EditText fname;

  @NonNull
  public final LinearLayout llenquiryMtype;

  @NonNull
  public final EditText lname;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText refMobile;

  /**
   * Reachable only from bind, after each of the ten views has been found; all assignments are
   * final.
   */
  private EnquiryBinding(@NonNull ScrollView rootView, @NonNull Button btnSubmit,
      @NonNull EditText city, @NonNull EditText email, @NonNull TextView enquiryMtype,
      @NonNull EditText firm, @NonNull EditText fname, @NonNull LinearLayout llenquiryMtype,
      @NonNull EditText lname, @NonNull EditText mobile, @NonNull EditText refMobile) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.city = city;
    this.email = email;
    this.enquiryMtype = enquiryMtype;
    this.firm = firm;
    this.fname = fname;
    this.llenquiryMtype = llenquiryMtype;
    this.lname = lname;
    this.mobile = mobile;
    this.refMobile = refMobile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnquiryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false so the framework does not attach the view, letting the code below decide;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.enquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after any attachment, over the same view that was added to the parent.
    return bind(root);
  }

  @NonNull
  public static EnquiryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // This ID is spelled btnSubmit in the layout, unlike the underscore style of the other IDs,
      // yet it still maps to the btnSubmit field.
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.enquiry_mtype;
      TextView enquiryMtype = rootView.findViewById(id);
      if (enquiryMtype == null) {
        break missingId;
      }

      id = R.id.firm;
      EditText firm = rootView.findViewById(id);
      if (firm == null) {
        break missingId;
      }

      id = R.id.fname;
      EditText fname = rootView.findViewById(id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.llenquiry_mtype;
      LinearLayout llenquiryMtype = rootView.findViewById(id);
      if (llenquiryMtype == null) {
        break missingId;
      }

      id = R.id.lname;
      EditText lname = rootView.findViewById(id);
      if (lname == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.ref_mobile;
      EditText refMobile = rootView.findViewById(id);
      if (refMobile == null) {
        break missingId;
      }

      // Reached only after all ten views resolve; the cast fails with ClassCastException if the
      // top view is not a ScrollView.
      return new EnquiryBinding((ScrollView) rootView, btnSubmit, city, email, enquiryMtype, firm,
          fname, llenquiryMtype, lname, mobile, refMobile);
    }
    // Example: if btnSubmit, city and email resolve but enquiry_mtype does not, id holds
    // R.id.enquiry_mtype and the message ends with that ID's resource name, while the later six
    // views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
