/*
 * Robolectric tests that drive the payment screens against a live backend: UPI top-up, Add Money
 * with slab charges, Scan and Pay, and home tiles that hand off to other activities. Each test
 * logs in through AppRun and reaches a screen by tapping a home tile, using RechargeTest.tile or
 * the local tap helper. It then fills fields, clicks, and checks toasts, dialogs, started intents
 * or the wallet balance read from ResponseString. Gateway pages are fetched over HTTP by
 * payOnGateway, so a started intent's URL must point at a reachable server.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.novitypayrecharge.NPHomePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class PaymentsTest {
    /** What a browser does on the gateway's page: open it, then follow its Pay link. */
    private static String payOnGateway(String pageUrl) throws Exception {
        String page = get(pageUrl);
        // (?s) lets the dot span newlines, and the greedy leading .* makes $1 the last href on the
        // page; if no href is found, replaceAll returns the whole page unchanged.
        String link = page.replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        return get(pageUrl.substring(0, pageUrl.lastIndexOf('/') + 1) + link);
    }

    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is decoded as UTF-8, and try-with-resources closes the stream even
            // when the read throws.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static double balance(String user, String password) {
        AppRun.home(user, password);
        // The balance string comes from whatever login stored in ResponseString, and parseDouble
        // throws if it is not numeric.
        return Double.parseDouble(ResponseString.getBal());
    }

    private static String answer() {
        // ShadowToast keeps the latest toast across clicks, so callers reset it between answers,
        // or this wait returns the earlier text at once.
        AppRun.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void upiTopupCreditsTheWalletOnceThePageIsPaid() throws Exception {
        double before = balance("9000000005", "rt@123");
        OnlinetopupActivity topup = RechargeTest.tile("9000000005", "rt@123", "Online Top-up", OnlinetopupActivity.class);
        ((EditText) topup.findViewById(R.id.et_amount)).setText("500");
        ((EditText) topup.findViewById(R.id.et_remarks)).setText("Wallet load");
        topup.findViewById(R.id.upibtn).performClick();
        // Robolectric does not launch started activities, so UPIActivity is built from the intent
        // the top-up screen started.
        UPIActivity upi = Robolectric.buildActivity(UPIActivity.class, AppRun.next(topup)).setup().get();
        // UPIActivity hands off to the gateway by starting an activity whose data is the page URL,
        // and the test follows that URL instead of a browser.
        String page = shadowOf(upi).getNextStartedActivity().getData().toString();
        assertTrue(payOnGateway(page).contains("Status: SUCCESS"));
        // The full 500 is expected on top of the earlier reading, with a 0.001 tolerance for
        // double arithmetic.
        assertEquals(before + 500, balance("9000000005", "rt@123"), 0.001);
    }

    @Test
    public void upiTopupAsksWhichWalletWhenThereAreTwo() throws Exception {
        OnlinetopupActivity topup = RechargeTest.tile("9000000010", "rt5@123", "Online Top-up", OnlinetopupActivity.class);
        ((EditText) topup.findViewById(R.id.et_amount)).setText("300");
        ((EditText) topup.findViewById(R.id.et_remarks)).setText("DMR load");
        topup.findViewById(R.id.upibtn).performClick();
        // An account with two wallets gets a chooser dialog instead of going straight to UPI.
        AlertDialog wallets = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second wallet, whose credit is checked below as the DMR balance.
        shadowOf(wallets.getListView()).performItemClick(1);
        UPIActivity upi = Robolectric.buildActivity(UPIActivity.class, AppRun.next(topup)).setup().get();
        payOnGateway(shadowOf(upi).getNextStartedActivity().getData().toString());
        HomePage parent = AppRun.home("9000000004", "dt@123");
        // The parent's member list loads asynchronously, so it is polled until the member appears.
        AppRun.waitFor("the members", () -> !new BaseActivity().findMembers(parent, "RT3005").isEmpty());
        assertEquals("300.00", new BaseActivity().findMembers(parent, "RT3005").get(0).getDMRBal());
    }

    @Test
    public void addMoneyChargesBySlabAndCreditsTheRest() throws Exception {
        double before = balance("9000000005", "rt@123");
        PayUPGActivity add = RechargeTest.tile("9000000005", "rt@123", "Add Money", PayUPGActivity.class);
        AppRun.waitFor("the charges", () -> ((RecyclerView) add.findViewById(R.id.list_chargedetails)).getAdapter() != null);
        assertEquals(java.util.Arrays.asList("Charge : 0", "Charge : 1 %", "Charge : 15"),
                HomeTabsTest.rows(add.findViewById(R.id.list_chargedetails), R.id.chgdamt));
        ((RecyclerView) add.findViewById(R.id.list_chargedetails)).getChildAt(0).performClick();
        android.app.Dialog slabs = ShadowDialog.getLatestDialog();
        assertEquals(java.util.Arrays.asList("Charge : 0", "Charge : 0.5 %"),
                HomeTabsTest.rows(slabs.findViewById(R.id.product_recyclerview), R.id.chgdamt));
        AppRun.waitFor("the close icon", () -> slabs.findViewById(R.id.img_close).getHeight() > 0);
        slabs.findViewById(R.id.img_close).performClick();
        assertTrue(!slabs.isShowing());
        ((EditText) add.findViewById(R.id.amount_et)).setText("5");
        add.findViewById(R.id.pay_now_button).performClick();
        assertEquals("Please enter an amount of at least Rs 10", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.amount_et)).setText("3000");
        add.findViewById(R.id.pay_now_button).performClick();
        // Picks the first entry of the option chooser that Pay Now shows.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        AppRun.waitFor("the gateway", () -> shadowOf(add).peekNextStartedActivity() != null);
        assertTrue(payOnGateway(shadowOf(add).getNextStartedActivity().getData().toString()).contains("charge Rs 15.00"));
        // Worked number: the gateway charges Rs 15.00 on 3000, so the wallet gains 3000 - 15 =
        // 2985.
        assertEquals(before + 2985, balance("9000000005", "rt@123"), 0.001);
    }

    @Test
    public void scanAndPayPaysTheScannedPayeeAndIsReported() {
        ScanQRBarcodeActivity scan = RechargeTest.tile("9000000005", "rt@123", "Scan and Pay", ScanQRBarcodeActivity.class);
        ((EditText) scan.findViewById(R.id.payee)).setText("QR9999");
        ((EditText) scan.findViewById(R.id.amount)).setText("25");
        scan.findViewById(R.id.btnPay).performClick();
        assertEquals("Unknown payee code", answer());
        // Clears the refusal so the next answer() waits for a new toast.
        ShadowToast.reset();
        ((EditText) scan.findViewById(R.id.payee)).setText("QR1001");
        scan.findViewById(R.id.btnPay).performClick();
        assertTrue(answer().startsWith("Rs 25.00 paid to Shree Kirana Store"));
        ScanPayReport report = ReportsTest.report("9000000005", "rt@123", "Scan Pay Report", ScanPayReport.class);
        AppRun.waitFor("the payments", () -> ((RecyclerView) report.findViewById(R.id.report_list)).getAdapter() != null);
        // At least one row is required, since the report can already hold earlier payments of the
        // same account.
        assertTrue(((RecyclerView) report.findViewById(R.id.report_list)).getAdapter().getItemCount() >= 1);
    }

    /** Taps a home tile that stays on the home screen. */
    private static HomePage tap(String name) {
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.bannersLoaded(home);
        // Drains activities already started for result on the home screen, so the later peek sees
        // only the one the tile starts.
        while (shadowOf(home).getNextStartedActivityForResult() != null) {
            AppRun.waitFor("nothing", () -> true);
        }
        RecyclerView tiles = home.findViewById(R.id.home_recycler_view);
        java.util.List<String> names = HomeTabsTest.rows(tiles, R.id.item_text);
        // A missing name makes indexOf return -1, getChildAt then returns null, and performClick
        // throws NullPointerException.
        tiles.getChildAt(names.indexOf(name)).performClick();
        return home;
    }

    @Test
    public void liveServicesOpenWithASessionAndTheirResultIsShown() {
        HomePage home = tap("Live Services");
        AppRun.waitFor("live services", () -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent live = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(NPHomePage.class.getName(), live.getComponent().getClassName());
        assertTrue(live.getStringExtra("sesionkey").startsWith("S"));
        // Feeds a result back as if the launched screen had finished, and the home screen toasts
        // it as "code - message".
        shadowOf(home).receiveResult(live, Activity.RESULT_OK, new Intent().putExtra("StatusCode", "0")
                .putExtra("Message", "Live services session closed"));
        assertEquals("0 - Live services session closed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ecommerceAndWhatsAppTiles() {
        tap("E-Commerce");
        assertEquals("E-commerce is not available in this build", ShadowToast.getTextOfLatestToast());
        HomePage home = tap("WhatsApp");
        // The WhatsApp tile opens the link as a started activity's data, not as a result request.
        assertEquals("https://wa.me/919800000001", shadowOf(home).getNextStartedActivity().getData().toString());
    }
}
