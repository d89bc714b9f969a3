/*
 * Gives typed access to thirteen views of the postpaid layout under a RelativeLayout root: two
 * buttons, the oprList spinner, three EditText inputs, a TextInputLayout, containers and labels. A
 * caller either gets an instance from inflate, which inflates the layout, attaches it to the
 * parent only when asked and passes the new tree to bind, or calls bind directly on a tree
 * inflated elsewhere. bind resolves every id below the root and throws on the first one that is
 * absent. Only after that does it call the private constructor, so every public field is non-null
 * for the life of the instance.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

/**
 * View binding for the {@code postpaid} layout.
 */
public final class PostpaidBinding implements ViewBinding {
    /**
     * This field is exposed only through getRoot, and it is the view given to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRoffer;
    @NonNull
    public final Button button2;
    @NonNull
    public final LinearLayout container1;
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
     * Because this field is typed as the Material TextInputLayout, the view under this id must be
     * one. A plain layout under the same id makes the assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextInputLayout pin;
    @NonNull
    public final TextView txtcusNum;

    /**
     * The constructor is private, so it only assigns values that bind has already checked. The
     * parameter order must match the call at the end of bind.
     */
    private PostpaidBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnRoffer,
            @NonNull Button button2,
            @NonNull LinearLayout container1,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView note,
            @NonNull ImageView oprImage,
            @NonNull Spinner oprList,
            @NonNull TextView oprName,
            @NonNull EditText pAmount,
            @NonNull EditText pCustomermobile,
            @NonNull EditText pPin,
            @NonNull TextInputLayout pin,
            @NonNull TextView txtcusNum) {
        this.rootView = rootView;
        this.btnRoffer = btnRoffer;
        this.button2 = button2;
        this.container1 = container1;
        this.linearLayout = linearLayout;
        this.note = note;
        this.oprImage = oprImage;
        this.oprList = oprList;
        this.oprName = oprName;
        this.pAmount = pAmount;
        this.pCustomermobile = pCustomermobile;
        this.pPin = pPin;
        this.pin = pin;
        this.txtcusNum = txtcusNum;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PostpaidBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes yield no LayoutParams until some
        // container adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PostpaidBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the postpaid root itself, which bind
        // needs to cast. The parent, if given, only supplies LayoutParams. If attachToParent is
        // true and parent is null, the addView call throws NullPointerException.
        View root = inflater.inflate(R.layout.postpaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PostpaidBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each error message reports the id checked
        // at the moment of failure.
        int id;

        // findViewById searches the root and all of its descendants, so a view can sit at any
        // depth. The result is assigned directly to Button, so a view of another type under this
        // id throws ClassCastException rather than reaching the null check.
        id = R.id.btnRoffer;
        Button btnRoffer = rootView.findViewById(id);
        if (btnRoffer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button2;
        Button button2 = rootView.findViewById(id);
        if (button2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.container1;
        LinearLayout container1 = rootView.findViewById(id);
        if (container1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.linearLayout;
        LinearLayout linearLayout = rootView.findViewById(id);
        if (linearLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.note;
        TextView note = rootView.findViewById(id);
        if (note == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.oprImage;
        ImageView oprImage = rootView.findViewById(id);
        if (oprImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // oprList must be a Spinner, or any subclass of it, for this assignment to succeed.
        id = R.id.oprList;
        Spinner oprList = rootView.findViewById(id);
        if (oprList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.oprName;
        TextView oprName = rootView.findViewById(id);
        if (oprName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pAmount;
        EditText pAmount = rootView.findViewById(id);
        if (pAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pCustomermobile;
        EditText pCustomermobile = rootView.findViewById(id);
        if (pCustomermobile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pPin;
        EditText pPin = rootView.findViewById(id);
        if (pPin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.pin;
        TextInputLayout pin = rootView.findViewById(id);
        if (pin == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The id is txtcus_num, with an underscore, while the field is txtcusNum. Searching the
        // layout for the field name alone will not find it.
        id = R.id.txtcus_num;
        TextView txtcusNum = rootView.findViewById(id);
        if (txtcusNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Several arguments share a type (Button, LinearLayout, TextView, EditText). Swapping two
        // of the same type would still compile but bind the wrong views, so this order must follow
        // the constructor. The RelativeLayout cast runs only after all thirteen lookups succeed.
        return new PostpaidBinding((RelativeLayout) rootView, btnRoffer, button2, container1, linearLayout, note, oprImage, oprList, oprName, pAmount, pCustomermobile, pPin, pin, txtcusNum);
    }
}
