/*
 * Binds the memberledger layout, rooted in a RelativeLayout, to nine typed views: an
 * AutoCompleteTextView, a Button, a LinearLayout, a ScrollView, two TextViews and three TableRows.
 * The inflate overloads build the tree and pass it to bind. bind resolves each id in order and
 * returns one immutable holder, or throws with the first missing id's resource name.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MemberledgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView1;

  @NonNull
  public final Button btn;

  @NonNull
  public final LinearLayout container1;

  /**
   * Declared as the framework ScrollView. The layout must use that class, or a subclass, at this
   * id, or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollView frameMember1;

  @NonNull
  public final TextView setLedgerFromdate;

  @NonNull
  public final TextView setLedgerTodate;

  /**
   * tableRow2, tableRow3 and tableRow4 each have their own required lookup; removing any one from
   * the layout makes every bind call throw.
   */
  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  /**
   * Reached only from bind once all nine views were found, so no field is null, and none changes
   * after construction.
   */
  private MemberledgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView1, @NonNull Button btn,
      @NonNull LinearLayout container1, @NonNull ScrollView frameMember1,
      @NonNull TextView setLedgerFromdate, @NonNull TextView setLedgerTodate,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow3, @NonNull TableRow tableRow4) {
    this.rootView = rootView;
    this.autoCompleteTextView1 = autoCompleteTextView1;
    this.btn = btn;
    this.container1 = container1;
    this.frameMember1 = frameMember1;
    this.setLedgerFromdate = setLedgerFromdate;
    this.setLedgerTodate = setLedgerTodate;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberledgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. A true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.memberledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberledgerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If setLedgerFromdate is found but setLedgerTodate is not, the
    // break leaves id at R.id.setLedgerTodate and the exception names that entry.
    missingId: {
      id = R.id.autoCompleteTextView1;
      AutoCompleteTextView autoCompleteTextView1 = rootView.findViewById(id);
      if (autoCompleteTextView1 == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.frameMember1;
      ScrollView frameMember1 = rootView.findViewById(id);
      if (frameMember1 == null) {
        break missingId;
      }

      id = R.id.setLedgerFromdate;
      TextView setLedgerFromdate = rootView.findViewById(id);
      if (setLedgerFromdate == null) {
        break missingId;
      }

      id = R.id.setLedgerTodate;
      TextView setLedgerTodate = rootView.findViewById(id);
      if (setLedgerTodate == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.tableRow4;
      TableRow tableRow4 = rootView.findViewById(id);
      if (tableRow4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new MemberledgerBinding((RelativeLayout) rootView, autoCompleteTextView1, btn,
          container1, frameMember1, setLedgerFromdate, setLedgerTodate, tableRow2, tableRow3,
          tableRow4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
