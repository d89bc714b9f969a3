/*
 * Behaves as a plain RelativeLayout; its only constructor is the attribute-set one that XML
 * inflation uses.
 */
package com.quarotra.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** Root of the chat screen (chat_activity_main). */
public class SizeNotifierRelativeLayout extends RelativeLayout {
    public SizeNotifierRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
