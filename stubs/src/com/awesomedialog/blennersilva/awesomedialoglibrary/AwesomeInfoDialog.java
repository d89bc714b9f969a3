package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/** Part of the AwesomeDialog stand-in: an information dialog with one or two buttons. */
public class AwesomeInfoDialog extends AwesomeDialogBuilder<AwesomeInfoDialog> {
    private String positiveText = "OK";
    private String negativeText = "Cancel";

    public AwesomeInfoDialog(Context context) {
        super(context);
    }

    /**
     * Texts must precede their click setters here, which read them; the library takes either
     * order.
     */
    public AwesomeInfoDialog setPositiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    /**
     * Colours are ignored here, unlike the library.
     */
    public AwesomeInfoDialog setPositiveButtonbackgroundColor(int color) {
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonTextColor(int color) {
        return this;
    }

    public AwesomeInfoDialog setPositiveButtonClick(Closure closure) {
        builder.setPositiveButton(positiveText, (dialog, which) -> closure.exec());
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonText(String text) {
        negativeText = text;
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonbackgroundColor(int color) {
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonTextColor(int color) {
        return this;
    }

    public AwesomeInfoDialog setNegativeButtonClick(Closure closure) {
        builder.setNegativeButton(negativeText, (dialog, which) -> closure.exec());
        return this;
    }
}
