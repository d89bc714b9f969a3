package com.awesomedialog.blennersilva.awesomedialoglibrary;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the AwesomeDialog library (not served by any package registry): its dialogs as a plain
 * AlertDialog with the title, message and positive button the app sets; the colour setters are kept only.
 */
@SuppressWarnings("unchecked")
public abstract class AwesomeDialogBuilder<T extends AwesomeDialogBuilder<T>> {
    protected final AlertDialog.Builder builder;

    protected AwesomeDialogBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public T setTitle(int title) {
        builder.setTitle(title);
        return (T) this;
    }

    public T setTitle(String title) {
        builder.setTitle(title);
        return (T) this;
    }

    public T setMessage(String message) {
        builder.setMessage(message);
        return (T) this;
    }

    public T setColoredCircle(int color) {
        return (T) this;
    }

    public T setDialogIconAndColor(int icon, int color) {
        builder.setIcon(icon);
        return (T) this;
    }

    public T setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return (T) this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
