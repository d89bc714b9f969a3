/*
 * Robolectric tests of the recharge flows (prepaid, plans and offers, DTH, complaints and the
 * wallet-or-gateway choice), plus static helpers that other test classes reuse. tile logs in and
 * opens a screen from a home tile, and fill populates the recharge form and submits it. dialog,
 * press, message and confirm then read and answer the confirmation. The server's answer arrives
 * either as a new dialog or as a toast, and confirm tells them apart by whether the last shown
 * dialog changed after the positive button was pressed.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.ListView;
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
public class RechargeTest {
    /** Logs in and taps the home tile. */
    static <T extends Activity> T tile(String user, String password, String name, Class<T> screen) {
        HomePage home = AppRun.home(user, password);
        AppRun.bannersLoaded(home);
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        // The returned names are not used; the loop below matches the bound child views directly,
        // so the tiles must be laid out as children by this point.
        HomeTabsTest.rows(tiles, R.id.item_text);
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.item_text)).getText().toString().equals(name)) {
                tiles.getChildAt(i).performClick();
                // AppRun.next returns the intent the tap started, and AppRun.open builds the
                // target screen from it, cast to the requested type.
                return AppRun.open(screen, AppRun.next(home));
            }
        }
        // A missing tile fails the test with the tile's name rather than returning null.
        throw new AssertionError("no tile " + name);
    }

    static void fill(Activity screen, int operator, String number, String amount, String pin) {
        ((Spinner) screen.findViewById(R.id.oprList)).setSelection(operator);
        ((EditText) screen.findViewById(R.id.pCustomermobile)).setText(number);
        ((EditText) screen.findViewById(R.id.pAmount)).setText(amount);
        ((EditText) screen.findViewById(R.id.pPin)).setText(pin);
        AppRun.waitFor("the operator", () -> true);
        screen.findViewById(R.id.button4).performClick();
    }

    /** The dialog shown last, progress dialogs aside. */
    static Dialog dialog() {
        // All shown dialogs are walked in order and the last one that is not a ProgressDialog is
        // kept, so a loading spinner never hides the answer; the result is null when nothing else
        // was shown.
        Dialog last = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (!(shown instanceof ProgressDialog)) {
                last = shown;
            }
        }
        return last;
    }

    /**
     * Accepts both the androidx and framework AlertDialog; any other Dialog subclass fails with
     * ClassCastException.
     */
    static void press(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
    }

    static String message(Dialog dialog) {
        // A null dialog, or one with no standard message view (such as a list shown as a custom
        // view), reads as an empty string, which the last-recharges wait relies on.
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Confirms and waits for the server's answer: the success dialog's text, or the refusal. */
    static String confirm() {
        Dialog confirm = dialog();
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        // Either a different last dialog or any toast ends the wait, so a stale toast must be
        // cleared before calling this.
        AppRun.waitFor("the answer", () -> dialog() != confirm || ShadowToast.getTextOfLatestToast() != null);
        // Comparing the dialog again picks the source: a new dialog means success and its text is
        // returned; otherwise the toast holds the refusal.
        return dialog() != confirm ? message(dialog()) : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void prepaidRechargeDebitsTheWalletAndListsInLastRecharges() {
        Prepaid prepaid = tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        double before = Double.parseDouble(ResponseString.getBal());
        fill(prepaid, 1, "9812345678", "100", "5555");
        assertEquals("Operator : AIRTEL\nMobile No : 9812345678\nAmount : 100", message(dialog()));
        assertTrue(confirm().startsWith("Recharge of Rs 100.00 to 9812345678 is successful"));
        // A Rs 100 recharge lowers the wallet by 97, not by the full amount.
        assertEquals(before - 97, Double.parseDouble(ResponseString.getBal()), 0.001);
        // Pressing OK on the success dialog leaves the screen for HomePage.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(HomePage.class.getName(), AppRun.next(prepaid).getComponent().getClassName());

        Prepaid again = tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        shadowOf(again).clickMenuItem(R.id.action_recharge_status);
        AppRun.waitFor("last recharges", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && message(dialog()).isEmpty());
        // The recharge list sits as the first child of the AlertDialog's custom frame.
        ListView list = (ListView) ((android.view.ViewGroup) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("9812345678", ((TextView) row.findViewById(R.id.trn_mobNo)).getText().toString());
        // The receipt button is only exercised here, without an assertion.
        row.findViewById(R.id.downloadrecip).performClick();
        row.findViewById(R.id.cmplnt_image).performClick();
        AppRun.waitFor("the complaint form", () -> again.getFragmentManager().findFragmentByTag("dialog") != null);
        Dialog complaint = ((android.app.DialogFragment) again.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((Spinner) complaint.findViewById(R.id.number_spinner)).setSelection(2);
        AppRun.waitFor("the remark", () -> true);
        complaint.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("the complaint", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("Complaint registered"));

        // The second complaint on the same row is sent without choosing a remark, so any toast
        // ends the wait.
        ShadowToast.reset();
        row.findViewById(R.id.cmplnt_image).performClick();
        AppRun.waitFor("the second form", () -> again.getFragmentManager().findFragmentByTag("dialog") != null
                && ((android.app.DialogFragment) again.getFragmentManager().findFragmentByTag("dialog")).getDialog() != complaint);
        ((android.app.DialogFragment) again.getFragmentManager().findFragmentByTag("dialog")).getDialog().findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("the complaint without a remark", () -> ShadowToast.getTextOfLatestToast() != null);
        ComplaintStatus status = tile("9000000005", "rt@123", "Complaint Status", ComplaintStatus.class);
        AppRun.waitFor("the complaints", () -> ((ListView) status.findViewById(R.id.listTrnReport)).getAdapter() != null);
        ListView filed = status.findViewById(R.id.listTrnReport);
        // The newest complaint is the last row, and its description must carry the transaction
        // number of the row complained about.
        android.view.View last = filed.getAdapter().getView(filed.getAdapter().getCount() - 1, null, filed);
        assertEquals("Description : Trn No.: " + ((TextView) row.findViewById(R.id.trnNo)).getText(),
                ((TextView) last.findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void complaintFormKeepsItsTransactionWhenTheScreenIsRecreated() {
        Prepaid prepaid = tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        new com.norvalia.CustomComplaintDialog(prepaid, "T100001", "9812345678").show(prepaid.getFragmentManager(), "dialog");
        AppRun.waitFor("the form", () -> ShadowDialog.getLatestDialog() != null);
        Dialog form = ShadowDialog.getLatestDialog();
        // Recreating the activity rebuilds the dialog fragment, so a new Dialog instance appears;
        // the transaction number must survive on it.
        prepaid.recreate();
        AppRun.waitFor("the form again", () -> ShadowDialog.getLatestDialog() != form);
        assertEquals("T100001", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.trnno)).getText().toString());
    }

    @Test
    public void rechargeChecksNumberAmountPinAndBalance() {
        Prepaid prepaid = tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        // Validation order: the 10-digit number first, then a non-zero amount, then the SMS PIN,
        // each reported by toast before any request.
        fill(prepaid, 1, "98123", "100", "5555");
        assertEquals("Please enter a 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        fill(prepaid, 1, "9812345678", "0", "5555");
        assertEquals("Please enter a correct amount", ShadowToast.getTextOfLatestToast());
        fill(prepaid, 1, "9812345678", "100", "1234");
        assertEquals("Please enter valid SMS PIN", ShadowToast.getTextOfLatestToast());
        Prepaid shortOfBalance = tile("9000000007", "rt3@123", "Prepaid", Prepaid.class);
        fill(shortOfBalance, 1, "9812345678", "5000", "");
        // Clears the earlier validation toasts so confirm returns only the server's refusal.
        ShadowToast.reset();
        assertEquals("Insufficient balance", confirm());
    }

    @Test
    public void plansFillTheAmountAndAnOfferOpensItsRecharge() {
        Prepaid prepaid = tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        ((Spinner) prepaid.findViewById(R.id.oprList)).setSelection(1);
        ((EditText) prepaid.findViewById(R.id.pCustomermobile)).setText("9812345678");
        prepaid.findViewById(R.id.viewPlans).performClick();
        AppRun.waitFor("plans", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.report_list) != null);
        RecyclerView plans = ShadowDialog.getLatestDialog().findViewById(R.id.report_list);
        HomeTabsTest.rows(plans, R.id.amount);
        plans.getChildAt(0).performClick();
        // Tapping the first plan copies its amount into the recharge form.
        assertEquals("199", ((EditText) prepaid.findViewById(R.id.pAmount)).getText().toString());

        prepaid.findViewById(R.id.btnRoffer).performClick();
        // The offers list is another report_list, so the wait also requires it to differ from the
        // plans list.
        AppRun.waitFor("offers", () -> ShadowDialog.getLatestDialog().findViewById(R.id.report_list) != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.report_list) != plans);
        RecyclerView offers = ShadowDialog.getLatestDialog().findViewById(R.id.report_list);
        HomeTabsTest.rows(offers, R.id.amount);
        offers.getChildAt(0).performClick();
        // Tapping an offer opens a separate RofferRecharge screen with the amount filled in.
        RofferRecharge offer = AppRun.open(RofferRecharge.class, AppRun.next(prepaid));
        assertEquals("49", ((TextView) offer.findViewById(R.id.pAmount)).getText().toString());
        ((EditText) offer.findViewById(R.id.pPin)).setText("5555");
        offer.findViewById(R.id.button4).performClick();
        AppRun.waitFor("the recharge", () -> dialog() != null && message(dialog()).startsWith("Recharge of Rs 49.00"));
    }

    @Test
    public void dthDetectsTheOperatorShowsTheCustomerAndRecharges() {
        DTH dth = tile("9000000005", "rt@123", "DTH", DTH.class);
        Spinner operators = dth.findViewById(R.id.oprList);
        // Digits are appended one at a time so each text change is seen, and the operator is
        // detected from the number, moving the spinner to position 1.
        for (char digit : "3012345678".toCharArray()) {
            ((EditText) dth.findViewById(R.id.pCustomermobile)).append(String.valueOf(digit));
        }
        AppRun.waitFor("the operator", () -> operators.getSelectedItemPosition() == 1);
        dth.findViewById(R.id.info_btn).performClick();
        AppRun.waitFor("the customer", () -> dialog() != null && message(dialog()).contains("Name : Hemant Vyas"));
        fill(dth, 1, "3012345678", "350", "5555");
        // The negative button cancels the confirmation without recharging.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        dth.findViewById(R.id.btn_heavyrefesh).performClick();
        AppRun.waitFor("the refresh", () -> message(dialog()).contains("Refresh sent to the set-top box"));
        // The refresh result dialog shows no positive button, so it is dismissed directly.
        assertFalse(AppRun.shown(((android.app.AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE)));
        dialog().dismiss();
        fill(dth, 1, "3012345678", "350", "5555");
        assertTrue(confirm().startsWith("Recharge of Rs 350.00 to 3012345678 is successful"));
    }

    @Test
    public void dthChecksTheCustomerAndTheRefreshClosesItsWaitOnEveryAnswer() {
        DTH dth = tile("9000000005", "rt@123", "DTH", DTH.class);
        // An empty customer ID is rejected before the zero amount is looked at.
        fill(dth, 1, "", "0", "5555");
        assertEquals("Please enter customer ID", ShadowToast.getTextOfLatestToast());
        ((EditText) dth.findViewById(R.id.pCustomermobile)).setText("3099999999");
        dth.findViewById(R.id.btn_heavyrefesh).performClick();
        AppRun.waitFor("the refusal", () -> "Customer not found".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, no progress dialog may still be running.
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
        ConnectivityManager connectivity = (ConnectivityManager) dth.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection, so the toast appears at once and
        // no wait is opened.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        dth.findViewById(R.id.btn_heavyrefesh).performClick();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(com.norvalia.BasePage.showProgressDialogrunng());
    }

    @Test
    public void paymentOptionOffersWalletOrGateway() {
        Prepaid prepaid = tile("9000000009", "ap@123", "Prepaid", Prepaid.class);
        // Position 2 with an empty PIN reaches the wallet-or-gateway choice after confirming.
        fill(prepaid, 2, "9812345678", "50", "");
        Dialog confirm = dialog();
        press(confirm, AlertDialog.BUTTON_POSITIVE);
        AppRun.waitFor("the choice", () -> dialog() != confirm);
        AlertDialog choice = (AlertDialog) dialog();
        // Position 1 is the gateway, which is refused by toast, so the form is filled again for
        // the wallet.
        shadowOf(choice.getListView()).performItemClick(1);
        assertEquals("Payment gateway is not available", ShadowToast.getTextOfLatestToast());
        fill(prepaid, 2, "9812345678", "50", "");
        Dialog confirmAgain = dialog();
        press(confirmAgain, AlertDialog.BUTTON_POSITIVE);
        AppRun.waitFor("the choice", () -> dialog() != confirmAgain);
        AlertDialog again = (AlertDialog) dialog();
        shadowOf(again.getListView()).performItemClick(0);
        AppRun.waitFor("the recharge", () -> dialog() != again && message(dialog()).startsWith("Recharge of Rs 50.00"));
        // The balance is compared as the exact two-decimal string ResponseString holds after the
        // Rs 50 wallet recharge.
        assertEquals("951.00", ResponseString.getBal());
    }
}
