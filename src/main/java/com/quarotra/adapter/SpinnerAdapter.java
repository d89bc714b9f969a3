package com.quarotra.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/** A spinner of plain labels, each shown in the given text view of the row layout. */
public class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, int layoutResourceId, int textViewResourceId, ArrayList<String> data) {
        super(context, layoutResourceId, textViewResourceId, data);
    }
}
