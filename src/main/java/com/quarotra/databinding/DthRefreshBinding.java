/*
 * Binds the dth_refresh layout, a RelativeLayout root whose ten required children include a
 * ScrollView, buttons, text views, an image and two EditText inputs. The inflate overloads create
 * the tree and pass it to bind, which verifies each child in order and returns an instance only
 * when all are present.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class DthRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final EditText pAmount;

  /**
   * rootLayout is a ScrollView found by its own ID inside the tree; it is not the root. getRoot
   * returns the RelativeLayout instead.
   */
  @NonNull
  public final ScrollView rootLayout;

  @NonNull
  public final EditText txtcustomerid;

  private DthRefreshBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSubmit,
      @NonNull Button button4, @NonNull LinearLayout container1, @NonNull Button infoBtn,
      @NonNull TextView note, @NonNull ImageView oprImage, @NonNull TextView oprName,
      @NonNull EditText pAmount, @NonNull ScrollView rootLayout, @NonNull EditText txtcustomerid) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.button4 = button4;
    this.container1 = container1;
    this.infoBtn = infoBtn;
    this.note = note;
    this.oprImage = oprImage;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.rootLayout = rootLayout;
    this.txtcustomerid = txtcustomerid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only contributes layout parameters.
    // attachToParent true then calls addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dth_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthRefreshBinding bind(@NonNull View rootView) {

    int id;
    // Each failed lookup breaks out with id still set to that lookup, so the code after the block
    // knows which view to name. For example, a missing pAmount skips the rootLayout and
    // txtcustomerid checks entirely.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.info_btn;
      Button infoBtn = rootView.findViewById(id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.oprImage;
      ImageView oprImage = rootView.findViewById(id);
      if (oprImage == null) {
        break missingId;
      }

      id = R.id.oprName;
      TextView oprName = rootView.findViewById(id);
      if (oprName == null) {
        break missingId;
      }

      id = R.id.pAmount;
      EditText pAmount = rootView.findViewById(id);
      if (pAmount == null) {
        break missingId;
      }

      // The lookup searches the whole tree under rootView, so rootLayout may be nested at any
      // depth.
      id = R.id.rootLayout;
      ScrollView rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.txtcustomerid;
      EditText txtcustomerid = rootView.findViewById(id);
      if (txtcustomerid == null) {
        break missingId;
      }

      // Only reached after all ten lookups returned non-null views. The unchecked cast of the root
      // throws ClassCastException for a root that is not a RelativeLayout.
      return new DthRefreshBinding((RelativeLayout) rootView, btnSubmit, button4, container1,
          infoBtn, note, oprImage, oprName, pAmount, rootLayout, txtcustomerid);
    }
    // Missing views are reported as a NullPointerException carrying the resource name, for example
    // the name of txtcustomerid when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
