/*
 * Wraps the pdflist_row layout, which is a LinearLayout root with one required TextView,
 * pdffileName. inflate builds the row and hands it to bind. bind finds the TextView or throws
 * NullPointerException naming the missing id, and only bind calls the private constructor.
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

/**
 * View binding for the {@code pdflist_row} layout.
 */
public final class PdflistRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView pdffileName;

    private PdflistRowBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView pdffileName) {
        this.rootView = rootView;
        this.pdffileName = pdffileName;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdflistRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdflistRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the returned view as the row itself, not the parent. The addView
        // below attaches it only on request, and with a null parent that call throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.pdflist_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdflistRowBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.pdffile_name;
        TextView pdffileName = rootView.findViewById(id);
        if (pdffileName == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to LinearLayout comes after the lookup, so a root of another type fails here
        // with ClassCastException.
        return new PdflistRowBinding((LinearLayout) rootView, pdffileName);
    }
}
