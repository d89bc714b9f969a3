/*
 * Holds typed references to the views of the myprofile layout so callers can reach them without
 * repeated lookups. A caller either inflates the layout through one of the inflate overloads, both
 * of which end in bind, or hands an already inflated tree to bind directly. bind looks up each
 * required view by id in a fixed order. If one is absent it fails with a NullPointerException
 * naming the first id it cannot find, and only when all seventeen are present does it build the
 * binding. Every reference is final and set once in the private constructor.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;
import com.quarotra.RoundedImage;

public final class MyprofileBinding implements ViewBinding {
  /**
   * The top view of the layout, kept as a RelativeLayout so that getRoot can return that narrower
   * type instead of a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMyprofile;

  @NonNull
  public final TableLayout cardreceivelist;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final TextView proAddress;

  @NonNull
  public final TextView proBal;

  @NonNull
  public final TextView proBdate;

  @NonNull
  public final TextView proCity;

  @NonNull
  public final TextView proCommision;

  @NonNull
  public final TextView proDpattern;

  @NonNull
  public final TextView proEmail;

  @NonNull
  public final TextView proFirm;

  @NonNull
  public final TextView proMcode;

  @NonNull
  public final TextView proMid;

  @NonNull
  public final TextView proMobile;

  @NonNull
  public final TextView proName;

  @NonNull
  public final TextView proParent;

  /**
   * Must be a RoundedImage in the layout, not merely some image view, because bind casts the found
   * view to exactly this type.
   */
  @NonNull
  public final RoundedImage profilePic;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private MyprofileBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMyprofile,
      @NonNull TableLayout cardreceivelist, @NonNull LinearLayout container1,
      @NonNull TextView proAddress, @NonNull TextView proBal, @NonNull TextView proBdate,
      @NonNull TextView proCity, @NonNull TextView proCommision, @NonNull TextView proDpattern,
      @NonNull TextView proEmail, @NonNull TextView proFirm, @NonNull TextView proMcode,
      @NonNull TextView proMid, @NonNull TextView proMobile, @NonNull TextView proName,
      @NonNull TextView proParent, @NonNull RoundedImage profilePic) {
    this.rootView = rootView;
    this.btnMyprofile = btnMyprofile;
    this.cardreceivelist = cardreceivelist;
    this.container1 = container1;
    this.proAddress = proAddress;
    this.proBal = proBal;
    this.proBdate = proBdate;
    this.proCity = proCity;
    this.proCommision = proCommision;
    this.proDpattern = proDpattern;
    this.proEmail = proEmail;
    this.proFirm = proFirm;
    this.proMcode = proMcode;
    this.proMid = proMid;
    this.proMobile = proMobile;
    this.proName = proName;
    this.proParent = proParent;
    this.profilePic = profilePic;
  }

  /**
   * Returns the same object bind received, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): there is no parent, so the root's layout_ attributes
   * are not turned into layout params.
   */
  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching is wanted. Passing parent still lets the root take
    // layout params from it, and with false the inflater returns the layout's own root rather than
    // parent, which is what bind must receive and cast.
    View root = inflater.inflate(R.layout.myprofile, parent, false);
    // When true, parent must be non-null because addView is called on it; the view is attached
    // before bind runs, so a failed lookup throws after the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyprofileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still holding the id
    // just looked up; the block itself always ends in a return, so the throw is reached only
    // through a break.
    missingId: {
      // Lookups run in this order, so only the first missing view is reported: if pro_bal and
      // pro_city are both absent, id holds R.id.pro_bal at the break and the message names only
      // that one.
      id = R.id.btn_myprofile;
      // findViewById searches rootView and its descendants; if the found view is not a Button, the
      // cast throws ClassCastException instead of the NullPointerException below.
      Button btnMyprofile = (Button) rootView.findViewById(id);
      if (btnMyprofile == null) {
        break missingId;
      }

      id = R.id.cardreceivelist;
      TableLayout cardreceivelist = (TableLayout) rootView.findViewById(id);
      if (cardreceivelist == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = (LinearLayout) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.pro_address;
      TextView proAddress = (TextView) rootView.findViewById(id);
      if (proAddress == null) {
        break missingId;
      }

      id = R.id.pro_bal;
      TextView proBal = (TextView) rootView.findViewById(id);
      if (proBal == null) {
        break missingId;
      }

      id = R.id.pro_bdate;
      TextView proBdate = (TextView) rootView.findViewById(id);
      if (proBdate == null) {
        break missingId;
      }

      id = R.id.pro_city;
      TextView proCity = (TextView) rootView.findViewById(id);
      if (proCity == null) {
        break missingId;
      }

      id = R.id.pro_commision;
      TextView proCommision = (TextView) rootView.findViewById(id);
      if (proCommision == null) {
        break missingId;
      }

      id = R.id.pro_dpattern;
      TextView proDpattern = (TextView) rootView.findViewById(id);
      if (proDpattern == null) {
        break missingId;
      }

      id = R.id.pro_email;
      TextView proEmail = (TextView) rootView.findViewById(id);
      if (proEmail == null) {
        break missingId;
      }

      id = R.id.pro_firm;
      TextView proFirm = (TextView) rootView.findViewById(id);
      if (proFirm == null) {
        break missingId;
      }

      id = R.id.pro_mcode;
      TextView proMcode = (TextView) rootView.findViewById(id);
      if (proMcode == null) {
        break missingId;
      }

      id = R.id.pro_mid;
      TextView proMid = (TextView) rootView.findViewById(id);
      if (proMid == null) {
        break missingId;
      }

      id = R.id.pro_mobile;
      TextView proMobile = (TextView) rootView.findViewById(id);
      if (proMobile == null) {
        break missingId;
      }

      id = R.id.pro_name;
      TextView proName = (TextView) rootView.findViewById(id);
      if (proName == null) {
        break missingId;
      }

      id = R.id.pro_parent;
      TextView proParent = (TextView) rootView.findViewById(id);
      if (proParent == null) {
        break missingId;
      }

      id = R.id.profile_pic;
      RoundedImage profilePic = (RoundedImage) rootView.findViewById(id);
      if (profilePic == null) {
        break missingId;
      }

      // The root cast runs only after all seventeen lookups succeed, so a root of the wrong type
      // surfaces as a ClassCastException, not as a missing id.
      return new MyprofileBinding((RelativeLayout) rootView, btnMyprofile, cardreceivelist,
          container1, proAddress, proBal, proBdate, proCity, proCommision, proDpattern, proEmail,
          proFirm, proMcode, proMid, proMobile, proName, proParent, profilePic);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
