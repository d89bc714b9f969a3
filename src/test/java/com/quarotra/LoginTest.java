/*
 * Robolectric tests that log in through AppRun and check the home page, the login screen and the
 * tile filter in LoginLib. They cover which tiles each role gets, banner and operator counts, the
 * news ticker, logout on back, the forgotten password dialog, wrong or empty credentials and the
 * one-time OTP step. Tiles are read from the static Constants.finalArray, so each check sees
 * whatever the latest login or LoginLib.setFunctions call left there.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.HomepageGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.LoginLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Maps the shared tile list to display names in order, so assertions can compare plain
     * strings; the result reflects only the most recent login or setFunctions call, not the screen
     * passed around in the test.
     */
    private static List<String> tiles() {
        List<String> names = new ArrayList<>();
        for (HomepageGeSe tile : Constants.finalArray) {
            names.add(tile.getName());
        }
        return names;
    }

    @Test
    public void retailerLogsInToHomeWithRetailerTiles() {
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.bannersLoaded(home);
        // The banner count is checked only after bannersLoaded has returned for this home page.
        assertEquals(2, ResponseString.getBannerImagesGeSe().size());
        assertTrue(tiles().contains("Prepaid"));
        assertTrue(tiles().contains("DTH"));
        assertFalse(tiles().contains("Registration"));
        // With a null argument the helper is expected to return all 18 stored operators for this
        // login.
        assertEquals(18, new DatabaseHelper(home).getOperators(null).size());
        assertEquals("Joshi Mobile Shop", ((TextView) home.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void distributorLogsInToHomeWithMembersLoaded() {
        HomePage home = AppRun.home("9000000004", "dt@123");
        // Both the stored child users (at least five) and the home tab's title view are polled for
        // together, so the test tolerates them arriving after the home page opens.
        AppRun.waitFor("members and home tab", () -> new DatabaseHelper(home).getmemberList(
                DatabaseHelper.sqtable_ChildUserInfo, "").getCount() >= 5 && home.findViewById(R.id.lbl_hometitle) != null);
        assertTrue(tiles().contains("Registration"));
        assertTrue(tiles().contains("Member List"));
        assertFalse(tiles().contains("Prepaid"));
        assertEquals("Top-up Home", ((TextView) home.findViewById(R.id.lbl_hometitle)).getText().toString());
        // The operator table is polled until it holds exactly 18 rows rather than asserted at
        // once, unlike in the retailer test.
        AppRun.waitFor("operators", () -> new DatabaseHelper(home).getOperators(null).size() == 18);
    }

    @Test
    public void memberAboveTheMenuLevelsGetsNoEarlierUsersTiles() {
        // The first login fills the shared tile list; the later empty-list assertion shows that a
        // member above the menu levels must not inherit those earlier tiles.
        AppRun.home("9000000005", "rt@123");
        HomePage home = AppRun.home("9000000002", "md@123");
        AppRun.waitFor("the home tab", () -> home.findViewById(R.id.home_recycler_view) != null);
        assertEquals(new ArrayList<String>(), tiles());
    }

    @Test
    public void newsTickerOpensTheNews() {
        HomePage home = AppRun.home("9000000005", "rt@123");
        // The footer is clicked only once it is shown, so the click reaches a visible view.
        AppRun.waitFor("news", () -> AppRun.shown(home.findViewById(R.id.home_foter)));
        home.findViewById(R.id.home_foter).performClick();
        // The intent the home page started next is opened as the news screen, whose list must hold
        // two items.
        NewsTickerActivity news = AppRun.open(NewsTickerActivity.class, AppRun.next(home));
        RecyclerView list = news.findViewById(R.id.report_list);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void backAsksThenLogsOutToTheLoginScreen() {
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.waitFor("home", () -> home.findViewById(R.id.home_recycler_view) != null);
        home.onBackPressed();
        // The back press is expected to raise an AlertDialog; its positive button must start Login
        // and finish the home page.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Login.class.getName(), AppRun.next(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void forgotPasswordSendsThePasswordWhenTheDetailsMatch() throws Exception {
        // Login is built directly, with no sign-in, because the forgotten password dialog is
        // reached from the login screen itself.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.forgot_password).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mobileno)).setText("9000000005");
        ((EditText) dialog.findViewById(R.id.email)).setText("ramesh@mail.example");
        ((EditText) dialog.findViewById(R.id.smspin)).setText("5555");
        dialog.findViewById(R.id.btn_forgot).performClick();
        AppRun.waitFor("the reply", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Your password has been sent to your registered mobile number", ShadowToast.getTextOfLatestToast());
        // The password arrives by SMS to the entered mobile, and it is the one used for this
        // member's logins above.
        assertEquals("Your password is rt@123", AppRun.lastSms("9000000005"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Login login = AppRun.login("9000000005", "wrong");
        AppRun.waitFor("the reply", () -> "Invalid login id or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must leave the screen in place, with no activity started.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldIsRefusedBeforeAnyRequest() {
        // No wait is used here: the empty password must be rejected at once, before any reply
        // could arrive.
        AppRun.login("9000000005", "");
        assertEquals("Please enter password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otpIsAskedOnceForALoginThatNeedsIt() throws Exception {
        Login login = AppRun.login("9000000006", "rt2@123");
        // The OTP dialog is a framework fragment tagged "otp", so it is looked up on
        // getFragmentManager, not a support manager.
        AppRun.waitFor("the OTP dialog", () -> login.getFragmentManager().findFragmentByTag("otp") != null);
        LoginOTP dialog = (LoginOTP) login.getFragmentManager().findFragmentByTag("otp");
        // The OTP is whatever follows the fixed SMS prefix; if the prefix differed, replace would
        // leave the whole SMS in the field and the accept would fail.
        String otp = AppRun.lastSms("9000000006").replace("Your login OTP is ", "");
        ((EditText) dialog.getDialog().findViewById(R.id.otp)).setText(otp);
        dialog.getDialog().findViewById(R.id.btnAccept).performClick();
        Intent home = AppRun.next(login);
        assertEquals(HomePage.class.getName(), home.getComponent().getClassName());
        assertEquals("home", home.getStringExtra("backpage"));

        // A second login with the same credentials must go straight home with no OTP fragment,
        // which shows the OTP is asked only once.
        Login again = AppRun.login("9000000006", "rt2@123");
        assertEquals(HomePage.class.getName(), AppRun.next(again).getComponent().getClassName());
        assertNull(again.getFragmentManager().findFragmentByTag("otp"));
    }

    @Test
    public void menuKeepsOnlyTheRoleTilesTheRightsAllow() {
        // LoginLib is constructed with the application before its static methods run; rights and
        // levels are set first because setHashMap and setFunctions build the tiles from them.
        new LoginLib(org.robolectric.RuntimeEnvironment.getApplication());
        ResponseString.setRights(new String[]{"102", "201", "101"});
        Constants.rtlevel = 5;
        Constants.membertype = 5;
        LoginLib.setHashMap();
        LoginLib.setFunctions();
        assertEquals(List.of("Prepaid", "DTH"), tiles());

        // Only setFunctions is called again after the member type changes, so the tiles are
        // rebuilt from the same map and rights and narrow to Registration.
        Constants.membertype = 3;
        LoginLib.setFunctions();
        assertEquals(List.of("Registration"), tiles());
        assertNotNull(Constants.finalArray.get(0).getDrawableId());
    }
}
