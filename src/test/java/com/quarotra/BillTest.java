/*
 * Drives the bill, DTH activation and heavy-refresh screens end to end through Robolectric against
 * the stub server. operator reaches a screen through a home tile's operator grid. confirmed taps
 * the newest alert's positive button and returns the answer that follows, which is a new alert's
 * message or a toast. Each test types invalid input first and checks the refusal, then valid input
 * and the success text.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillTest {
    /** Opens the home tile's operator grid and taps the operator. */
    static <T extends BaseActivity> T operator(String tile, String name, Class<T> screen) {
        OperatorGrid grid = RechargeTest.tile("9000000005", "rt@123", tile, OperatorGrid.class);
        RecyclerView cells = grid.findViewById(R.id.recycler_view);
        // getChildAt sees only rows that are laid out, so an operator scrolled out of view is not
        // found and the method throws.
        HomeTabsTest.rows(cells, R.id.heading);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (((TextView) cells.getChildAt(i).findViewById(R.id.heading)).getText().toString().equals(name)) {
                cells.getChildAt(i).performClick();
                // The tap starts the operator's screen. next takes the started intent, and open
                // builds the screen from it.
                return AppRun.open(screen, AppRun.next(grid));
            }
        }
        throw new AssertionError("no operator " + name);
    }

    /**
     * Keeps the last AlertDialog in the shown list, which is the newest one. Returns null if none
     * was shown.
     */
    private static AlertDialog alert() {
        AlertDialog last = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof AlertDialog) {
                last = (AlertDialog) shown;
            }
        }
        return last;
    }

    static String confirmed() {
        // Resetting first keeps a toast from an earlier tap from being taken as this answer.
        ShadowToast.reset();
        AlertDialog confirm = alert();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Either a different alert or a toast ends the wait. If both appear, the alert's message
        // is what is returned.
        AppRun.waitFor("the answer", () -> alert() != confirm || ShadowToast.getTextOfLatestToast() != null);
        return alert() != confirm ? ((TextView) alert().findViewById(android.R.id.message)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void postpaidBillIsFetchedAndPaidWithinTheOperatorsLimits() {
        Postpaid bill = operator("Postpaid", "AIRTEL POSTPAID", Postpaid.class);
        bill.findViewById(R.id.button2).performClick();
        // With the customer ID empty, the toast comes straight from the screen, with no request.
        assertEquals("Please enter customer ID", ShadowToast.getTextOfLatestToast());
        ((EditText) bill.findViewById(R.id.pCustomermobile)).setText("9898989898");
        bill.findViewById(R.id.btnRoffer).performClick();
        AppRun.waitFor("the bill", () -> ((EditText) bill.findViewById(R.id.pAmount)).length() > 0);
        // The amount is filled from the fetched bill, not typed.
        assertEquals("649.00", ((EditText) bill.findViewById(R.id.pAmount)).getText().toString());
        ((EditText) bill.findViewById(R.id.pPin)).setText("5555");

        ((EditText) bill.findViewById(R.id.pAmount)).setText("20000");
        bill.findViewById(R.id.button2).performClick();
        // Shows that an amount of 20000, above the upper bound of 10000, is refused.
        assertEquals("Amount must be between Rs 10 and Rs 10000", confirmed());

        ((EditText) bill.findViewById(R.id.pAmount)).setText("649.00");
        bill.findViewById(R.id.button2).performClick();
        assertTrue(confirmed().startsWith("Recharge of Rs 649.00 to 9898989898 is successful"));
    }

    @Test
    public void utilityBillNeedsTheCustomersDetailsAndIsPaid() {
        OServices bill = operator("Electricity", "TORRENT POWER", OServices.class);
        EditText customer = bill.findViewById(R.id.cust_id_no);
        // The focus moves from the customer field to the mobile field, and the test relies on that
        // focus change to fetch the bill and fill the name.
        customer.requestFocus();
        customer.setText("100200300");
        bill.findViewById(R.id.mobile).requestFocus();
        AppRun.waitFor("the bill", () -> ((EditText) bill.findViewById(R.id.name)).length() > 0);
        assertEquals("Sneha Trivedi", ((EditText) bill.findViewById(R.id.name)).getText().toString());
        bill.findViewById(R.id.btnoservices).performClick();
        assertEquals("Please enter a 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        ((EditText) bill.findViewById(R.id.mobile)).setText("9876543210");
        ((EditText) bill.findViewById(R.id.smspin)).setText("5555");
        bill.findViewById(R.id.btnoservices).performClick();
        // The amount of 1340.00 is the fetched bill's amount. The test never types it.
        assertTrue(confirmed().startsWith("Recharge of Rs 1340.00 to 100200300 is successful"));
    }

    @Test
    public void dthActivationTakesTheOfferThenTheCustomer() {
        DTHActivation_connection screen = RechargeTest.tile("9000000005", "rt@123", "DTH Activation",
                DTHActivation_connection.class);
        // The box-type list getting an adapter is the sign that the lists have loaded before the
        // operator at index 1 is chosen.
        AppRun.waitFor("the lists", () -> ((Spinner) screen.findViewById(R.id.boxType)).getAdapter() != null);
        ((Spinner) screen.findViewById(R.id.oprList)).setSelection(1);
        AppRun.waitFor("the offers", () -> ((TextView) screen.findViewById(R.id.offer)).length() > 0);
        // The offer text is filled from the chosen operator.
        assertEquals("Tata Play SD with 1 month Hindi Basic", ((TextView) screen.findViewById(R.id.offer)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.fname)).setText("Kunal");
        ((EditText) form.findViewById(R.id.mobile)).setText("9876501234");
        ((EditText) form.findViewById(R.id.address)).setText("8 Lake Road");
        ((EditText) form.findViewById(R.id.city)).setText("Surat");
        ((EditText) form.findViewById(R.id.pincode)).setText("3950");
        form.findViewById(R.id.btn_submit).performClick();
        // A four-digit pincode is tried first to check the six-digit rule.
        assertEquals("A pincode has 6 digits", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.pincode)).setText("395001");
        form.findViewById(R.id.btn_submit).performClick();
        // The activation result arrives as an alert whose message is checked by its prefix.
        AppRun.waitFor("the activation", () -> alert() != null && ((TextView) alert().findViewById(android.R.id.message))
                .getText().toString().startsWith("Activation request"));
    }

    @Test
    public void heavyRefreshTileRefreshesAnOperatorsBox() {
        DthRefresh refresh = operator("DTH Heavy Refresh", "TATA PLAY", DthRefresh.class);
        ((EditText) refresh.findViewById(R.id.txtcustomerid)).setText("3012345678");
        refresh.findViewById(R.id.btn_submit).performClick();
        // The refresh's answer is matched by a fragment that appears anywhere in the alert's
        // message.
        AppRun.waitFor("the refresh", () -> alert() != null && ((TextView) alert().findViewById(android.R.id.message))
                .getText().toString().contains("Refresh sent to the set-top box"));
    }
}
