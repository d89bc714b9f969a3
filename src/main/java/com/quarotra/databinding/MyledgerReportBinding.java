/*
 * Binds the myledger_report layout, a RelativeLayout root holding a linear layout and a list view,
 * and also exposes the root itself as reportLayout. Only the two children are searched for by id;
 * the third field needs no search.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MyledgerReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ListView listLedger;

  /**
   * The same object that getRoot returns; both references point at the root passed to bind.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private MyledgerReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull ListView listLedger,
      @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listLedger = listLedger;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyledgerReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyledgerReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myledger_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyledgerReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listLedger;
      ListView listLedger = rootView.findViewById(id);
      if (listLedger == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is taken as reportLayout, so this step cannot
      // break out of the block, and the missing-view error can only name container1 or listLedger.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      // The root is cast twice, here and just above, and a root that is not a RelativeLayout fails
      // with ClassCastException at the first cast.
      return new MyledgerReportBinding((RelativeLayout) rootView, container1, listLedger,
          reportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
