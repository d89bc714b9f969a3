/*
 * Holds the eight views of product_charge_list_layout under a LinearLayout root. Among them are
 * the productRecyclerview list, the imgCard and imgClose images and the tvCardname label. Both
 * inflate overloads end in bind. bind resolves each id under the root and throws
 * NullPointerException naming the first missing one, before the private constructor assigns the
 * fields. The class stores nothing beyond these references.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

/**
 * View binding for the {@code product_charge_list_layout} layout.
 */
public final class ProductChargeListLayoutBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the same view that was passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgCard;
    @NonNull
    public final ImageView imgClose;
    /**
     * layout and layout1 are both LinearLayout fields looked up by separate ids. Because they
     * share a type, they can be swapped in the constructor call without a compile error.
     */
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final RecyclerView productRecyclerview;
    @NonNull
    public final LinearLayout reportLayout;
    @NonNull
    public final TextView tvCardname;
    /**
     * viewline is typed as plain View, so bind accepts any widget under that id and can fail only
     * on its absence, never on its type.
     */
    @NonNull
    public final View viewline;

    /**
     * The constructor is private, so bind is its only caller, and the parameter order must match
     * bind's final call.
     */
    private ProductChargeListLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imgCard,
            @NonNull ImageView imgClose,
            @NonNull LinearLayout layout,
            @NonNull LinearLayout layout1,
            @NonNull RecyclerView productRecyclerview,
            @NonNull LinearLayout reportLayout,
            @NonNull TextView tvCardname,
            @NonNull View viewline) {
        this.rootView = rootView;
        this.imgCard = imgCard;
        this.imgClose = imgClose;
        this.layout = layout;
        this.layout1 = layout1;
        this.productRecyclerview = productRecyclerview;
        this.reportLayout = reportLayout;
        this.tvCardname = tvCardname;
        this.viewline = viewline;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProductChargeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root without LayoutParams until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProductChargeListLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so it returns the inflated root rather than the
        // parent. The addView call attaches it only on request, and it throws NullPointerException
        // if parent is null.
        View root = inflater.inflate(R.layout.product_charge_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductChargeListLayoutBinding bind(@NonNull View rootView) {
        int id;

        // findViewById searches the whole tree under the root. Assigning to ImageView throws
        // ClassCastException if the view under this id has another type.
        id = R.id.img_card;
        ImageView imgCard = rootView.findViewById(id);
        if (imgCard == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_close;
        ImageView imgClose = rootView.findViewById(id);
        if (imgClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout;
        LinearLayout layout = rootView.findViewById(id);
        if (layout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout1;
        LinearLayout layout1 = rootView.findViewById(id);
        if (layout1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // productRecyclerview must be a RecyclerView for the assignment to succeed. The binding
        // only holds the reference and sets no adapter or layout manager.
        id = R.id.product_recyclerview;
        RecyclerView productRecyclerview = rootView.findViewById(id);
        if (productRecyclerview == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.report_layout;
        LinearLayout reportLayout = rootView.findViewById(id);
        if (reportLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_cardname;
        TextView tvCardname = rootView.findViewById(id);
        if (tvCardname == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.viewline;
        View viewline = rootView.findViewById(id);
        if (viewline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only after all eight lookups pass, so a wrong root type
        // shows up last.
        return new ProductChargeListLayoutBinding((LinearLayout) rootView, imgCard, imgClose, layout, layout1, productRecyclerview, reportLayout, tvCardname, viewline);
    }
}
