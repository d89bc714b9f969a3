package com.allattentionhere.fabulousfilter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the FabulousFilter library's filter sheet root, which no package registry serves. It lets
 * the recharge report filter layout inflate.
 */
public class AAH_FilterView extends FrameLayout {
    public AAH_FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
