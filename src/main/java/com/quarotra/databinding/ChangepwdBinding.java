/*
 * Inflates the changepwd resource and keeps typed references to a ScrollView, a Button, a
 * TextInputLayout, a LinearLayout container and three EditTexts, with the RelativeLayout root
 * reachable through getRoot. Both inflate overloads lead to bind, which searches the seven ids in
 * order and returns a complete binding or throws for the first view it cannot find.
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

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class ChangepwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnPwd;

  @NonNull
  public final TextInputLayout changepwdSmspin;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final EditText newpwd;

  @NonNull
  public final EditText oldpwd;

  @NonNull
  public final EditText smspin;

  /**
   * Private, and reached only from bind once every view has been found, so no field is null.
   */
  private ChangepwdBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnPwd, @NonNull TextInputLayout changepwdSmspin,
      @NonNull LinearLayout container1, @NonNull EditText newpwd, @NonNull EditText oldpwd,
      @NonNull EditText smspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnPwd = btnPwd;
    this.changepwdSmspin = changepwdSmspin;
    this.container1 = container1;
    this.newpwd = newpwd;
    this.oldpwd = oldpwd;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangepwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, is returned and bound;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.changepwd, parent, false);
    // With true, parent is dereferenced by addView, so a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangepwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go from Scroll to smspin and stop at the first null; if container1 and newpwd are
    // both missing, only container1 is reported.
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_pwd;
      Button btnPwd = rootView.findViewById(id);
      if (btnPwd == null) {
        break missingId;
      }

      id = R.id.changepwd_smspin;
      // The generic lookup casts to TextInputLayout on assignment, so a view of another type with
      // this id throws ClassCastException here.
      TextInputLayout changepwdSmspin = rootView.findViewById(id);
      if (changepwdSmspin == null) {
        break missingId;
      }

      id = R.id.container1;
      // container1 is typed LinearLayout while the root is a RelativeLayout, so the two casts
      // check different views.
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.newpwd;
      EditText newpwd = rootView.findViewById(id);
      if (newpwd == null) {
        break missingId;
      }

      id = R.id.oldpwd;
      EditText oldpwd = rootView.findViewById(id);
      if (oldpwd == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = rootView.findViewById(id);
      if (smspin == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a RelativeLayout.
      return new ChangepwdBinding((RelativeLayout) rootView, Scroll, btnPwd, changepwdSmspin,
          container1, newpwd, oldpwd, smspin);
    }
    // id holds the id of the failed lookup, which getResourceName turns into package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
