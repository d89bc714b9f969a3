/*
 * Binds seventeen views of the prepaid layout under a RelativeLayout root. They include the
 * oprList spinner, three EditText inputs, a TextInputLayout, a RadioGroup with two RadioButtons,
 * and the btnRoffer, button4 and viewPlans buttons. inflate creates the tree and forwards it to
 * bind. bind looks up every id, stops with NullPointerException at the first one missing, and then
 * builds the instance through the private constructor. The fields are final and set once, so the
 * binding holds the views of the tree it was given and is never re-pointed.
 */
package com.quarotra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.R;

/**
 * View binding for the {@code prepaid} layout.
 */
public final class PrepaidBinding implements ViewBinding {
    /**
     * getRoot returns this field unchanged; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnRoffer;
    @NonNull
    public final Button button4;
    @NonNull
    public final LinearLayout container1;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView note;
    /**
     * The field here is opername, all lower case. The postpaid binding uses oprName for its label,
     * so code shared between the two screens cannot use one field name for both.
     */
    @NonNull
    public final TextView opername;
    @NonNull
    public final Spinner oprList;
    @NonNull
    public final EditText pAmount;
    @NonNull
    public final EditText pCustomermobile;
    @NonNull
    public final EditText pPin;
    @NonNull
    public final TextInputLayout pin;
    /**
     * radio0 and radio1 are bound by their own ids. bind does not check that they belong to
     * radioGroup1, only that each exists somewhere under the root.
     */
    @NonNull
    public final RadioButton radio0;
    @NonNull
    public final RadioButton radio1;
    @NonNull
    public final RadioGroup radioGroup1;
    @NonNull
    public final LinearLayout rtypeRadio;
    @NonNull
    public final TextView txtcusNum;
    @NonNull
    public final Button viewPlans;

    /**
     * The constructor is private, so only bind calls it. Its eighteen parameters must stay in the
     * same order as the argument list at the end of bind.
     */
    private PrepaidBinding(
            @NonNull RelativeLayout rootView,
            @NonNull Button btnRoffer,
            @NonNull Button button4,
            @NonNull LinearLayout container1,
            @NonNull LinearLayout linearLayout,
            @NonNull TextView note,
            @NonNull TextView opername,
            @NonNull Spinner oprList,
            @NonNull EditText pAmount,
            @NonNull EditText pCustomermobile,
            @NonNull EditText pPin,
            @NonNull TextInputLayout pin,
            @NonNull RadioButton radio0,
            @NonNull RadioButton radio1,
            @NonNull RadioGroup radioGroup1,
            @NonNull LinearLayout rtypeRadio,
            @NonNull TextView txtcusNum,
            @NonNull Button viewPlans) {
        this.rootView = rootView;
        this.btnRoffer = btnRoffer;
        this.button4 = button4;
        this.container1 = container1;
        this.linearLayout = linearLayout;
        this.note = note;
        this.opername = opername;
        this.oprList = oprList;
        this.pAmount = pAmount;
        this.pCustomermobile = pCustomermobile;
        this.pPin = pPin;
        this.pin = pin;
        this.radio0 = radio0;
        this.radio1 = radio1;
        this.radioGroup1 = radioGroup1;
        this.rtypeRadio = rtypeRadio;
        this.txtcusNum = txtcusNum;
        this.viewPlans = viewPlans;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrepaidBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root's layout attributes produce no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrepaidBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that the returned view is the prepaid root and not the parent.
        // Attaching is done separately below, and it throws NullPointerException if attachToParent
        // is true while parent is null.
        View root = inflater.inflate(R.layout.prepaid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrepaidBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run in field order, and id is updated before each one, so the error names the
        // first missing id in that order.
        id = R.id.btnRoffer;
        Button btnRoffer = rootView.findViewById(id);
        if (btnRoffer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button4;
        Button button4 = rootView.findViewById(id);
        if (button4 == null) {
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

        id = R.id.opername;
        TextView opername = rootView.findViewById(id);
        if (opername == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.oprList;
        Spinner oprList = rootView.findViewById(id);
        if (oprList == null) {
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

        // Each RadioButton is found by its own id through a search of the whole tree, not through
        // radioGroup1.
        id = R.id.radio0;
        RadioButton radio0 = rootView.findViewById(id);
        if (radio0 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.radio1;
        RadioButton radio1 = rootView.findViewById(id);
        if (radio1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The group must be a RadioGroup, or any subclass of it, for the assignment to succeed.
        // Otherwise ClassCastException is thrown before the null check.
        id = R.id.radioGroup1;
        RadioGroup radioGroup1 = rootView.findViewById(id);
        if (radioGroup1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rtypeRadio;
        LinearLayout rtypeRadio = rootView.findViewById(id);
        if (rtypeRadio == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The layout id is txtcus_num, while the field is txtcusNum.
        id = R.id.txtcus_num;
        TextView txtcusNum = rootView.findViewById(id);
        if (txtcusNum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This is the last lookup, so a missing viewPlans is reported only when every earlier id
        // has been found.
        id = R.id.viewPlans;
        Button viewPlans = rootView.findViewById(id);
        if (viewPlans == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The RelativeLayout cast comes last, so a root of the wrong type surfaces only after all
        // seventeen ids resolve. Several arguments share a type, so reordering them would compile
        // but bind the wrong views.
        return new PrepaidBinding((RelativeLayout) rootView, btnRoffer, button4, container1, linearLayout, note, opername, oprList, pAmount, pCustomermobile, pPin, pin, radio0, radio1, radioGroup1, rtypeRadio, txtcusNum, viewPlans);
    }
}
