/*
 * Robolectric tests for the "Money Transfer 2" flow: report cards with an inquiry, sending money
 * with a charge and OTP, adding a beneficiary, and refunds. The flow's home page is a ViewPager,
 * which creates its pages only after measure and layout. page() lays the pager out and picks a
 * page by its title, and open() clicks it to reach the Send, Refund or Report screen. The steps
 * are driven through dialogs, so shownMessage() and lastDialog() scan every shown dialog and skip
 * progress dialogs. answer() types into the latest one and confirms it. OTPs are taken from the
 * last SMS sent to the sender's number, with the fixed prefix removed.
 */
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
        // A ViewPager creates no child views until it is measured and laid out, so a fixed
        // 1000x1500 exact size is forced before children are searched.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1000, 1500);
        // The false argument jumps to the page without a scroll animation.
        pager.setCurrentItem(position, false);
        AppRun.waitFor("the page", () -> true);
        // Child order need not follow adapter positions, so each child's title is compared against
        // the title for the requested position: 0 Send Money, 1 Transaction Refund, 2 Transaction
        // Report.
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
        // The home pager must offer exactly the three pages that page() knows titles for.
        assertEquals(3, pager.getAdapter().getCount());
        page(pager, 2).performClick();
        RMGMTReport report = AppRun.open(RMGMTReport.class, AppRun.next(home));
        AppRun.waitFor("the cards", () -> ((ViewPager) report.findViewById(R.id.rmg_pager)).getAdapter() != null);
        ViewPager cards = report.findViewById(R.id.rmg_pager);
        assertEquals(2, cards.getAdapter().getCount());
        // The report's pager gets the same forced layout as page(), so card() can find its two
        // card views.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 1500);
        View success = card(cards, "RMG9001");
        // One card must hide its download button and the other must show it, and only the shown
        // button is clicked below.
        assertEquals(View.GONE, card(cards, "RMG9002").findViewById(R.id.download_btn).getVisibility());
        assertEquals(View.VISIBLE, success.findViewById(R.id.download_btn).getVisibility());
        success.findViewById(R.id.download_btn).performClick();
        success.findViewById(R.id.loading_btn).performClick();
        // The inquiry's result is read from the last dialog with a message, waiting until its text
        // starts with the expected status.
        AppRun.waitFor("the inquiry", () -> shownMessage().startsWith("Transaction RMG9001 is successful"));
    }

    private static View card(ViewPager cards, String trnId) {
        for (int i = 0; i < cards.getChildCount(); i++) {
            // A card is chosen by the transaction id it shows, not by its position, since children
            // are not in a guaranteed order.
            if (trnId.equals(((TextView) cards.getChildAt(i).findViewById(R.id.mt_trnid)).getText().toString())) {
                return cards.getChildAt(i);
            }
        }
        throw new AssertionError("no card " + trnId);
    }

    /** The message of the last dialog shown that has one. */
    private static String shownMessage() {
        // Starting from an empty string means callers' startsWith or equals checks simply keep
        // waiting when no dialog has a message yet.
        String message = "";
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView text = dialog.findViewById(android.R.id.message);
            // The loop keeps overwriting, so the newest non-progress dialog with a message view
            // wins.
            if (text != null && !(dialog instanceof android.app.ProgressDialog)) {
                message = text.getText().toString();
            }
        }
        return message;
    }

    /** The last dialog shown, progress dialogs aside. */
    private static android.app.Dialog lastDialog() {
        // Stays null when every shown dialog is a progress dialog or none has been shown.
        android.app.Dialog last = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!(dialog instanceof android.app.ProgressDialog)) {
                last = dialog;
            }
        }
        return last;
    }

    static android.widget.EditText edit(View view) {
        // Depth-first, pre-order search: the first EditText met is returned and null means the
        // tree has none.
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = edit(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types into the asking dialog and confirms it. */
    private static void answer(String value) {
        // The cast requires the latest non-progress dialog to be an androidx AlertDialog, and
        // edit() must find a field in it.
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) lastDialog();
        edit(ask.getWindow().getDecorView()).setText(value);
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The wait ends once lastDialog() returns something other than this dialog, meaning the
        // next step's dialog has been shown.
        AppRun.waitFor("the next step", () -> lastDialog() != ask);
    }

    private static <T extends android.app.Activity> T open(int page, Class<T> screen) {
        // Each call logs in again and opens the flow's home page before clicking the page.
        RMGMTHomePage home = RechargeTest.tile("9000000005", "rt@123", "Money Transfer 2", RMGMTHomePage.class);
        page(home.findViewById(R.id.rmg_pager), page).performClick();
        return AppRun.open(screen, AppRun.next(home));
    }

    private static com.solritra.rmgmoneytransfer.RMGMTSend loggedIn() {
        com.solritra.rmgmoneytransfer.RMGMTSend send = open(0, com.solritra.rmgmoneytransfer.RMGMTSend.class);
        ((android.widget.EditText) send.findViewById(R.id.sender_mobile)).setText("9825099999");
        // The first number is expected to be refused as unregistered, so the refusal path is
        // covered before the valid login.
        send.findViewById(R.id.btn_sender_login).performClick();
        AppRun.waitFor("the refusal", () -> shownMessage().equals("Sender not registered"));
        ((android.widget.EditText) send.findViewById(R.id.sender_mobile)).setText("9825011111");
        send.findViewById(R.id.btn_sender_login).performClick();
        // The sender counts as logged in once the beneficiaries list has an adapter.
        AppRun.waitFor("the beneficiaries", () -> ((androidx.recyclerview.widget.RecyclerView) send.findViewById(R.id.beneficiaries))
                .getAdapter() != null);
        return send;
    }

    @Test
    public void sendMoneyToABeneficiaryWithChargeAndOtp() throws Exception {
        com.solritra.rmgmoneytransfer.RMGMTSend send = loggedIn();
        TextView sender = send.findViewById(R.id.sender_info);
        // The greedy pattern, with (?s) letting it cross the newline, removes everything up to the
        // last space. For example "…Limit : ₹ 25000.00" leaves "25000.00", which is parsed as a
        // BigDecimal.
        java.math.BigDecimal limit = new java.math.BigDecimal(sender.getText().toString().replaceAll("(?s).* ", ""));
        androidx.recyclerview.widget.RecyclerView list = send.findViewById(R.id.beneficiaries);
        java.util.List<String> names = HomeTabsTest.rows(list, R.id.txtBeneficiaryName);
        // The row's position in the names list is used as the child index of the laid-out list.
        list.getChildAt(names.indexOf("Sunita Verma")).findViewById(R.id.btnadd).performClick();
        // The amount goes into the prompt dialog, and the next dialog must state the charge before
        // it is confirmed.
        answer("500");
        AppRun.waitFor("the charge", () -> shownMessage().contains("Charge Rs 10.00"));
        ((androidx.appcompat.app.AlertDialog) lastDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the OTP question", () -> edit(lastDialog().getWindow().getDecorView()) != null);
        // A wrong OTP is entered first, so the refusal is checked before the whole send is
        // repeated with the real OTP.
        answer("000000");
        AppRun.waitFor("the refusal", () -> shownMessage().equals("Invalid OTP"));
        list.getChildAt(names.indexOf("Sunita Verma")).findViewById(R.id.btnadd).performClick();
        answer("500");
        AppRun.waitFor("the charge", () -> shownMessage().contains("Charge Rs 10.00"));
        ((androidx.appcompat.app.AlertDialog) lastDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the OTP question", () -> edit(lastDialog().getWindow().getDecorView()) != null);
        // The OTP is the last SMS to the sender's number with the fixed message prefix removed.
        answer(AppRun.lastSms("9825011111").replace("Your transfer OTP is ", ""));
        AppRun.waitFor("the transfer", () -> shownMessage().startsWith("Rs 500.00 sent to Sunita Verma"));
        // BigDecimal subtraction keeps the scale of the parsed limit, so 25000.00 minus 500 gives
        // 24500.00, matching the sender text after the transfer.
        assertEquals("Anil Verma\nLimit : \u20B9 " + limit.subtract(new java.math.BigDecimal(500)), sender.getText().toString());
    }

    @Test
    public void beneficiaryIsAddedWithBankIfscVerifyAndOtp() throws Exception {
        com.solritra.rmgmoneytransfer.RMGMTSend send = loggedIn();
        send.findViewById(R.id.btn_add_beneficiary).performClick();
        // The add screen is started for a result; Robolectric only records the intent, so the form
        // is built from that intent directly.
        android.content.Intent add = org.robolectric.Shadows.shadowOf(send).getNextStartedActivityForResult().intent;
        com.solritra.rmgmoneytransfer.RMGAddRecipient form = org.robolectric.Robolectric.buildActivity(
                com.solritra.rmgmoneytransfer.RMGAddRecipient.class, add).setup().get();
        android.widget.AutoCompleteTextView bank = form.findViewById(R.id.autoCompleteBank);
        AppRun.waitFor("the banks", () -> bank.getAdapter() != null);
        ((android.widget.Filterable) bank.getAdapter()).getFilter().filter("HDFC");
        AppRun.waitFor("the bank search", () -> bank.getAdapter().getCount() > 0);
        bank.getOnItemClickListener().onItemClick(null, null, 0, 0);
        bank.setText("HDFC Bank");
        // Choosing the bank must fill in its IFSC code.
        assertEquals("HDFC0000001", ((android.widget.EditText) form.findViewById(R.id.ifsc)).getText().toString());
        ((android.widget.EditText) form.findViewById(R.id.acno)).setText("50100022233344");
        form.findViewById(R.id.btnVerify).performClick();
        // Verifying the account must fill the recipient name field.
        AppRun.waitFor("the account's name", () -> "Rakesh Verma".equals(((android.widget.EditText) form.findViewById(R.id.rec_name))
                .getText().toString()));
        form.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("the OTP form", () -> lastDialog() != null && lastDialog().findViewById(R.id.benOTP) != null);
        android.app.Dialog otp = lastDialog();
        ((android.widget.EditText) otp.findViewById(R.id.benOTP)).setText(
                AppRun.lastSms("9825011111").replace("Your beneficiary OTP is ", ""));
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        AppRun.waitFor("the success", () -> shownMessage().equals("Beneficiary added successfully"));
        ((androidx.appcompat.app.AlertDialog) lastDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The form must finish with RESULT_OK before that result is handed back to the sending
        // screen below.
        AppRun.waitFor("the form to close", () -> org.robolectric.Shadows.shadowOf(form).getResultCode() == android.app.Activity.RESULT_OK);
        // Passing the result back by hand stands in for the system's delivery, and it lets the
        // send screen reload its list with the new beneficiary.
        org.robolectric.Shadows.shadowOf(send).receiveResult(add, android.app.Activity.RESULT_OK, null);
        androidx.recyclerview.widget.RecyclerView list = send.findViewById(R.id.beneficiaries);
        AppRun.waitFor("the new beneficiary", () -> HomeTabsTest.rows(list, R.id.txtBeneficiaryName).contains("Rakesh Verma"));

        // The finished form is still usable in the test, so its search for earlier beneficiaries
        // by account number is tried next.
        form.findViewById(R.id.btnoldbeneficiary).performClick();
        android.app.Dialog earlier = lastDialog();
        ((android.widget.EditText) earlier.findViewById(R.id.acno)).setText("30211112222");
        earlier.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("earlier beneficiaries", () -> {
            androidx.recyclerview.widget.RecyclerView found = lastDialog().findViewById(R.id.benlist_lv);
            // The wait needs a newer dialog than the search form, and its list must hold exactly
            // one earlier beneficiary.
            return lastDialog() != earlier && found.getAdapter() != null && found.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void onlyAFailedTransferIsRefundedWithItsOtp() throws Exception {
        com.solritra.rmgmoneytransfer.RMGMTRefund refund = open(1, com.solritra.rmgmoneytransfer.RMGMTRefund.class);
        ((android.widget.EditText) refund.findViewById(R.id.refund_trnid)).setText("RMG9001");
        refund.findViewById(R.id.btn_refund_otp).performClick();
        AppRun.waitFor("the refusal", () -> shownMessage().startsWith("Only a failed transfer can be refunded"));
        ((android.widget.EditText) refund.findViewById(R.id.refund_trnid)).setText("RMG9002");
        refund.findViewById(R.id.btn_refund_otp).performClick();
        AppRun.waitFor("the OTP", () -> shownMessage().equals("OTP sent to 9825011111"));
        ((android.widget.EditText) refund.findViewById(R.id.refund_otp)).setText(
                AppRun.lastSms("9825011111").replace("Your refund OTP is ", ""));
        refund.findViewById(R.id.btn_refund).performClick();
        // The refund message must state the refunded amount to two decimals and the transaction
        // id.
        AppRun.waitFor("the refund", () -> shownMessage().equals("Rs 2525.00 refunded for RMG9002"));
    }
}
