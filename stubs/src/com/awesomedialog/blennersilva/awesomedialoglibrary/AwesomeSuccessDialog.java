package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/** Part of the AwesomeDialog stand-in: a success dialog with one button. */
public class AwesomeSuccessDialog extends AwesomeDialogBuilder<AwesomeSuccessDialog> {
    private String positiveText = "OK";

    public AwesomeSuccessDialog(Context context) {
        super(context);
    }

    /**
     * Must precede setPositiveButtonClick here, which reads it; the library takes either order.
     */
    public AwesomeSuccessDialog setPositiveButtonText(String text) {
        positiveText = text;
        return this;
    }

    public AwesomeSuccessDialog setPositiveButtonbackgroundColor(int color) {
        return this;
    }

    public AwesomeSuccessDialog setPositiveButtonTextColor(int color) {
        return this;
    }

    public AwesomeSuccessDialog setPositiveButtonClick(Closure closure) {
        builder.setPositiveButton(positiveText, (dialog, which) -> closure.exec());
        return this;
    }
}
