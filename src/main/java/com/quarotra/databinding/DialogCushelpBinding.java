/*
 * Binds the dialog_cushelp layout to typed final fields: a LinearLayout root that contains a
 * CardView and a RecyclerView. The inflate overloads create the tree and defer to bind, which
 * checks each required child before it builds the instance.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class DialogCushelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView reportHelplist;

  private DialogCushelpBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView reportHelplist) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.reportHelplist = reportHelplist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCushelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCushelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cushelp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCushelpBinding bind(@NonNull View rootView) {

    int id;
    // id always holds the ID being checked, so breaking out of this block leaves it naming the
    // lookup that failed. For example, if card_view is found but report_helplist is not, the
    // message below names report_helplist.
    missingId: {
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.report_helplist;
      RecyclerView reportHelplist = rootView.findViewById(id);
      if (reportHelplist == null) {
        break missingId;
      }

      // The root is cast without a check. A root that is not a LinearLayout throws
      // ClassCastException even when both children are present.
      return new DialogCushelpBinding((LinearLayout) rootView, cardView, reportHelplist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
