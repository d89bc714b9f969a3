package com.quarotra;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.solritra.rmgmoneytransfer.RMGMTReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RmgTest {
    /** The home pager's page, laid out, with the given position. */
    private static View page(ViewPager pager, int position) {
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 1500);
        pager.setCurrentItem(position, false);
        AppRun.waitFor("the page", () -> true);
        for (int i = 0; i < pager.getChildCount(); i++) {
            String title = ((TextView) pager.getChildAt(i).findViewById(R.id.txt_item)).getText().toString();
            if (title.equals(new String[]{"Send Money", "Transaction Refund", "Transaction Report"}[position])) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page " + position);
    }

    @Test
    public void reportCardsWithInquiry() {
        RMGMTHomePage home = RechargeTest.tile("9000000005", "rt@123", "Money Transfer 2", RMGMTHomePage.class);
        ViewPager pager = home.findViewById(R.id.rmg_pager);
        assertEquals(3, pager.getAdapter().getCount());
        page(pager, 2).performClick();
        RMGMTReport report = AppRun.open(RMGMTReport.class, AppRun.next(home));
        AppRun.waitFor("the cards", () -> ((ViewPager) report.findViewById(R.id.rmg_pager)).getAdapter() != null);
        ViewPager cards = report.findViewById(R.id.rmg_pager);
        assertEquals(2, cards.getAdapter().getCount());
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 1500);
        cards.getChildAt(0).findViewById(R.id.loading_btn).performClick();
        AppRun.waitFor("the inquiry", () -> shownMessage().startsWith("Transaction RMG9001 is successful"));
    }

    /** The message of the last dialog shown that has one. */
    private static String shownMessage() {
        String message = "";
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            if (text != null && !(dialog instanceof android.app.ProgressDialog)) {
                message = text.getText().toString();
            }
        }
        return message;
    }
}
