/*
 * Holds direct references to the seven views of the payucharge_details_item layout, whose root is
 * a RelativeLayout. A caller gets an instance in one of two ways: inflate builds the view tree,
 * optionally adds it to a parent and passes it to bind, or the caller passes an existing tree to
 * bind. bind looks up every required id and stops at the first one that is absent, so any instance
 * that is built has all of its fields set. Beyond these final references the class keeps no state.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

/**
 * View binding for the {@code payucharge_details_item} layout.
 */
public final class PayuchargeDetailsItemBinding implements ViewBinding {
    /**
     * getRoot returns this field, and it is the same object that was passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView chgdamt;
    @NonNull
    public final TextView chgtype;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final TextView maxamt;
    @NonNull
    public final TextView subtype;
    @NonNull
    public final TextView viewcharges;

    /**
     * The constructor is private, so bind is the only caller, and each argument has already passed
     * its null check there.
     */
    private PayuchargeDetailsItemBinding(
            @NonNull RelativeLayout rootView,
            @NonNull TextView chgdamt,
            @NonNull TextView chgtype,
            @NonNull ImageView image,
            @NonNull LinearLayout layout1,
            @NonNull TextView maxamt,
            @NonNull TextView subtype,
            @NonNull TextView viewcharges) {
        this.rootView = rootView;
        this.chgdamt = chgdamt;
        this.chgtype = chgtype;
        this.image = image;
        this.layout1 = layout1;
        this.maxamt = maxamt;
        this.subtype = subtype;
        this.viewcharges = viewcharges;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayuchargeDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater builds no LayoutParams from the root's layout
        // attributes, so the container that later receives the view sets its size.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayuchargeDetailsItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, because with true
        // the inflater would return the parent instead of the inflated view that bind needs. The
        // parent is still used to build LayoutParams. If attachToParent is true and parent is
        // null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.payucharge_details_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayuchargeDetailsItemBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup, so the error message names the id being checked at
        // that point. Lookups run in field order, so when several views are absent, the first one
        // in that order is the one reported.
        id = R.id.chgdamt;
        // findViewById searches the root and all of its descendants. Its result is assigned
        // directly to TextView, so a view of another type under this id throws ClassCastException
        // instead of failing the null check.
        TextView chgdamt = rootView.findViewById(id);
        if (chgdamt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.chgtype;
        TextView chgtype = rootView.findViewById(id);
        if (chgtype == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image;
        ImageView image = rootView.findViewById(id);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout1;
        LinearLayout layout1 = rootView.findViewById(id);
        if (layout1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.maxamt;
        TextView maxamt = rootView.findViewById(id);
        if (maxamt == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.subtype;
        TextView subtype = rootView.findViewById(id);
        if (subtype == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewcharges;
        TextView viewcharges = rootView.findViewById(id);
        if (viewcharges == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast runs only after every lookup succeeds. A root that is not a RelativeLayout
        // therefore throws ClassCastException only when all seven ids are found.
        return new PayuchargeDetailsItemBinding((RelativeLayout) rootView, chgdamt, chgtype, image, layout1, maxamt, subtype, viewcharges);
    }
}
