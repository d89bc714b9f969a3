/*
 * Builds a spinner's list with the hint as row 0, followed by the given values. Each selected
 * position is therefore one higher than the matching index into values.
 */
package com.norvalia.CustomSpinners;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

/** A spinner whose first row is a hint (e.g. "--- Select Remark ---") above its values. */
public class CustomSpinner extends AppCompatSpinner {
    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initializeStringValues(String[] values, String hint) {
        // The array has one extra slot for the hint. For example, three values make a four-row
        // array in which rows 1 to 3 hold values 0 to 2. A null values array throws
        // NullPointerException here.
        String[] rows = new String[values.length + 1];
        rows[0] = hint;
        System.arraycopy(values, 0, rows, 1, values.length);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, rows);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        setAdapter(adapter);
    }
}
