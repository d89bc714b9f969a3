/*
 * Fills one page of the home pager. setupItem writes a LibraryObject's title into the page view's
 * txt_item and its icon into img_item.
 */
package com.solritra.rmgmoneytransfer.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritra.rmgmoneytransfer.R;

/** The pages of the RMG home pager. */
public class Utils {
    /** One page: its icon and title. */
    public static class LibraryObject {
        /**
         * A drawable resource id, passed to setImageResource as it is.
         */
        private final int res;
        private final String title;

        public LibraryObject(int res, String title) {
            this.res = res;
            this.title = title;
        }
    }

    public static void setupItem(View view, LibraryObject page) {
        ((TextView) view.findViewById(R.id.txt_item)).setText(page.title);
        ((ImageView) view.findViewById(R.id.img_item)).setImageResource(page.res);
    }
}
