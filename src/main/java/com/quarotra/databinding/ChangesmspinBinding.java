/*
 * Inflates the changesmspin resource and keeps typed references to a ScrollView, a Button, a
 * LinearLayout container and two EditTexts, with the RelativeLayout root reachable through
 * getRoot. Each inflate overload ends in bind, which looks up the five ids in order and either
 * builds the binding or throws, naming the first missing id.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class ChangesmspinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnSmspin;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText newsmspin;

  @NonNull
  public final EditText oldsmspin;

  /**
   * Private, so views arrive only from bind after their null checks and all five fields are set.
   */
  private ChangesmspinBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnSmspin, @NonNull LinearLayout container1, @NonNull EditText newsmspin,
      @NonNull EditText oldsmspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnSmspin = btnSmspin;
    this.container1 = container1;
    this.newsmspin = newsmspin;
    this.oldsmspin = oldsmspin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangesmspinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, keeping
    // bind pointed at the right view.
    View root = inflater.inflate(R.layout.changesmspin, parent, false);
    // A null parent with attachToParent true fails in addView, as parent is not checked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangesmspinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it identifies the one view that
    // failed; with several missing, the earliest in this order is reported.
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_smspin;
      Button btnSmspin = rootView.findViewById(id);
      if (btnSmspin == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.newsmspin;
      EditText newsmspin = rootView.findViewById(id);
      if (newsmspin == null) {
        break missingId;
      }

      id = R.id.oldsmspin;
      EditText oldsmspin = rootView.findViewById(id);
      if (oldsmspin == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a RelativeLayout.
      return new ChangesmspinBinding((RelativeLayout) rootView, Scroll, btnSmspin, container1,
          newsmspin, oldsmspin);
    }
    // Only reached by a break; getResourceName resolves the stored id into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
