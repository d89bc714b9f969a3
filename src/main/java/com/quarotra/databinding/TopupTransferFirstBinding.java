/*
 * Binds the topup_transfer_first layout, whose RelativeLayout root holds a LinearLayout container,
 * a RecyclerView and an EditText. The root is exposed twice: through getRoot and through the
 * reportLayout field, which refers to the same object. Each inflate overload builds the view tree
 * and hands it to bind, which checks the three children and constructs the instance.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

public final class TopupTransferFirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final RecyclerView listMemberlist;

  @NonNull
  public final EditText membercode;

  /**
   * The same object as rootView. bind assigns it by casting the root, not by a child lookup.
   */
  @NonNull
  public final RelativeLayout reportLayout;

  private TopupTransferFirstBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container1, @NonNull RecyclerView listMemberlist,
      @NonNull EditText membercode, @NonNull RelativeLayout reportLayout) {
    this.rootView = rootView;
    this.container1 = container1;
    this.listMemberlist = listMemberlist;
    this.membercode = membercode;
    this.reportLayout = reportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopupTransferFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopupTransferFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so bind receives this layout's root. The parent, when given, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.topup_transfer_first, parent, false);
    // Throws NullPointerException when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopupTransferFirstBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.container1;
      LinearLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.listMemberlist;
      RecyclerView listMemberlist = rootView.findViewById(id);
      if (listMemberlist == null) {
        break missingId;
      }

      id = R.id.membercode;
      EditText membercode = rootView.findViewById(id);
      if (membercode == null) {
        break missingId;
      }

      // There is no findViewById here: the root itself serves as reportLayout, so this step never
      // breaks out to the missing-view path.
      RelativeLayout reportLayout = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout has already thrown ClassCastException at the
      // reportLayout cast above, so this second cast cannot fail.
      return new TopupTransferFirstBinding((RelativeLayout) rootView, container1, listMemberlist,
          membercode, reportLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
