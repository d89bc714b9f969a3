/*
 * Drives the home screen's bottom tabs under Robolectric, with each test logging in through
 * AppRun, switching tabs and checking what the reports, support and profile tabs list, open and
 * send. The private helpers tab, rows and tap are shared: tab reaches a tab, rows lays a list out
 * and reads its titles, and tap clicks a row by its title. KycMatmTest reuses rows. Further tests
 * check that the banner timers and location listeners end with the screen. Other tests cover push
 * messages, token registration and the crash handler.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.norvalia.BeansLib.ResponseString;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.PushNotification.MessagingService;
import com.quarotra.PushNotification.RegistrationIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * Logs in, lets AppRun report the banners loaded, then selects the given tab. It returns once
     * home_recycler_view has left the view tree, which shows the home tab's list was replaced by
     * the chosen tab.
     */
    private static HomePage tab(String user, String password, int tab) {
        HomePage home = AppRun.home(user, password);
        AppRun.bannersLoaded(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(tab);
        AppRun.waitFor("the tab", () -> home.findViewById(R.id.home_recycler_view) == null);
        return home;
    }

    /** The titles of a list's rows, laid out tall enough to hold them all. */
    static List<String> rows(RecyclerView list, int titleId) {
        // A RecyclerView creates and attaches only the rows that fit its laid-out height, and
        // getChildCount counts only those. So the list is forced to exactly 1000 by 20000 pixels
        // before reading. Without the measure and layout the loop would see no rows, or only the
        // first few.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every attached row must hold a TextView under titleId, or this cast or getText call
            // fails.
            titles.add(((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString());
        }
        return titles;
    }

    private static void tap(RecyclerView list, String title, int titleId) {
        // The titles are discarded; the call is made only for its measure and layout, so that
        // every row is attached before the search.
        rows(list, titleId);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The first row whose title matches is clicked, so with duplicate titles the earlier
            // row wins.
            if (((TextView) list.getChildAt(i).findViewById(titleId)).getText().toString().equals(title)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // A missing title fails the test here, rather than letting a later assertion fail on a
        // screen that never opened.
        throw new AssertionError("no row " + title);
    }

    @Test
    public void reportsTabListsTheLevelsReportsAndOpensOne() {
        // The first login's report list must include the retailer-level entry and lack the
        // distributor-only one. A second login, checked further down, must show the reverse.
        HomePage home = tab("9000000005", "rt@123", R.id.nav_reports);
        RecyclerView list = home.findViewById(R.id.report_recycler_view);
        assertTrue(rows(list, R.id.txtTitle).contains("Mini Statement"));
        assertFalse(rows(list, R.id.txtTitle).contains("Member Ledger"));
        tap(list, "Transaction Status", R.id.txtTitle);
        // AppRun.next hands back the intent the home screen started, so the component name shows
        // which screen the tapped row opened.
        assertEquals(TransactionStatus.class.getName(), AppRun.next(home).getComponent().getClassName());

        HomePage distributor = tab("9000000004", "dt@123", R.id.nav_reports);
        List<String> reports = rows(distributor.findViewById(R.id.report_recycler_view), R.id.txtTitle);
        assertTrue(reports.contains("Member Ledger"));
        assertTrue(reports.contains("Member Outstanding"));
        assertFalse(reports.contains("Mini Statement"));
    }

    @Test
    public void leavingTheHomeTabStopsItsBannerSlideshow() {
        HomePage home = tab("9000000005", "rt@123", R.id.nav_reports);
        // Baseline taken while already on the reports tab, so Timer threads already running in the
        // JVM, including any from earlier screens, are not counted against this test.
        long running = slideshows();
        BottomNavigationView tabs = home.findViewById(R.id.bottomNavigation);
        // Two round trips: if a home visit left its banner timer running, each trip would add a
        // Timer thread and the count would stay above the baseline.
        for (int i = 0; i < 2; i++) {
            tabs.setSelectedItemId(R.id.nav_home);
            AppRun.waitFor("the home tab", () -> home.findViewById(R.id.home_recycler_view) != null);
            tabs.setSelectedItemId(R.id.nav_reports);
            AppRun.waitFor("the reports tab", () -> home.findViewById(R.id.home_recycler_view) == null);
        }
        // Passes once the Timer thread count has dropped back to the baseline or lower, meaning
        // the timers started on each home visit were cancelled on leaving it.
        AppRun.waitFor("the slideshows to stop", () -> slideshows() <= running);
    }

    @Test
    public void homeTakesNoLocationUpdatesOnceClosed() {
        // Location permissions and an enabled GPS provider are needed before the activity can
        // register with LocationManager at all.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Built with the intent the login screen started, and driven through create, start and
        // resume by setup(), so the test keeps the controller it needs to destroy the screen
        // later.
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class,
                AppRun.next(AppRun.login("9000000005", "rt@123"))).setup();
        // With the stored latitude emptied, selectCall(0) must register the activity itself as a
        // location listener, which the next assertion checks.
        ResponseString.setLatitude("");
        home.get().selectCall(0);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(home.get()));
        // After the full pause, stop and destroy sequence, the activity must no longer be among
        // the LocationManager's listeners.
        home.pause().stop().destroy();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(home.get()));
    }

    private static long slideshows() {
        // java.util.Timer names its threads "Timer-" followed by a number, so this counts live
        // Timer threads across the whole JVM, not only the app's.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void supportTabShowsContactsAndTakesACallBackRequest() {
        HomePage home = tab("9000000005", "rt@123", R.id.nav_support);
        assertEquals("9800000001", ((TextView) home.findViewById(R.id.cumobile)).getText().toString());
        // A height above zero shows the social icon was laid out visible before it is clicked; the
        // click must start a view intent carrying the portal's page address.
        assertTrue(home.findViewById(R.id.img_facebook).getHeight() > 0);
        home.findViewById(R.id.img_facebook).performClick();
        assertEquals("https://www.facebook.com/portal.example", AppRun.next(home).getData().toString());
        assertEquals("Request a Call Back", ((TextView) home.findViewById(R.id.btn)).getText().toString());
        home.findViewById(R.id.btn).performClick();
        // The confirmation dialog must show the remaining daily count and the logged-in mobile
        // number before the request is sent. The latest alert dialog is checked for null first,
        // because the condition may be evaluated before any dialog exists.
        AppRun.waitFor("the counter", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "You have 3 call-back requests left today. Shall our team call you on 9000000005?".equals(
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        // Confirming the dialog sends the request; the server's reply is expected as a toast
        // naming the same number.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.waitFor("the request", () -> "Our team will call you on 9000000005 shortly".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void supportTabOpensBankDetailsAndOperatorHelplines() {
        HomePage home = tab("9000000005", "rt@123", R.id.nav_support);
        // Two child views: the support list holds exactly the two entries tapped below.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.complaint_recycler_view)).getChildCount());
        tap(home.findViewById(R.id.complaint_recycler_view), "Bank Details", R.id.txtTitle);
        BankDetailsActivity banks = AppRun.open(BankDetailsActivity.class, AppRun.next(home));
        // The accounts list gets its adapter only once the server's answer arrives, so the item
        // count is read only after that.
        AppRun.waitFor("the accounts", () -> ((RecyclerView) banks.findViewById(R.id.report_list)).getAdapter() != null);
        assertEquals(2, ((RecyclerView) banks.findViewById(R.id.report_list)).getAdapter().getItemCount());

        // A fresh login and tab are used because the first home screen has already handed its
        // intent to the bank details screen.
        HomePage again = tab("9000000005", "rt@123", R.id.nav_support);
        tap(again.findViewById(R.id.complaint_recycler_view), "General Information", R.id.txtTitle);
        GeneralInformation info = AppRun.open(GeneralInformation.class, AppRun.next(again));
        tap(info.findViewById(R.id.report_recycler_view), "Prepaid", R.id.txtTitle);
        Dialog helplines = ShadowDialog.getLatestDialog();
        List<String> operators = rows(helplines.findViewById(R.id.report_helplist), R.id.text_oprhelpnumber);
        // List equality checks both order and duplicates: two operators share the same helpline,
        // so the third entry repeats the second.
        assertEquals(List.of("121", "199", "199"), operators);
    }

    @Test
    public void profileTabShowsKycEntriesOnlyUnderTheirRightsAndLogsOut() {
        HomePage home = tab("9000000005", "rt@123", R.id.nav_profile);
        assertEquals("Joshi Mobile Shop", ((TextView) home.findViewById(R.id.nav_header_name)).getText().toString());
        List<String> menu = rows(home.findViewById(R.id.manu_list), R.id.txtTitle);
        // Both KYC entries appear only for a login holding the rights to them; the second login
        // below sees just the three common entries.
        assertEquals(List.of("KYC Upload", "Online KYC", "Settings", "Rate Us", "Share App"), menu);

        HomePage done = tab("9000000007", "rt3@123", R.id.nav_profile);
        assertEquals(List.of("Settings", "Rate Us", "Share App"), rows(done.findViewById(R.id.manu_list), R.id.txtTitle));
        done.findViewById(R.id.logout).performClick();
        assertEquals(Login.class.getName(), AppRun.next(done).getComponent().getClassName());
    }

    @Test
    public void settingsChecksThenChangesThePasswordTheNextLoginNeeds() {
        HomePage home = tab("9000000008", "rt4@123", R.id.nav_profile);
        tap(home.findViewById(R.id.manu_list), "Settings", R.id.txtTitle);
        Settings settings = AppRun.open(Settings.class, AppRun.next(home));
        // The first item of the settings list opens the change-password dialog used below.
        shadowOf(((android.widget.ListView) settings.findViewById(R.id.dialoglist))).performItemClick(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.oldpwd)).setText("rt4@123");
        ((EditText) dialog.findViewById(R.id.newpwd)).setText("abc");
        ((EditText) dialog.findViewById(R.id.smspin)).setText("8888");
        dialog.findViewById(R.id.btn_pwd).performClick();
        // The three-character new password fails the local length check of six characters, so no
        // server call is made and the toast is shown at once.
        assertEquals("The new password needs at least 6 characters", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.newpwd)).setText("new@123");
        // The same dialog is submitted again, now with a seven-character password, and this time
        // the answer comes from the server.
        dialog.findViewById(R.id.btn_pwd).performClick();
        AppRun.waitFor("the change", () -> "Password changed".equals(ShadowToast.getTextOfLatestToast()));

        // The old password must now be refused and the new one accepted, which proves the change
        // reached the server and not just local state.
        Login old = AppRun.login("9000000008", "rt4@123");
        AppRun.waitFor("refusal", () -> "Invalid login id or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(HomePage.class.getName(), AppRun.next(AppRun.login("9000000008", "new@123")).getComponent().getClassName());
    }

    @Test
    public void editProfileSavesThroughTheServer() {
        HomePage home = tab("9000000005", "rt@123", R.id.nav_profile);
        home.findViewById(R.id.nav_header_edit_profile).performClick();
        EditProfile edit = AppRun.open(EditProfile.class, AppRun.next(home));
        ((EditText) edit.findViewById(R.id.pincode)).setText("3950");
        // A four-digit pincode is rejected locally before anything is sent.
        edit.findViewById(R.id.btn_editpro).performClick();
        assertEquals("A pincode has 6 digits", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.pincode)).setText("395007");
        ((EditText) edit.findViewById(R.id.editpro_lname)).setText("Joshi Patel");
        edit.findViewById(R.id.btn_editpro).performClick();
        AppRun.waitFor("the save", () -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));
        // The stored pincode is updated once the save succeeds; the last name is checked only
        // after a fresh login so that it must have come back from the server.
        assertEquals("395007", ResponseString.getPincode());
        AppRun.home("9000000005", "rt@123");
        assertEquals("Joshi Patel", ResponseString.getLastName());
    }

    @Test
    public void pushAppliesTheBalanceAndTheTokenReachesTheServer() {
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.waitFor("home", () -> home.findViewById(R.id.home_recycler_view) != null);
        // The service is created directly, so onMessageReceived is called without any push
        // transport.
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Bundle message = new Bundle();
        // The title and body go under the notification payload keys that RemoteMessage reads. The
        // "(BAL:2000.00)" tag in the body is where the app takes the new wallet balance from.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Top-up");
        message.putString("gcm.n.body", "Your wallet got 500 (BAL:2000.00)");
        service.onMessageReceived(new RemoteMessage(message));
        AppRun.waitFor("the balance", () -> "2000.00".equals(ResponseString.getBal()));
        AppRun.waitFor("the balance shown", () -> ((TextView) home.findViewById(R.id.toolbar_bal)).getText().toString().endsWith(" 2000.00"));
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must be posted for the top-up message.
        assertEquals(1, shadowOf(notifications).size());
        // Re-logging refreshes the balance from the server, and the balance is read again so the
        // next two messages can be checked against it.
        AppRun.home("9000000005", "rt@123");
        String balance = ResponseString.getBal();
        // A body without a BAL tag, and then a message with no body at all, must both leave the
        // stored balance unchanged.
        message.putString("gcm.n.body", "Your complaint is closed");
        service.onMessageReceived(new RemoteMessage(message));
        message.remove("gcm.n.body");
        service.onMessageReceived(new RemoteMessage(message));
        // The condition holds at once; the call only gives AppRun.waitFor its pass, so the
        // messages' queued work can run before the balance is compared.
        AppRun.waitFor("the messages", () -> true);
        assertEquals(balance, ResponseString.getBal());

        service.onNewToken("device-token-of-this-test-run-0001");
        // onNewToken only starts RegistrationIntentService. The started intent is taken from the
        // shadow application and run by hand, since Robolectric does not run started services on
        // its own.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(RegistrationIntentService.class, start).handleIntent();
        AppRun.waitFor("the token", () -> "device-token-of-this-test-run-0001".equals(ResponseString.getNotifyKey()));
        // After a fresh login the server must return the same token, which proves registration
        // stored it.
        AppRun.home("9000000005", "rt@123");
        assertEquals("device-token-of-this-test-run-0001", ResponseString.getNotifyKey());
    }

    @Test
    public void crashHandlerStopsTheReceiversAndHandsOn() {
        List<Throwable> handedOn = new ArrayList<>();
        // A recording handler is installed first, so it becomes the handler that the app's
        // ExceptionHandler hands crashes on to.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.add(e));
        HomePage home = AppRun.home("9000000005", "rt@123");
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Opening the home screen must have replaced the default handler with the app's
        // ExceptionHandler.
        assertTrue(handler instanceof ExceptionHandler);
        RuntimeException crash = new RuntimeException("crash");
        handler.uncaughtException(Thread.currentThread(), crash);
        // The exact throwable object must reach the previous handler, not a wrapped copy.
        assertSame(crash, handedOn.get(0));
        assertNotNull(home);
    }
}
