/*
 * Binds the views of the login layout to final fields under a RelativeLayout root. inflate creates
 * the tree and hands it to bind. bind looks up each of the ten child views by ID in declaration
 * order and throws a NullPointerException naming the first one absent. Only when all are found
 * does it build the binding, whose getRoot returns the view that bind received.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btn;

  /**
   * bind casts this view to AppCompatCheckBox, so the inflated view must be that class or a
   * subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox chkRem;

  /**
   * A RelativeLayout distinct from rootView, found by its own ID. It shares the root's type, so
   * the two are easy to swap in the constructor call.
   */
  @NonNull
  public final RelativeLayout cvOneLogin;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final ImageView itemImage;

  /**
   * password and username are both EditTexts. password comes before username in the constructor,
   * and swapping them would compile silently and bind each field to the other view.
   */
  @NonNull
  public final EditText password;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtWhatsapp;

  @NonNull
  public final EditText username;

  /**
   * Private, so every instance comes from bind after all null checks pass. The argument order must
   * match the call in bind.
   */
  private LoginBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btn, @NonNull AppCompatCheckBox chkRem, @NonNull RelativeLayout cvOneLogin,
      @NonNull TextView forgotPassword, @NonNull ImageView itemImage, @NonNull EditText password,
      @NonNull TextView tvVersion, @NonNull TextView txtWhatsapp, @NonNull EditText username) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btn = btn;
    this.chkRem = chkRem;
    this.cvOneLogin = cvOneLogin;
    this.forgotPassword = forgotPassword;
    this.itemImage = itemImage;
    this.password = password;
    this.tvVersion = tvVersion;
    this.txtWhatsapp = txtWhatsapp;
    this.username = username;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the root its layout parameters without attaching it. Attaching is done by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the ID of the failed
    // lookup.
    int id;
    // Each null check leaves this block early and skips the constructor. All ten lookups must
    // succeed for the binding to be built.
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = (ScrollView) rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = (Button) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.chkRem;
      AppCompatCheckBox chkRem = (AppCompatCheckBox) rootView.findViewById(id);
      if (chkRem == null) {
        break missingId;
      }

      id = R.id.cv_one_login;
      RelativeLayout cvOneLogin = (RelativeLayout) rootView.findViewById(id);
      if (cvOneLogin == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      TextView forgotPassword = (TextView) rootView.findViewById(id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = (EditText) rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txt_whatsapp;
      TextView txtWhatsapp = (TextView) rootView.findViewById(id);
      if (txtWhatsapp == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = (EditText) rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      // The root cast runs last, so a root of the wrong type throws ClassCastException only after
      // every child view was found.
      return new LoginBinding((RelativeLayout) rootView, Scroll, btn, chkRem, cvOneLogin,
          forgotPassword, itemImage, password, tvVersion, txtWhatsapp, username);
    }
    // Example: if Scroll, btn and chkRem are found but cv_one_login is not, id holds
    // R.id.cv_one_login, and the message names it. Later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
