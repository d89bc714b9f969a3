/*
 * Inflates the changemobno resource and keeps typed references to a ScrollView, a Button, a
 * TextInputLayout and three EditTexts, with the LinearLayout root reachable through getRoot. The
 * inflate overloads end in bind, which checks the six ids in order and either builds the binding
 * or throws naming the first missing one.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

public final class ChangemobnoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name follows the id Scroll as it stands, so it reads like a type but is an
   * instance field.
   */
  @NonNull
  public final ScrollView Scroll;

  @NonNull
  public final Button btnChangemobno;

  @NonNull
  public final TextInputLayout changemobSmspin;

  @NonNull
  public final EditText newmobno;

  @NonNull
  public final EditText oldmobno;

  @NonNull
  public final EditText smspin;

  /**
   * Only bind calls this, after checking each view for null, so all six fields are set.
   */
  private ChangemobnoBinding(@NonNull LinearLayout rootView, @NonNull ScrollView Scroll,
      @NonNull Button btnChangemobno, @NonNull TextInputLayout changemobSmspin,
      @NonNull EditText newmobno, @NonNull EditText oldmobno, @NonNull EditText smspin) {
    this.rootView = rootView;
    this.Scroll = Scroll;
    this.btnChangemobno = btnChangemobno;
    this.changemobSmspin = changemobSmspin;
    this.newmobno = newmobno;
    this.oldmobno = oldmobno;
    this.smspin = smspin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangemobnoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangemobnoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps the returned view the layout root that bind expects,
    // while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.changemobno, parent, false);
    // parent must be non-null when this is true, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangemobnoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each id is stored before its lookup so that the code after the block can report the exact
    // view that was absent.
    missingId: {
      id = R.id.Scroll;
      ScrollView Scroll = rootView.findViewById(id);
      if (Scroll == null) {
        break missingId;
      }

      id = R.id.btn_changemobno;
      Button btnChangemobno = rootView.findViewById(id);
      if (btnChangemobno == null) {
        break missingId;
      }

      id = R.id.changemob_smspin;
      // TextInputLayout comes from the Material components library; a view with this id of another
      // type throws ClassCastException at this assignment.
      TextInputLayout changemobSmspin = rootView.findViewById(id);
      if (changemobSmspin == null) {
        break missingId;
      }

      id = R.id.newmobno;
      EditText newmobno = rootView.findViewById(id);
      if (newmobno == null) {
        break missingId;
      }

      id = R.id.oldmobno;
      EditText oldmobno = rootView.findViewById(id);
      if (oldmobno == null) {
        break missingId;
      }

      id = R.id.smspin;
      EditText smspin = rootView.findViewById(id);
      if (smspin == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a LinearLayout.
      return new ChangemobnoBinding((LinearLayout) rootView, Scroll, btnChangemobno,
          changemobSmspin, newmobno, oldmobno, smspin);
    }
    // Reached only after a break, so id names the lookup that returned null, resolved to
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
