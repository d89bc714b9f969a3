package com.norvalia.AdapterLib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvalia.BeansLib.StateData;
import com.norvalia.R;

import java.util.ArrayList;

/** The state choice of a registration: each row shows a state's name. */
public class SPStateAdapter extends ArrayAdapter<StateData> {
    private final int layoutResourceId;

    public SPStateAdapter(Context context, int layoutResourceId, ArrayList<StateData> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
        }
        ((TextView) row.findViewById(R.id.desc)).setText(getItem(position).getStateName());
        return row;
    }

    @Override
    public View getDropDownView(int position, View row, ViewGroup parent) {
        return getView(position, row, parent);
    }
}
