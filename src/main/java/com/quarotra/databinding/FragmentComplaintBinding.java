/*
 * Binds the fragment_complaint layout to typed fields under a LinearLayout root. The layout holds
 * a button, two card views, a RecyclerView, five contact text views and three image views. Callers
 * enter through an inflate overload, which builds the tree and calls bind, or call bind directly
 * on an existing tree. bind looks up the twelve children by ID in a fixed order and passes them to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming it
 * instead of returning a partly filled binding.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class FragmentComplaintBinding implements ViewBinding {
  /**
   * Stored only for getRoot; it holds the view passed to bind after a cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final RecyclerView complaintRecyclerView;

  @NonNull
  public final TextView cuaddress;

  @NonNull
  public final TextView cuemail;

  @NonNull
  public final TextView cumobile;

  @NonNull
  public final TextView cusite;

  @NonNull
  public final TextView cuwebsite;

  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgInstagram;

  @NonNull
  public final ImageView imgTwitter;

  /**
   * Private so that bind is the only way to create an instance, and only once each of the twelve
   * views is known to be non-null.
   */
  private FragmentComplaintBinding(@NonNull LinearLayout rootView, @NonNull Button btn,
      @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull RecyclerView complaintRecyclerView, @NonNull TextView cuaddress,
      @NonNull TextView cuemail, @NonNull TextView cumobile, @NonNull TextView cusite,
      @NonNull TextView cuwebsite, @NonNull ImageView imgFacebook,
      @NonNull ImageView imgInstagram, @NonNull ImageView imgTwitter) {
    this.rootView = rootView;
    this.btn = btn;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.complaintRecyclerView = complaintRecyclerView;
    this.cuaddress = cuaddress;
    this.cuemail = cuemail;
    this.cumobile = cumobile;
    this.cusite = cusite;
    this.cuwebsite = cuwebsite;
    this.imgFacebook = imgFacebook;
    this.imgInstagram = imgInstagram;
    this.imgTwitter = imgTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the tree detached, so root-level layout parameters from
    // the layout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation, with parent used only for layout parameters; when
    // attachToParent is true, a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.complaint_recycler_view;
      // Only the RecyclerView itself is bound here; its adapter and layout manager must be set by
      // whoever uses this binding.
      RecyclerView complaintRecyclerView = rootView.findViewById(id);
      if (complaintRecyclerView == null) {
        break missingId;
      }

      id = R.id.cuaddress;
      TextView cuaddress = rootView.findViewById(id);
      if (cuaddress == null) {
        break missingId;
      }

      id = R.id.cuemail;
      TextView cuemail = rootView.findViewById(id);
      if (cuemail == null) {
        break missingId;
      }

      id = R.id.cumobile;
      TextView cumobile = rootView.findViewById(id);
      if (cumobile == null) {
        break missingId;
      }

      id = R.id.cusite;
      TextView cusite = rootView.findViewById(id);
      if (cusite == null) {
        break missingId;
      }

      id = R.id.cuwebsite;
      TextView cuwebsite = rootView.findViewById(id);
      if (cuwebsite == null) {
        break missingId;
      }

      id = R.id.img_facebook;
      ImageView imgFacebook = rootView.findViewById(id);
      if (imgFacebook == null) {
        break missingId;
      }

      id = R.id.img_instagram;
      ImageView imgInstagram = rootView.findViewById(id);
      if (imgInstagram == null) {
        break missingId;
      }

      id = R.id.img_twitter;
      ImageView imgTwitter = rootView.findViewById(id);
      if (imgTwitter == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a top view that is not a LinearLayout makes
      // the cast throw ClassCastException.
      return new FragmentComplaintBinding((LinearLayout) rootView, btn, cardView, cardView2,
          complaintRecyclerView, cuaddress, cuemail, cumobile, cusite, cuwebsite, imgFacebook,
          imgInstagram, imgTwitter);
    }
    // Example: if btn through cuwebsite resolve but img_facebook is absent, id holds
    // R.id.img_facebook and the message ends with that resource name. The Instagram and Twitter
    // image lookups never run, so only the first absent view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
