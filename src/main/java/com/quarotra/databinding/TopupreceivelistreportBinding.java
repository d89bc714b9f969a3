/*
 * Binds the topupreceivelistreport layout: a RelativeLayout root containing two LinearLayouts, a
 * ListView and a TextView. The root is also exposed as reportLayout. bind makes four child lookups
 * and one root cast, and both inflate overloads pass their result through bind before returning.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class TopupreceivelistreportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final ListView listTopupReceiveReport;

  @NonNull
  public final LinearLayout outstandinglayout;

  /**
   * The same object as rootView. It is taken from the root by a cast and is never looked up by id.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  @NonNull
  public final TextView txtOutstanding;

  /**
   * Private and called only from bind, after every argument has been checked for null.
   */
  private TopupreceivelistreportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull ListView listTopupReceiveReport,
      @NonNull LinearLayout outstandinglayout, @NonNull RelativeLayout reportLayout,
      @NonNull TextView txtOutstanding) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listTopupReceiveReport = listTopupReceiveReport;
    this.outstandinglayout = outstandinglayout;
    this.reportLayout = reportLayout;
    this.txtOutstanding = txtOutstanding;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupreceivelistreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the result as this layout's root rather than the parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.topupreceivelistreport, parent, false);
    // NullPointerException here if attachToParent is true and no parent was given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupreceivelistreportBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listTopupReceiveReport;
      ListView listTopupReceiveReport = rootView.findViewById(id);
      if (listTopupReceiveReport == null) {
        break missingId;
      }

      id = R.id.outstandinglayout;
      LinearLayout outstandinglayout = rootView.findViewById(id);
      if (outstandinglayout == null) {
        break missingId;
      }

      // The cast runs before the txt_outstanding lookup, so a root of the wrong type throws
      // ClassCastException even if txt_outstanding is also absent.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      id = R.id.txt_outstanding;
      // Bound from txt_outstanding. Underscores in ids are dropped from field names, giving
      // txtOutstanding.
      TextView txtOutstanding = rootView.findViewById(id);
      if (txtOutstanding == null) {
        break missingId;
      }

      // The cast cannot fail here, since the same cast already succeeded for reportLayout.
      return new TopupreceivelistreportBinding((RelativeLayout) rootView, container1,
          listTopupReceiveReport, outstandinglayout, reportLayout, txtOutstanding);
    }
    // id holds the lookup that failed. For example, a layout lacking listTopupReceiveReport stops
    // there, and outstandinglayout is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
