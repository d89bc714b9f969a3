/*
 * Binds the low_balance_mem_list layout: a LinearLayout root holding one RecyclerView. inflate
 * builds the tree and calls bind, which checks for the RecyclerView and throws a
 * NullPointerException naming its ID when it is absent.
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

public final class LowBalanceMemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Neither an adapter nor a layout manager is set here, so the caller must supply both before the
   * list can show items.
   */
  @NonNull
  public final RecyclerView listTrnReport;

  private LowBalanceMemListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listTrnReport) {
    this.rootView = rootView;
    this.listTrnReport = listTrnReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowBalanceMemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowBalanceMemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.low_balance_mem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowBalanceMemListBinding bind(@NonNull View rootView) {
    // With only one required view, no labeled block is needed: the same constant ID is used for
    // both the lookup and the error message.
    RecyclerView listTrnReport = (RecyclerView) rootView.findViewById(R.id.listTrnReport);
    if (listTrnReport == null) {
      String missingId = rootView.getResources().getResourceName(R.id.listTrnReport);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast comes after the lookup, so a missing RecyclerView is reported before a root of
    // the wrong type raises ClassCastException.
    return new LowBalanceMemListBinding((LinearLayout) rootView, listTrnReport);
  }
}
