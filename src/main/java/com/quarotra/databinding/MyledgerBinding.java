/*
 * Binds the myledger layout, exposed as final fields: a RelativeLayout root with an image view, a
 * linear layout, a recycler view and two text views. Both inflate overloads turn R.layout.myledger
 * into views and pass the root to bind. bind looks up the five children by id and returns a
 * binding only when all are present; otherwise it throws an error naming the first absent id.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MyledgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageView; any click handling is attached by the caller, and the binding only holds the
   * reference.
   */
  @NonNull
  public final ImageView btnLedgerSubmit;

  @NonNull
  public final LinearLayout labeled;

  /**
   * The memberlist binding uses the same listTrnReport id and field name, but each binding
   * searches only its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final RecyclerView listTrnReport;

  @NonNull
  public final TextView setTrnFromdate;

  @NonNull
  public final TextView setTrnTodate;

  private MyledgerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLedgerSubmit,
      @NonNull LinearLayout labeled, @NonNull RecyclerView listTrnReport,
      @NonNull TextView setTrnFromdate, @NonNull TextView setTrnTodate) {
    this.rootView = rootView;
    this.btnLedgerSubmit = btnLedgerSubmit;
    this.labeled = labeled;
    this.listTrnReport = listTrnReport;
    this.setTrnFromdate = setTrnFromdate;
    this.setTrnTodate = setTrnTodate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyledgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.myledger, parent, false);
    // Attaching after inflation keeps the inflated root as the value passed to bind; when
    // attachToParent is true, a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyledgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn_ledgerSubmit;
      ImageView btnLedgerSubmit = rootView.findViewById(id);
      if (btnLedgerSubmit == null) {
        break missingId;
      }

      id = R.id.labeled;
      LinearLayout labeled = rootView.findViewById(id);
      if (labeled == null) {
        break missingId;
      }

      id = R.id.listTrnReport;
      RecyclerView listTrnReport = rootView.findViewById(id);
      if (listTrnReport == null) {
        break missingId;
      }

      id = R.id.setTrnFromdate;
      TextView setTrnFromdate = rootView.findViewById(id);
      if (setTrnFromdate == null) {
        break missingId;
      }

      id = R.id.setTrnTodate;
      TextView setTrnTodate = rootView.findViewById(id);
      if (setTrnTodate == null) {
        break missingId;
      }

      return new MyledgerBinding((RelativeLayout) rootView, btnLedgerSubmit, labeled, listTrnReport,
          setTrnFromdate, setTrnTodate);
    }
    // Reached only by a break, so id holds the lookup that failed; for example, if setTrnTodate is
    // absent, the message names setTrnTodate after four successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
