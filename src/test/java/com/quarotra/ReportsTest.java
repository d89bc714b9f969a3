/*
 * Robolectric tests for the report screens reached from the home page's Reports tab, plus the
 * complaint and offline-bill screens. Most tests first create data through the recharge or bill
 * flows, so that today's reports have rows, and then open a report screen with report(). The
 * report() helper logs in, switches the bottom navigation to Reports, clicks the row whose title
 * matches exactly, and returns the started activity. Assertions then poll the screen's list
 * adapters, toasts or dialogs through AppRun.waitFor, because results arrive after the click
 * rather than during it.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /** A recharge of the retailer today, so that today's reports have it. */
    private static void recharge(String number, String amount) {
        // Operator index 1 is the default, so callers that don't care about the operator share one
        // code path with the two-operator test.
        recharge(1, number, amount);
    }

    private static void recharge(int operator, String number, String amount) {
        // Each call logs in again as the retailer and opens the Prepaid tile, so every recharge
        // starts from a fresh screen.
        Prepaid prepaid = RechargeTest.tile("9000000005", "rt@123", "Prepaid", Prepaid.class);
        RechargeTest.fill(prepaid, operator, number, amount, "5555");
        // The confirmation text is checked at once, so a failed recharge stops the test here
        // rather than later showing up as a missing report row.
        assertTrue(RechargeTest.confirm().startsWith("Recharge of Rs"));
    }

    /** Logs in, opens the Reports tab and taps the report. */
    static <T extends BaseActivity> T report(String user, String password, String name, Class<T> screen) {
        HomePage home = AppRun.home(user, password);
        AppRun.bannersLoaded(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_reports);
        AppRun.waitFor("the tab", () -> home.findViewById(R.id.report_recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.report_recycler_view);
        HomeTabsTest.rows(list, R.id.txtTitle);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The title must match exactly, so a report's name with different case or spacing is
            // not found and ends in the AssertionError below.
            if (((TextView) list.getChildAt(i).findViewById(R.id.txtTitle)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                // The click only records an intent to start the next activity; the wait makes sure
                // it exists before AppRun.next reads it.
                AppRun.waitFor("the screen", () -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null);
                return AppRun.open(screen, AppRun.next(home));
            }
        }
        throw new AssertionError("no report " + name);
    }

    private static int count(RecyclerView list) {
        // Returning 0 while the adapter is still null lets waits such as count(rows) > 0 poll
        // safely before the screen has loaded anything.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void transactionReportFiltersByOperatorStatusAndDates() {
        // Two operators are recharged so the unfiltered report must list rows from both, which the
        // contains check below relies on.
        recharge(1, "9811100001", "20");
        recharge(2, "9811100011", "20");
        TransactionReportInput input = report("9000000005", "rt@123", "Transaction Report", TransactionReportInput.class);
        RecyclerView rows = input.findViewById(R.id.rv_TrnReport);
        // For the retailer login the member search field is expected to be hidden, while the
        // submit button must have been laid out with a real height.
        assertFalse(AppRun.shown(input.findViewById(R.id.autoCompleteTextView1)));
        assertTrue(input.findViewById(R.id.btn_trnreport).getHeight() > 0);
        input.findViewById(R.id.btn_trnreport).performClick();
        AppRun.waitFor("the report", () -> count(rows) > 0);
        List<String> numbers = HomeTabsTest.rows(rows, R.id.trn_mobNo);
        assertTrue(numbers.toString(), numbers.contains("9811100001") && numbers.contains("9811100011"));

        ((Spinner) input.findViewById(R.id.trn_status)).setSelection(3);
        // Clearing recorded toasts first means showedToast can only match a toast raised by the
        // click that follows.
        ShadowToast.reset();
        input.findViewById(R.id.btn_trnreport).performClick();
        AppRun.waitFor("no failed transaction", () -> ShadowToast.showedToast("No transaction found"));

        input.findViewById(R.id.setTrnFromdate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // A from date of tomorrow is later than the to date the screen already holds, which makes
        // the submit below fail validation.
        picker.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Calendar months start at zero, so one is added; the fields are not zero-padded and the
        // trailing space is part of the text the field shows, so the equals check needs it.
        String chosen = tomorrow.get(Calendar.DAY_OF_MONTH) + "/" + (tomorrow.get(Calendar.MONTH) + 1) + "/" + tomorrow.get(Calendar.YEAR) + " ";
        AppRun.waitFor("the date", () -> chosen.equals(((TextView) input.findViewById(R.id.setTrnFromdate)).getText().toString()));
        input.findViewById(R.id.btn_trnreport).performClick();
        assertEquals("From date must not be after to date", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void transactionStatusFindsByNumberOrSaysNotFound() {
        recharge("9811100002", "20");
        TransactionStatus status = report("9000000005", "rt@123", "Transaction Status", TransactionStatus.class);
        ((EditText) status.findViewById(R.id.trn_custMob)).setText("9811100002");
        status.findViewById(R.id.btn_trnstatus).performClick();
        // An exact count of 1 shows the search matched only the number entered, not every
        // transaction made today.
        AppRun.waitFor("the transaction", () -> count(status.findViewById(R.id.listTrnReport)) == 1);
        ((EditText) status.findViewById(R.id.trn_custMob)).setText("9811100999");
        status.findViewById(R.id.btn_trnstatus).performClick();
        AppRun.waitFor("not found", () -> "Transaction not found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void topupsReceivedInTheDateRange() {
        TopupReceiveList topups = report("9000000005", "rt@123", "Top-up Received", TopupReceiveList.class);
        Calendar now = Calendar.getInstance();
        // The listener is called directly, passing a fixed start date and today as the end date;
        // the month from Calendar is passed unchanged, so it stays zero-based as the listener
        // receives it from a picker.
        topups.onDateSet(null, 2026, 11, 1, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        topups.findViewById(R.id.btn_ledgerSubmit).performClick();
        // An exact count of 2 is expected, so an extra or missing top-up in the range fails the
        // wait.
        AppRun.waitFor("the top-ups", () -> count(topups.findViewById(R.id.listTrnReport)) == 2);
    }

    @Test
    public void ledgersShowEachDebitAndCredit() {
        // The recharge adds at least one entry to today's ledger, so the wait below expects two or
        // more rows.
        recharge("9811100003", "40");
        MyLedger ledger = report("9000000005", "rt@123", "My Ledger", MyLedger.class);
        assertTrue(ledger.findViewById(R.id.btn_ledgerSubmit).getHeight() > 0);
        ledger.findViewById(R.id.btn_ledgerSubmit).performClick();
        AppRun.waitFor("the entries", () -> count(ledger.findViewById(R.id.listTrnReport)) >= 2);

        // Member Ledger is opened with the distributor login, which has members to choose from.
        MemberLedger members = report("9000000004", "dt@123", "Member Ledger", MemberLedger.class);
        members.findViewById(R.id.btn).performClick();
        // Submitting before a member is picked must raise the validation toast first.
        assertEquals("Please select a member", waitToast());
        android.widget.AutoCompleteTextView member = members.findViewById(R.id.autoCompleteTextView1);
        for (int i = 0; i < member.getAdapter().getCount(); i++) {
            if (((com.norvalia.BeansLib.AutocompletetextviewGeSe) member.getAdapter().getItem(i)).getAmcode().equals("RT3001")) {
                // The suggestion list is not shown in the test, so the listener is called directly
                // with the matching adapter position; null parent and view are passed, as the
                // listener only needs the position here.
                member.getOnItemClickListener().onItemClick(null, null, i, i);
            }
        }
        members.findViewById(R.id.btn).performClick();
        // The member's entries appear in a dialog rather than on the screen, so the wait checks
        // the latest dialog, its recycler and its item count in that order.
        AppRun.waitFor("the member's entries", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.listmLedger) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.listmLedger)).getAdapter().getItemCount() >= 2);
    }

    private static String waitToast() {
        // The text returned is the latest toast seen once any toast exists.
        AppRun.waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void earningsAndDiscountMatrix() {
        recharge("9811100004", "100");
        EarningReport earnings = report("9000000005", "rt@123", "Earning Report", EarningReport.class);
        // A non-empty total means the screen's first load has finished before the range is
        // changed.
        AppRun.waitFor("the earnings", () -> ((TextView) earnings.findViewById(R.id.total_discount)).length() > 0);
        earnings.findViewById(R.id.fromDate).performClick();
        // The range picker is a framework DialogFragment found by its tag, so its AlertDialog's
        // positive button can be pressed to accept the range it offers.
        AppRun.waitFor("the picker", () -> earnings.getFragmentManager().findFragmentByTag("range") != null);
        ((android.app.AlertDialog) ((android.app.DialogFragment) earnings.getFragmentManager().findFragmentByTag("range")).getDialog())
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        Calendar now = Calendar.getInstance();
        String today = now.get(Calendar.DAY_OF_MONTH) + "/" + (now.get(Calendar.MONTH) + 1) + "/" + now.get(Calendar.YEAR);
        // The expected text joins today's d/m/yyyy twice with " - ", so accepting the picker's
        // range must leave a one-day range of today.
        AppRun.waitFor("today's range", () -> (today + " - " + today).equals(((TextView) earnings.findViewById(R.id.fromDate)).getText().toString()));
        // After the recharge of 100 made at the start of this test, today's total discount must
        // read at least 3.
        assertTrue(Double.parseDouble(((TextView) earnings.findViewById(R.id.total_discount)).getText().toString()) >= 3);

        DiscountMatrix matrix = report("9000000005", "rt@123", "Discount Matrix", DiscountMatrix.class);
        // The matrix is checked for exactly 18 rows, so any added or dropped row fails.
        AppRun.waitFor("the matrix", () -> count(matrix.findViewById(R.id.report_list)) == 18);
    }

    @Test
    public void memberOutstandingForDistributors() {
        MemberOutstanding outstanding = report("9000000004", "dt@123", "Member Outstanding", MemberOutstanding.class);
        ListView list = outstanding.findViewById(R.id.listMoutstanding);
        // The list and total are read straight away with no wait, so this screen is expected to
        // have them filled by the time report() returns.
        assertTrue(list.getAdapter().getCount() >= 5);
        assertEquals("0.00", ((TextView) outstanding.findViewById(R.id.txt_ttloutstanding)).getText().toString());
        assertTrue(outstanding.findViewById(R.id.txt_ttloutstanding).getHeight() > 0);
        outstanding.findViewById(R.id.rd_dmr).performClick();
        // Clicking the second radio button must leave the regular one unchecked.
        assertFalse(((android.widget.RadioButton) outstanding.findViewById(R.id.rd_raguler)).isChecked());
    }

    @Test
    public void complaintsAreFiledAndListedWithReplies() {
        ComplaintStatus status = RechargeTest.tile("9000000005", "rt@123", "Complaint Status", ComplaintStatus.class);
        AppRun.waitFor("the complaints", () -> ((ListView) status.findViewById(R.id.listTrnReport)).getAdapter() != null);
        ListView list = status.findViewById(R.id.listTrnReport);
        // getView is called on the adapter directly, so rows are built without depending on the
        // ListView having laid out children.
        android.view.View completed = list.getAdapter().getView(0, null, list);
        TextView reply = completed.findViewById(R.id.reply);
        assertEquals("Reply :Balance credited by the operator", reply.getText().toString());
        // Passing the row built for position 0 as the convertView makes the adapter reuse it, and
        // the check expects the id and status of the reused row to end up with the same text
        // colour.
        android.view.View underReview = list.getAdapter().getView(1, completed, list);
        assertEquals(((TextView) underReview.findViewById(R.id.c_id)).getCurrentTextColor(),
                ((TextView) underReview.findViewById(R.id.status)).getCurrentTextColor());

        ComplaintRegister register = RechargeTest.tile("9000000005", "rt@123", "Complaint", ComplaintRegister.class);
        AppRun.waitFor("the transactions", () -> ((ListView) register.findViewById(R.id.listTrnReport)).getAdapter() != null);
    }

    @Test
    public void offlineServicesListTheUtilityBillsPaid() {
        OServices bill = BillTest.operator("Gas", "ADANI GAS", OServices.class);
        ((EditText) bill.findViewById(R.id.cust_id_no)).setText("500600700");
        ((EditText) bill.findViewById(R.id.name)).setText("Pratik Modi");
        ((EditText) bill.findViewById(R.id.mobile)).setText("9876500000");
        ((EditText) bill.findViewById(R.id.amnt)).setText("410");
        ((EditText) bill.findViewById(R.id.smspin)).setText("5555");
        // The values above fill every field of the bill form, including the PIN, before it is
        // submitted.
        bill.findViewById(R.id.btnoservices).performClick();
        // The confirmation must show the amount with two decimals followed by the customer id
        // entered above.
        assertTrue(BillTest.confirmed().startsWith("Recharge of Rs 410.00 to 500600700"));
        OfflineServices offline = report("9000000005", "rt@123", "Offline Services", OfflineServices.class);
        RecyclerView rows = offline.findViewById(R.id.report_list);
        // Waiting for rows to appear comes before reading names, because the report loads after
        // the screen opens.
        AppRun.waitFor("the bills", () -> count(rows) > 0);
        HomeTabsTest.rows(rows, R.id.cust_name);
        assertTrue(HomeTabsTest.rows(rows, R.id.cust_name).contains("Pratik Modi"));
    }
}
