/*
 * Gives typed access to the eleven views of the memberlist_custom_row layout under a
 * RelativeLayout root: eight text views, a button, a table and a table row. The private
 * constructor only stores references, so all checking happens in bind, and both inflate overloads
 * end there. Each field is final and set once, so a binding keeps the views found at bind time and
 * does not follow later changes to the hierarchy.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class MemberlistCustomRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TableLayout cardTable2;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView dmrBal;

  @NonNull
  public final TableRow dmrRow;

  @NonNull
  public final TextView firmname;

  @NonNull
  public final TextView membercode;

  @NonNull
  public final TextView membername;

  @NonNull
  public final TextView mobNo;

  @NonNull
  public final TextView patternText;

  @NonNull
  public final Button topuptrans;

  private MemberlistCustomRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView balance,
      @NonNull TableLayout cardTable2, @NonNull TextView discount, @NonNull TextView dmrBal,
      @NonNull TableRow dmrRow, @NonNull TextView firmname, @NonNull TextView membercode,
      @NonNull TextView membername, @NonNull TextView mobNo, @NonNull TextView patternText,
      @NonNull Button topuptrans) {
    this.rootView = rootView;
    this.balance = balance;
    this.cardTable2 = cardTable2;
    this.discount = discount;
    this.dmrBal = dmrBal;
    this.dmrRow = dmrRow;
    this.firmname = firmname;
    this.membercode = membercode;
    this.membername = membername;
    this.mobNo = mobNo;
    this.patternText = patternText;
    this.topuptrans = topuptrans;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberlistCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through a separate addView keeps the return value of inflate as the inflated root
    // itself; inflating with attach set to true would return the parent instead, and bind needs
    // the row's own root.
    View root = inflater.inflate(R.layout.memberlist_custom_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberlistCustomRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.balance;
      // findViewById searches the root and all of its descendants, so a view with this id anywhere
      // in the row's tree satisfies the check.
      TextView balance = rootView.findViewById(id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cardTable2;
      TableLayout cardTable2 = rootView.findViewById(id);
      if (cardTable2 == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.dmr_bal;
      TextView dmrBal = rootView.findViewById(id);
      if (dmrBal == null) {
        break missingId;
      }

      id = R.id.dmr_row;
      TableRow dmrRow = rootView.findViewById(id);
      if (dmrRow == null) {
        break missingId;
      }

      id = R.id.firmname;
      TextView firmname = rootView.findViewById(id);
      if (firmname == null) {
        break missingId;
      }

      id = R.id.membercode;
      TextView membercode = rootView.findViewById(id);
      if (membercode == null) {
        break missingId;
      }

      id = R.id.membername;
      TextView membername = rootView.findViewById(id);
      if (membername == null) {
        break missingId;
      }

      id = R.id.mobNo;
      TextView mobNo = rootView.findViewById(id);
      if (mobNo == null) {
        break missingId;
      }

      id = R.id.pattern_text;
      TextView patternText = rootView.findViewById(id);
      if (patternText == null) {
        break missingId;
      }

      id = R.id.topuptrans;
      Button topuptrans = rootView.findViewById(id);
      if (topuptrans == null) {
        break missingId;
      }

      // If the row layout lacks only pattern_text, the nine lookups before it succeed, id still
      // holds R.id.pattern_text at the break, and the thrown message names that id; no binding is
      // returned from a partial tree.
      return new MemberlistCustomRowBinding((RelativeLayout) rootView, balance, cardTable2,
          discount, dmrBal, dmrRow, firmname, membercode, membername, mobNo, patternText,
          topuptrans);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
