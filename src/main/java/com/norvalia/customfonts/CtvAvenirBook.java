package com.norvalia.customfonts;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Text view of the report rows (offline_report_row). */
public class CtvAvenirBook extends AppCompatTextView {
    public CtvAvenirBook(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
