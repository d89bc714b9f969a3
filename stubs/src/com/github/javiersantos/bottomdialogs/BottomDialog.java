package com.github.javiersantos.bottomdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the BottomDialogs library (not served by any package registry): a dialog with the title and
 * the custom view the app sets.
 */
public class BottomDialog {
    private final Dialog dialog;

    private BottomDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private String title = "";
        private boolean cancelable = true;
        private View custom;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * The icon is ignored in this stub, unlike the library, which shows it.
         */
        public Builder setIcon(int icon) {
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCustomView(View custom) {
            this.custom = custom;
            return this;
        }

        public BottomDialog build() {
            // A plain centred dialog here, unlike the library's sheet at the bottom of the screen.
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout content = new LinearLayout(activity);
            content.setOrientation(LinearLayout.VERTICAL);
            TextView heading = new TextView(activity);
            heading.setText(title);
            content.addView(heading);
            if (custom != null) {
                if (custom.getParent() != null) {
                    ((ViewGroup) custom.getParent()).removeView(custom);
                }
                content.addView(custom);
            }
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            return new BottomDialog(dialog);
        }
    }
}
