/*
 * Binds a list of items to a spinner or list, each row showing one string that the subclass
 * derives from its item; the same layout and binding serve both the closed view and the drop-down.
 */
package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.R;

import java.util.ArrayList;

/** A choice whose rows each show one item's name, in the row layout's desc text. */
public abstract class AdapterNameRow<T> extends ArrayAdapter<T> {
    private final int layoutResourceId;

    protected AdapterNameRow(Context context, int layoutResourceId, ArrayList<T> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    protected abstract String name(T item);

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Inflates only when no recycled row is given; attachToRoot is false because the parent
        // view adds the row itself, and the text is set on every call so a recycled row shows the
        // current item.
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(name(getItem(position)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        return getView(position, row, parent);
    }
}
