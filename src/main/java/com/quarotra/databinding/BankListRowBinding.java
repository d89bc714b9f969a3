/*
 * Inflates the bank_list_row resource and keeps typed references to its six TextViews, with the
 * RelativeLayout root reachable through getRoot. The one-argument inflate passes a null parent and
 * no attach to the three-argument form, which inflates and optionally attaches before handing the
 * root to bind. bind checks the ids one after another and either returns a complete binding or
 * throws for the first view it cannot find.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class BankListRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView acNumber;

  @NonNull
  public final TextView acType;

  @NonNull
  public final TextView bName;

  @NonNull
  public final TextView branch;

  @NonNull
  public final TextView ifsc;

  /**
   * Private, so bind is the only path in, and it passes only views it has already checked for
   * null.
   */
  private BankListRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView acName,
      @NonNull TextView acNumber, @NonNull TextView acType, @NonNull TextView bName,
      @NonNull TextView branch, @NonNull TextView ifsc) {
    this.rootView = rootView;
    this.acName = acName;
    this.acNumber = acNumber;
    this.acType = acType;
    this.bName = bName;
    this.branch = branch;
    this.ifsc = ifsc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row itself; with true it would return
    // the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.bank_list_row, parent, false);
    // When true, parent must not be null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups stop at the first null, so only one id is reported: if both b_name and ifsc are
    // absent, the message names b_name because it is searched first.
    missingId: {
      id = R.id.ac_name;
      TextView acName = rootView.findViewById(id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.ac_number;
      TextView acNumber = rootView.findViewById(id);
      if (acNumber == null) {
        break missingId;
      }

      id = R.id.ac_type;
      TextView acType = rootView.findViewById(id);
      if (acType == null) {
        break missingId;
      }

      id = R.id.b_name;
      TextView bName = rootView.findViewById(id);
      if (bName == null) {
        break missingId;
      }

      id = R.id.branch;
      TextView branch = rootView.findViewById(id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = rootView.findViewById(id);
      if (ifsc == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error if the bound view is not a
      // RelativeLayout.
      return new BankListRowBinding((RelativeLayout) rootView, acName, acNumber, acType, bName,
          branch, ifsc);
    }
    // id holds the value set just before the failed lookup, which getResourceName resolves to its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
