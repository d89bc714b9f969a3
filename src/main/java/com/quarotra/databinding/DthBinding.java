/*
 * Binds the dth layout, a RelativeLayout root with eighteen required child views: buttons, a
 * Spinner, text fields, a TextInputLayout, a RadioGroup with two RadioButtons, and several
 * containers. The inflate overloads create the tree and call bind, which resolves each child by ID
 * in a fixed order and stops at the first one that is absent. Callers then read and wire the views
 * through the public final fields; rootView stays private and is exposed through getRoot.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class DthBinding implements ViewBinding {
  /**
   * The top-level view returned by getRoot. It is the same object bind receives, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHeavyrefesh;

  @NonNull
  public final Button button4;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final Button infoBtn;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView note;

  @NonNull
  public final ImageView oprImage;

  @NonNull
  public final Spinner oprList;

  @NonNull
  public final TextView oprName;

  @NonNull
  public final EditText pAmount;

  @NonNull
  public final EditText pCustomermobile;

  @NonNull
  public final EditText pPin;

  /**
   * pin is a TextInputLayout and pPin is an EditText, each found by its own ID. Neither field is
   * derived from the other.
   */
  @NonNull
  public final TextInputLayout pin;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  /**
   * radio0 and radio1 are looked up from the root independently of radioGroup1, so the binding
   * does not check that they sit inside that group.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final LinearLayout rtypeRadio;

  @NonNull
  public final TextView txtcusNum;

  private DthBinding(@NonNull RelativeLayout rootView, @NonNull Button btnHeavyrefesh,
      @NonNull Button button4, @NonNull LinearLayout container1, @NonNull Button infoBtn,
      @NonNull LinearLayout linearLayout, @NonNull TextView note, @NonNull ImageView oprImage,
      @NonNull Spinner oprList, @NonNull TextView oprName, @NonNull EditText pAmount,
      @NonNull EditText pCustomermobile, @NonNull EditText pPin, @NonNull TextInputLayout pin,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioGroup radioGroup1,
      @NonNull LinearLayout rtypeRadio, @NonNull TextView txtcusNum) {
    this.rootView = rootView;
    this.btnHeavyrefesh = btnHeavyrefesh;
    this.button4 = button4;
    this.container1 = container1;
    this.infoBtn = infoBtn;
    this.linearLayout = linearLayout;
    this.note = note;
    this.oprImage = oprImage;
    this.oprList = oprList;
    this.oprName = oprName;
    this.pAmount = pAmount;
    this.pCustomermobile = pCustomermobile;
    this.pPin = pPin;
    this.pin = pin;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radioGroup1 = radioGroup1;
    this.rtypeRadio = rtypeRadio;
    this.txtcusNum = txtcusNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated unattached; the parent argument only shapes its layout
    // parameters. When attachToParent is true, addView attaches it, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DthBinding bind(@NonNull View rootView) {

    // id is written before each lookup and read only after the labeled block, where it names the
    // child that was not found.
    int id;
    missingId: {
      // Checks run top to bottom. If both btn_heavyrefesh and txtcus_num were missing, only
      // btn_heavyrefesh would appear in the exception, and fixing it would surface txtcus_num on
      // the next bind.
      id = R.id.btn_heavyrefesh;
      Button btnHeavyrefesh = rootView.findViewById(id);
      if (btnHeavyrefesh == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      id = R.id.oprList;
      // oprList is assigned to a Spinner local. If the view under that ID has another type, the
      // assignment fails with ClassCastException rather than the missing-view message.
      Spinner oprList = rootView.findViewById(id);
      if (oprList == null) {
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

      id = R.id.pCustomermobile;
      EditText pCustomermobile = rootView.findViewById(id);
      if (pCustomermobile == null) {
        break missingId;
      }

      id = R.id.pPin;
      EditText pPin = rootView.findViewById(id);
      if (pPin == null) {
        break missingId;
      }

      id = R.id.pin;
      TextInputLayout pin = rootView.findViewById(id);
      if (pin == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rtypeRadio;
      LinearLayout rtypeRadio = rootView.findViewById(id);
      if (rtypeRadio == null) {
        break missingId;
      }

      id = R.id.txtcus_num;
      TextView txtcusNum = rootView.findViewById(id);
      if (txtcusNum == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The root cast throws ClassCastException
      // if the view passed to bind is not a RelativeLayout.
      return new DthBinding((RelativeLayout) rootView, btnHeavyrefesh, button4, container1,
          infoBtn, linearLayout, note, oprImage, oprList, oprName, pAmount, pCustomermobile, pPin,
          pin, radio0, radio1, radioGroup1, rtypeRadio, txtcusNum);
    }
    // The numeric ID is turned into its resource name, so the NullPointerException message says
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
