/*
 * Binds the memberoutstanding layout to typed final fields: a LinearLayout root holding a list
 * view, an inner linear layout, a radio group with two radio buttons, and a text view. Both
 * inflate overloads turn the layout resource into views and hand the root to bind. bind looks up
 * the six child views in a fixed order and builds the binding only when all are present. Callers
 * reach the root through getRoot.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MemberoutstandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ListView, so its rows come from an adapter the caller sets; the binding itself sets none.
   */
  @NonNull
  public final ListView listMoutstanding;

  @NonNull
  public final LinearLayout outstandinglayout;

  /**
   * The two radio buttons are looked up from the root like any other view, so bind only requires
   * that their ids exist somewhere in the tree, not that they sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioButton rdDmr;

  @NonNull
  public final RadioButton rdRaguler;

  @NonNull
  public final TextView txtTtloutstanding;

  private MemberoutstandingBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listMoutstanding, @NonNull LinearLayout outstandinglayout,
      @NonNull RadioGroup radioGroup1, @NonNull RadioButton rdDmr, @NonNull RadioButton rdRaguler,
      @NonNull TextView txtTtloutstanding) {
    this.rootView = rootView;
    this.listMoutstanding = listMoutstanding;
    this.outstandinglayout = outstandinglayout;
    this.radioGroup1 = radioGroup1;
    this.rdDmr = rdDmr;
    this.rdRaguler = rdRaguler;
    this.txtTtloutstanding = txtTtloutstanding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberoutstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberoutstanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberoutstandingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.listMoutstanding;
      ListView listMoutstanding = rootView.findViewById(id);
      if (listMoutstanding == null) {
        break missingId;
      }

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = rootView.findViewById(id);
      if (outstandinglayout == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rd_dmr;
      RadioButton rdDmr = rootView.findViewById(id);
      if (rdDmr == null) {
        break missingId;
      }

      id = R.id.rd_raguler;
      RadioButton rdRaguler = rootView.findViewById(id);
      if (rdRaguler == null) {
        break missingId;
      }

      id = R.id.txt_ttloutstanding;
      TextView txtTtloutstanding = rootView.findViewById(id);
      if (txtTtloutstanding == null) {
        break missingId;
      }

      return new MemberoutstandingBinding((LinearLayout) rootView, listMoutstanding,
          outstandinglayout, radioGroup1, rdDmr, rdRaguler, txtTtloutstanding);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the id has no entry in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
