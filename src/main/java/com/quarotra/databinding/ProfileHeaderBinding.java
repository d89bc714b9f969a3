/*
 * Binds the profile_header layout, whose root LinearLayout is itself exposed as navHeader. Five
 * more views are found by id: four TextViews and the profilePic RoundedImage. inflate builds the
 * tree and forwards it to bind. bind casts the root first, then looks up each child id and throws
 * NullPointerException naming the first one missing. Only then does the private constructor store
 * the references, so every field is set once it exists.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quarotra.R;
import com.quarotra.RoundedImage;

/**
 * View binding for the {@code profile_header} layout.
 */
public final class ProfileHeaderBinding implements ViewBinding {
    /**
     * rootView and navHeader end up holding the same object, so getRoot and navHeader can be used
     * interchangeably.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Unlike the other fields, navHeader is not looked up by id. bind takes it from the root view
     * itself.
     */
    @NonNull
    public final LinearLayout navHeader;
    @NonNull
    public final TextView navHeaderEditProfile;
    @NonNull
    public final TextView navHeaderMobile;
    @NonNull
    public final TextView navHeaderName;
    @NonNull
    public final TextView navHeaderOutstanding;
    @NonNull
    public final TextView outstandingValue;
    @NonNull
    public final RoundedImage profilePic;

    /**
     * The constructor is private, so bind is its only caller. It receives the root twice, once as
     * rootView and once as navHeader.
     */
    private ProfileHeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout navHeader,
            @NonNull TextView navHeaderEditProfile,
            @NonNull TextView navHeaderMobile,
            @NonNull TextView navHeaderName,
            @NonNull TextView navHeaderOutstanding,
            @NonNull TextView outstandingValue,
            @NonNull RoundedImage profilePic) {
        this.rootView = rootView;
        this.navHeader = navHeader;
        this.navHeaderEditProfile = navHeaderEditProfile;
        this.navHeaderMobile = navHeaderMobile;
        this.navHeaderName = navHeaderName;
        this.navHeaderOutstanding = navHeaderOutstanding;
        this.outstandingValue = outstandingValue;
        this.profilePic = profilePic;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no LayoutParams are made from the root's layout attributes at
        // inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileHeaderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the returned view is the header root, which bind casts. The
        // addView call attaches it only when asked, and it throws NullPointerException if parent
        // is null.
        View root = inflater.inflate(R.layout.profile_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException immediately, before any missing id can be reported.
        LinearLayout navHeader = (LinearLayout) rootView;
        int id;

        // Lookups run in field order with id reassigned each time, so the error message names the
        // first missing id in that order.
        id = R.id.nav_header_edit_profile;
        TextView navHeaderEditProfile = rootView.findViewById(id);
        if (navHeaderEditProfile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.nav_header_mobile;
        TextView navHeaderMobile = rootView.findViewById(id);
        if (navHeaderMobile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.nav_header_name;
        TextView navHeaderName = rootView.findViewById(id);
        if (navHeaderName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.nav_header_outstanding;
        TextView navHeaderOutstanding = rootView.findViewById(id);
        if (navHeaderOutstanding == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.outstandingValue;
        TextView outstandingValue = rootView.findViewById(id);
        if (outstandingValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The view under profile_pic must be a RoundedImage. A plain ImageView under that id makes
        // this assignment throw ClassCastException.
        id = R.id.profile_pic;
        RoundedImage profilePic = rootView.findViewById(id);
        if (profilePic == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast again here, so rootView and navHeader receive the same object.
        return new ProfileHeaderBinding((LinearLayout) rootView, navHeader, navHeaderEditProfile, navHeaderMobile, navHeaderName, navHeaderOutstanding, outstandingValue, profilePic);
    }
}
