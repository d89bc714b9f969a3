/*
 * Wraps an inflated recharge_report_filter_view layout and keeps typed references to its six
 * required child views, with the root typed as AAH_FilterView. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or from bind directly on a tree that
 * already exists. bind resolves every child before the constructor runs, so a constructed binding
 * never holds a null field.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.allattentionhere.fabulousfilter.AAH_FilterView;
import com.google.android.material.tabs.TabLayout;
import com.quarotra.R;

public final class RechargeReportFilterViewBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and bind casts the view it was given to this type.
   */
  @NonNull
  private final com.allattentionhere.fabulousfilter.AAH_FilterView rootView;

  @NonNull
  public final ImageButton imgbtnApply;

  @NonNull
  public final ImageButton imgbtnRefresh;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TabLayout tabsTypes;

  @NonNull
  public final ViewPager vpTypes;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that have
   * already passed their null checks.
   */
  private RechargeReportFilterViewBinding(
      @NonNull com.allattentionhere.fabulousfilter.AAH_FilterView rootView,
      @NonNull ImageButton imgbtnApply, @NonNull ImageButton imgbtnRefresh,
      @NonNull LinearLayout llButtons, @NonNull RelativeLayout rlContent,
      @NonNull TabLayout tabsTypes, @NonNull ViewPager vpTypes) {
    this.rootView = rootView;
    this.imgbtnApply = imgbtnApply;
    this.imgbtnRefresh = imgbtnRefresh;
    this.llButtons = llButtons;
    this.rlContent = rlContent;
    this.tabsTypes = tabsTypes;
    this.vpTypes = vpTypes;
  }

  @Override
  @NonNull
  public com.allattentionhere.fabulousfilter.AAH_FilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeReportFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to turn them into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeReportFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root rather than the
    // parent. The parent is still passed so the root gets layout params that match it.
    View root = inflater.inflate(R.layout.recharge_report_filter_view, parent, false);
    // Attaching by hand keeps root as the returned view. A true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeReportFilterViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, and any null breaks out of this block with
    // id still naming the failed view. For example, if imgbtn_apply is found but imgbtn_refresh is
    // not, id holds R.id.imgbtn_refresh and the message below names that resource.
    missingId: {
      id = R.id.imgbtn_apply;
      ImageButton imgbtnApply = rootView.findViewById(id);
      if (imgbtnApply == null) {
        break missingId;
      }

      id = R.id.imgbtn_refresh;
      ImageButton imgbtnRefresh = rootView.findViewById(id);
      if (imgbtnRefresh == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tabs_types;
      TabLayout tabsTypes = rootView.findViewById(id);
      if (tabsTypes == null) {
        break missingId;
      }

      id = R.id.vp_types;
      ViewPager vpTypes = rootView.findViewById(id);
      if (vpTypes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not an AAH_FilterView, even when all six
      // children were found.
      return new RechargeReportFilterViewBinding((com.allattentionhere.fabulousfilter.AAH_FilterView) rootView,
          imgbtnApply, imgbtnRefresh, llButtons, rlContent, tabsTypes, vpTypes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
