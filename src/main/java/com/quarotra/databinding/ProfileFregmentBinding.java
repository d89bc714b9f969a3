/*
 * Binds the profile_fregment layout, whose root is a NestedScrollView holding a CardView, the
 * footerLogin and logout TextViews, and the manuList RecyclerView. inflate inflates the layout,
 * attaches it to the parent only when asked, and forwards it to bind. bind looks up the four ids
 * and throws NullPointerException on the first one missing before the private constructor stores
 * them, so every field is non-null.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;

/**
 * View binding for the {@code profile_fregment} layout.
 */
public final class ProfileFregmentBinding implements ViewBinding {
    /**
     * getRoot is typed as NestedScrollView, unlike the other bindings here, so callers receive the
     * scroll container directly.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView footerLogin;
    @NonNull
    public final TextView logout;
    @NonNull
    public final RecyclerView manuList;

    private ProfileFregmentBinding(
            @NonNull NestedScrollView rootView,
            @NonNull CardView cardView,
            @NonNull TextView footerLogin,
            @NonNull TextView logout,
            @NonNull RecyclerView manuList) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.footerLogin = footerLogin;
        this.logout = logout;
        this.manuList = manuList;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileFregmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no LayoutParams from its layout attributes until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileFregmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the NestedScrollView as the returned view, which bind then casts.
        // With attachToParent true and a null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.profile_fregment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileFregmentBinding bind(@NonNull View rootView) {
        int id;

        // id is reassigned before each lookup so that the error message names the id that failed.
        // A view of the wrong type under this id throws ClassCastException on assignment.
        id = R.id.card_view;
        CardView cardView = rootView.findViewById(id);
        if (cardView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.footer_login;
        TextView footerLogin = rootView.findViewById(id);
        if (footerLogin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.logout;
        TextView logout = rootView.findViewById(id);
        if (logout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The id is manu_list; the field is manuList.
        id = R.id.manu_list;
        RecyclerView manuList = rootView.findViewById(id);
        if (manuList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast runs after all four lookups, so a root that is not a NestedScrollView throws
        // ClassCastException only once every id has been found.
        return new ProfileFregmentBinding((NestedScrollView) rootView, cardView, footerLogin, logout, manuList);
    }
}
