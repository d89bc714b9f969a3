/*
 * Wraps the memberlist layout so callers reach its list, code entry field and refresh text view
 * through typed fields instead of repeated lookups. Instances come only from bind. Either inflate
 * overload reaches bind after inflating the layout, and a caller can also call bind directly on a
 * view that already holds that layout.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MemberlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listTrnReport;

  @NonNull
  public final EditText membercode;

  @NonNull
  public final TextView refresh;

  private MemberlistBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listTrnReport,
      @NonNull EditText membercode, @NonNull TextView refresh) {
    this.rootView = rootView;
    this.listTrnReport = listTrnReport;
    this.membercode = membercode;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the parent only supplies layout parameters and the view is
    // added here instead when attachToParent is true; parent must then be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.memberlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.listTrnReport;
      RecyclerView listTrnReport = rootView.findViewById(id);
      if (listTrnReport == null) {
        break missingId;
      }

      id = R.id.membercode;
      EditText membercode = rootView.findViewById(id);
      if (membercode == null) {
        break missingId;
      }

      id = R.id.refresh;
      TextView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout ends in a
      // ClassCastException rather than the missing-view error.
      return new MemberlistBinding((LinearLayout) rootView, listTrnReport, membercode, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
