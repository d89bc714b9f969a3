/*
 * Binds the memberledger_report layout to a LinearLayout and a RecyclerView found by id, plus the
 * RelativeLayout root, which also serves as the reportLayout field. inflate builds the tree and
 * passes it to bind, which returns the holder or throws naming the first missing id.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MemberledgerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView listmLedger;

  @NonNull
  public final RelativeLayout reportLayout;

  private MemberledgerReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView listmLedger,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listmLedger = listmLedger;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.memberledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If container1 is missing, the break happens before listmLedger is ever searched, and the
    // message names container1.
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listmLedger;
      RecyclerView listmLedger = rootView.findViewById(id);
      if (listmLedger == null) {
        break missingId;
      }

      // No lookup here: reportLayout is the root itself, so reportLayout and getRoot() return the
      // same object. This step can fail only through the cast, if the root is not a
      // RelativeLayout.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      return new MemberledgerReportBinding((RelativeLayout) rootView, container1, listmLedger,
          reportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
