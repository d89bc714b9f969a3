package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;

/** Part of the AwesomeDialog stand-in: an error dialog with one button. */
public class AwesomeErrorDialog extends AwesomeDialogBuilder<AwesomeErrorDialog> {
    private String buttonText = "OK";

    public AwesomeErrorDialog(Context context) {
        super(context);
    }

    /**
     * Must precede setErrorButtonClick here, which reads it; the library takes either order.
     */
    public AwesomeErrorDialog setButtonText(String text) {
        buttonText = text;
        return this;
    }

    public AwesomeErrorDialog setButtonBackgroundColor(int color) {
        return this;
    }

    public AwesomeErrorDialog setErrorButtonClick(Closure closure) {
        builder.setPositiveButton(buttonText, (dialog, which) -> closure.exec());
        return this;
    }
}
