package com.dx.dxloadingbutton.lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Stand-in for the DxLoadingButton library (not served by any package registry): a button that is disabled
 * while it loads and shows how the load ended.
 */
public class LoadingButton extends AppCompatButton {
    private CharSequence label;

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = getText();
    }

    public void startLoading() {
        label = getText();
        setEnabled(false);
        setText("...");
    }

    public void loadingSuccessful() {
        setEnabled(true);
        setText("\u2713 " + label);
    }

    public void loadingFailed() {
        setEnabled(true);
        setText("\u2717 " + label);
    }

    public void reset() {
        setEnabled(true);
        setText(label);
    }

    public void cancelLoading() {
        reset();
    }
}
