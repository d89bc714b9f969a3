/*
 * Binds activity_general_information, a LinearLayout root that holds a RecyclerView with ID
 * report_recycler_view. inflate builds the tree and passes its root to bind. bind resolves the
 * RecyclerView and wraps it with the root in a holder whose two fields never change after
 * construction.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class ActivityGeneralInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView reportRecyclerView;

  private ActivityGeneralInformationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView reportRecyclerView) {
    this.rootView = rootView;
    this.reportRecyclerView = reportRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGeneralInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container, and nothing
    // attaches it. The caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGeneralInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_general_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGeneralInformationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.report_recycler_view;
      // findViewById searches the root and its descendants. If the view with this ID is not a
      // RecyclerView, this assignment throws ClassCastException and never reaches the missing-ID
      // branch.
      RecyclerView reportRecyclerView = rootView.findViewById(id);
      if (reportRecyclerView == null) {
        break missingId;
      }

      return new ActivityGeneralInformationBinding((LinearLayout) rootView, reportRecyclerView);
    }
    // getResourceName turns the numeric ID into its package:id/name form, so the message names the
    // view, for example ending in id/report_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
