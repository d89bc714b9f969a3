package com.inqbarna.tablefixheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the TableFixHeaders library view (a table whose first row and column stay in place),
 * which no package registry serves. It lets the earning report layout inflate.
 */
public class TableFixHeaders extends FrameLayout {
    public TableFixHeaders(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
