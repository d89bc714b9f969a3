/*
 * Robolectric tests for a distributor's member tools and the money that moves between members.
 * They cover list search, low balances, registration, top-up transfer, member debit, top-up
 * requests, wallet transfer, vouchers and redeem codes. Screens are reached through
 * RechargeTest.tile with a login, replies are read from the latest toast by answer(), and balances
 * are read from ResponseString after a fresh login by balance(). Because the latest toast is
 * shared, tests call ShadowToast.reset before a second action, so answer() waits for the new reply
 * instead of returning the previous one. Balance checks compare before-and-after values, not fixed
 * totals.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.AutocompletetextviewGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MembersTest {
    /** Chooses the member with the code among the field's suggestions. */
    private static void pick(AutoCompleteTextView field, String code) {
        // Walks the field's suggestions and fires its item click listener for the first one whose
        // member code matches. The parent and view are passed as null, so the listener has to work
        // from the position alone.
        ListAdapter members = field.getAdapter();
        for (int i = 0; i < members.getCount(); i++) {
            if (((AutocompletetextviewGeSe) members.getItem(i)).getAmcode().equals(code)) {
                // The position is also passed as the row id.
                field.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        // Failing here names the missing code instead of leaving the field empty and failing later
        // on a confusing reply.
        throw new AssertionError("no member " + code);
    }

    private static String answer() {
        // The wait ends on any toast at all, so a toast left from an earlier step would be
        // returned at once unless the caller reset the toasts first.
        AppRun.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static double balance(String user, String password) {
        AppRun.home(user, password);
        // Logs in again so the balance is that user's current one; a non-numeric balance string
        // ends the test with NumberFormatException.
        return Double.parseDouble(ResponseString.getBal());
    }

    @Test
    public void memberListSearchesAndLeadsToTheTransfer() {
        MemberList list = RechargeTest.tile("9000000004", "dt@123", "Member List", MemberList.class);
        RecyclerView rows = list.findViewById(R.id.listTrnReport);
        assertTrue(rows.getAdapter().getItemCount() >= 5);
        ((EditText) list.findViewById(R.id.membercode)).setText("RT3002");
        assertEquals(1, rows.getAdapter().getItemCount());
        // The stored child-user table is also queried directly, and the match must carry member id
        // 4.
        assertEquals("4", list.fetchmlist("RT3002", DatabaseHelper.sqtable_ChildUserInfo).get(0).getMemberId());
        HomeTabsTest.rows(rows, R.id.membercode);
        rows.getChildAt(0).findViewById(R.id.topuptrans).performClick();
        android.content.Intent transfer = AppRun.next(list);
        assertEquals(TopupTransfer.class.getName(), transfer.getComponent().getClassName());
        // The chosen member's code travels to the transfer screen as the "membercode" extra.
        assertEquals("RT3002", transfer.getStringExtra("membercode"));
    }

    @Test
    public void lowBalanceListOpensFromItsTileLowestBalanceFirst() {
        LowBalanceMemList low = RechargeTest.tile("9000000004", "dt@123", "Low Balance Members", LowBalanceMemList.class);
        assertEquals("4", low.fetchmlist("RT3002", DatabaseHelper.sqtable_ChildUserInfo).get(0).getMemberId());
        java.util.List<String> balances = HomeTabsTest.rows(low.findViewById(R.id.listTrnReport), R.id.balance);
        assertTrue(balances.toString(), balances.size() >= 5);
        // Each adjacent pair must be non-decreasing: 10.0 then 25.5 passes, 25.5 then 10.0 fails;
        // the full list is printed on failure.
        for (int i = 1; i < balances.size(); i++) {
            assertTrue(balances.toString(), Double.parseDouble(balances.get(i - 1)) <= Double.parseDouble(balances.get(i)));
        }
    }

    @Test
    public void registeredMemberCanLogIn() throws Exception {
        Registration form = RechargeTest.tile("9000000004", "dt@123", "Registration", Registration.class);
        ((EditText) form.findViewById(R.id.fname)).setText("Rohit");
        ((EditText) form.findViewById(R.id.firm)).setText("Rohit Mobiles");
        ((EditText) form.findViewById(R.id.mobile)).setText("9000000101");
        ((EditText) form.findViewById(R.id.pincode)).setText("39500");
        form.findViewById(R.id.btnRegister).performClick();
        // A five-digit pincode is refused at once, before the scheme list is needed.
        assertEquals("A pincode has 6 digits", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.pincode)).setText("395009");
        // The scheme spinner must have its adapter before the second submit; the toast is then
        // reset so answer() waits for the registration reply.
        AppRun.waitFor("the schemes", () -> ((android.widget.Spinner) form.findViewById(R.id.sScheme)).getAdapter() != null);
        ShadowToast.reset();
        form.findViewById(R.id.btnRegister).performClick();
        assertTrue(answer().contains("registered"));
        String sms = AppRun.lastSms("9000000101");
        // Keeps the first token that follows "password is " and is itself followed by a space:
        // "... password is ab12 to log in" gives "ab12". With no match, the whole SMS is returned
        // and the login would fail.
        String password = sms.replaceAll(".*password is (\\S+) .*", "$1");
        AppRun.home("9000000101", password);
        // The newly registered member is expected to have member type 5.
        assertEquals("5", ResponseString.getMemberType());
    }

    @Test
    public void topupTransferMovesBalanceWithinWhatTheParentHas() {
        // The child's balance is read first, because opening the tile then logs in as the
        // distributor and replaces the balance in ResponseString.
        double child = balance("9000000005", "rt@123");
        com.quarotra.adapter.TopupTransferFirst first = RechargeTest.tile("9000000004", "dt@123", "Top-up Transfer",
                com.quarotra.adapter.TopupTransferFirst.class);
        double parent = Double.parseDouble(ResponseString.getBal());
        RecyclerView rows = first.findViewById(R.id.listMemberlist);
        ((EditText) first.findViewById(R.id.membercode)).setText("RT3001");
        HomeTabsTest.rows(rows, R.id.membercode);
        rows.getChildAt(0).findViewById(R.id.topuptrans).performClick();
        TopupTransfer transfer = AppRun.open(TopupTransfer.class, AppRun.next(first));
        ((EditText) transfer.findViewById(R.id.topup_amnt)).setText("99999999");
        transfer.findViewById(R.id.button).performClick();
        assertEquals("Insufficient balance", answer());
        ShadowToast.reset();
        ((EditText) transfer.findViewById(R.id.topup_amnt)).setText("150");
        transfer.findViewById(R.id.button).performClick();
        assertEquals("Rs 150.00 transferred to Joshi Mobile Shop", answer());
        // Both sides must move by the same amount: the parent loses 150 and the child gains 150,
        // within 0.001.
        assertEquals(parent - 150, Double.parseDouble(ResponseString.getBal()), 0.001);
        assertEquals(child + 150, balance("9000000005", "rt@123"), 0.001);
    }

    @Test
    public void memberDebitTakesBackNoMoreThanTheMemberHas() {
        memberdebit debit = RechargeTest.tile("9000000004", "dt@123", "Member Debit", memberdebit.class);
        pick(debit.findViewById(R.id.autoCompleteTextView1), "RT3004");
        ((EditText) debit.findViewById(R.id.topup_amnt)).setText("5000");
        ((EditText) debit.findViewById(R.id.reason)).setText("Excess top-up");
        debit.findViewById(R.id.button).performClick();
        // 5000 is more than the member holds, so it is refused; 40 is within it and goes through.
        assertEquals("The member's balance is less than the amount", answer());
        ShadowToast.reset();
        ((EditText) debit.findViewById(R.id.topup_amnt)).setText("40");
        debit.findViewById(R.id.button).performClick();
        assertEquals("Rs 40.00 debited from Rana Mobile Care", answer());
    }

    @Test
    public void topupRequestIsAcceptedOrRejectedByTheParent() {
        // The tile is reopened on each pass, so each of the two requests (300, then 200) comes
        // from a fresh form and gets its own reply.
        for (String amount : new String[]{"300", "200"}) {
            TopupRequest request = RechargeTest.tile("9000000007", "rt3@123", "Top-up Request", TopupRequest.class);
            ((EditText) request.findViewById(R.id.amount)).setText(amount);
            ((EditText) request.findViewById(R.id.RefNo)).setText("UTR" + amount);
            request.findViewById(R.id.buttonSubmit).performClick();
            assertTrue(answer().endsWith("sent to Patel Telecom"));
            ShadowToast.reset();
        }
        // The requester's balance is read before the parent acts, so only the accepted amount
        // should show in the final check.
        double before = balance("9000000007", "rt3@123");
        TopupRequestList list = RechargeTest.tile("9000000004", "dt@123", "Top-up Request List", TopupRequestList.class);
        ExpandableListView requests = list.findViewById(R.id.exp_list);
        // Both pending requests must be listed; the child view of group 0 is built directly with
        // no convertView, and its reference must be UTR300.
        assertEquals(2, requests.getExpandableListAdapter().getGroupCount());
        android.view.View first = requests.getExpandableListAdapter().getChildView(0, 0, true, null, requests);
        assertEquals("UTR300", ((android.widget.TextView) first.findViewById(R.id.trl_refno)).getText().toString());
        first.findViewById(R.id.btntopup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        assertTrue(answer().endsWith("accepted: Rs 300.00 sent"));
        ShadowToast.reset();
        // Reopening the list after the accept must leave one group, the 200 request, which is then
        // rejected.
        TopupRequestList again = RechargeTest.tile("9000000004", "dt@123", "Top-up Request List", TopupRequestList.class);
        ExpandableListView rest = again.findViewById(R.id.exp_list);
        assertEquals(1, rest.getExpandableListAdapter().getGroupCount());
        rest.getExpandableListAdapter().getChildView(0, 0, true, null, rest).findViewById(R.id.btntopup).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnReject).performClick();
        assertTrue(answer().endsWith("rejected"));
        // Only the accepted 300 is credited; the rejected 200 must leave no trace in the balance.
        assertEquals(before + 300, balance("9000000007", "rt3@123"), 0.001);
    }

    @Test
    public void walletTransferMovesToTheDmrWallet() {
        WalletTransfer wallet = RechargeTest.tile("9000000005", "rt@123", "Wallet Transfer", WalletTransfer.class);
        // The balance is read after the tile has logged in as this retailer, so the 100 deduction
        // is measured against it.
        double before = Double.parseDouble(ResponseString.getBal());
        ((EditText) wallet.findViewById(R.id.amount)).setText("100");
        ((EditText) wallet.findViewById(R.id.smspin)).setText("5555");
        wallet.findViewById(R.id.btnTransfer).performClick();
        assertEquals("Rs 100.00 moved to the DMR wallet", answer());
        assertEquals(before - 100, Double.parseDouble(ResponseString.getBal()), 0.001);
    }

    @Test
    public void vouchersLowerWhatAMemberOwesAndAreListed() {
        VoucherEntry voucher = RechargeTest.tile("9000000004", "dt@123", "Voucher Entry", VoucherEntry.class);
        pick(voucher.findViewById(R.id.member), "RT3003");
        ((EditText) voucher.findViewById(R.id.amount)).setText("10");
        voucher.findViewById(R.id.btnSave).performClick();
        // Right after opening, the member owes nothing, so any positive amount is refused against
        // the Rs 0.00 outstanding.
        assertEquals("The amount must be more than 0 and at most the outstanding Rs 0.00", answer());

        // The credit screen is opened directly with the member code as an extra, without going
        // through a tile.
        TopupTransfer credit = AppRun.open(TopupTransfer.class, new android.content.Intent(
                org.robolectric.RuntimeEnvironment.getApplication(), TopupTransfer.class).putExtra("membercode", "RT3003"));
        ((EditText) credit.findViewById(R.id.topup_amnt)).setText("60");
        ShadowToast.reset();
        credit.findViewById(R.id.button).performClick();
        assertEquals("Rs 60.00 transferred to Desai Communication", answer());
        ShadowToast.reset();
        // The voucher form still holds the same member and 10, so saving now against the 60
        // credited gives 60 - 10 = 50 owed.
        voucher.findViewById(R.id.btnSave).performClick();
        assertEquals("Voucher saved; Desai Communication now owes Rs 50.00", answer());

        VoucherReportsInput report = RechargeTest.tile("9000000004", "dt@123", "Voucher Summary", VoucherReportsInput.class);
        report.findViewById(R.id.btn_ledgerSubmit).performClick();
        AppRun.waitFor("the vouchers", () -> ((RecyclerView) report.findViewById(R.id.listTrnReport)).getAdapter() != null);
        // The summary is checked only for at least one row, because earlier runs may have added
        // vouchers too.
        assertTrue(((RecyclerView) report.findViewById(R.id.listTrnReport)).getAdapter().getItemCount() >= 1);
    }

    /** Taps the Redeem tile and sends the code. */
    private static String redeem(String code) {
        // Each call logs in afresh and waits for banners before reading the tiles, so a second
        // call starts from a new home page.
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.bannersLoaded(home);
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        HomeTabsTest.rows(tiles, R.id.item_text);
        // Every tile labelled Redeem is clicked, not just the first one, because the loop does not
        // stop on a match.
        for (int i = 0; i < tiles.getChildCount(); i++) {
            if (((TextView) tiles.getChildAt(i).findViewById(R.id.item_text)).getText().toString().equals("Redeem")) {
                tiles.getChildAt(i).performClick();
            }
        }
        // The redeem dialog is a framework fragment tagged "dialog", found on getFragmentManager.
        AppRun.waitFor("the dialog", () -> home.getFragmentManager().findFragmentByTag("dialog") != null);
        Dialog dialog = ((android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("dialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.code)).setText(code);
        // Reset just before sending, so answer() returns this code's reply and not one left from
        // the login.
        ShadowToast.reset();
        dialog.findViewById(R.id.btnRedeem).performClick();
        return answer();
    }

    @Test
    public void redeemCodeCreditsOnce() {
        assertEquals("Rs 50.00 added to your wallet", redeem("WELCOME50"));
        // The same code a second time must be refused, so a code credits the wallet only once.
        assertEquals("You have already redeemed this code", redeem("WELCOME50"));
    }
}
