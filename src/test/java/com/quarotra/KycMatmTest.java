/*
 * Tests the profile tab's KYC screens and the mATM screen under Robolectric, reaching each through
 * a logged-in home screen. profileEntry and reportScreen open entries from a tab list using
 * HomeTabsTest.rows, and answer reads the next toast. matm prepares location permissions and a GPS
 * fix before opening the mATM tile. card runs one card transaction by feeding Hostnew's result
 * back into the mATM screen. Callers reset ShadowToast before actions whose answer they read
 * through answer, so that an older toast cannot satisfy it.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norvalia.BeansLib.ResponseString;
import com.service.finopayment.Hostnew;

import in.torvenor.sdk.kyc.offline.viewmodel.OKycViewModel;
import in.torvenor.sdk.kyc.workflow.viewmodel.WorkflowViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KycMatmTest {
    /**
     * An entry name missing from the menu gives indexOf -1; getChildAt(-1) then returns null and
     * the click fails with a NullPointerException.
     */
    private static <T extends BaseActivity> T profileEntry(String user, String password, String name, Class<T> screen) {
        HomePage home = AppRun.home(user, password);
        AppRun.bannersLoaded(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_profile);
        AppRun.waitFor("the tab", () -> home.findViewById(R.id.manu_list) != null);
        RecyclerView menu = home.findViewById(R.id.manu_list);
        List<String> names = HomeTabsTest.rows(menu, R.id.txtTitle);
        menu.getChildAt(names.indexOf(name)).performClick();
        return AppRun.open(screen, AppRun.next(home));
    }

    private static String answer() {
        // Any toast satisfies this wait, which is why callers reset ShadowToast before the action
        // whose answer they want.
        AppRun.waitFor("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void kycUploadChecksTheDocumentsAndIsRecorded() {
        KYCUpload kyc = profileEntry("9000000009", "ap@123", "KYC Upload", KYCUpload.class);
        ((EditText) kyc.findViewById(R.id.proof_pancard_no)).setText("ABCDE1234F");
        kyc.findViewById(R.id.submitBtn).performClick();
        // A PAN number alone is refused; at least one of the other listed documents is required.
        assertEquals("Please Enter Details Of Aadhaar Card OR Driving License OR Election Card OR GST No.", ShadowToast.getTextOfLatestToast());

        Uri picture = Uri.parse("content://media/external/images/pan.jpg");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The JPEG bytes are registered under the content URI so that, when the screen reads the
        // picked image through its ContentResolver, it gets a decodable picture.
        shadowOf(kyc.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        assertTrue(kyc.findViewById(R.id.proof_pancard_image).getHeight() > 0);
        kyc.findViewById(R.id.proof_pancard_image).performClick();
        // Tapping the image starts a chooser for a result, and the picked URI is delivered back as
        // if the user had chosen it.
        Intent chooser = shadowOf(kyc).getNextStartedActivityForResult().intent;
        shadowOf(kyc).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture));

        ((EditText) kyc.findViewById(R.id.proof_aadhaarcard_no)).setText("23412341");
        ShadowToast.reset();
        kyc.findViewById(R.id.submitBtn).performClick();
        // An eight-digit Aadhaar number is rejected; the twelve-digit one below is accepted with
        // the PAN picture attached.
        assertEquals("Invalid Aadhaar number", answer());
        ((EditText) kyc.findViewById(R.id.proof_aadhaarcard_no)).setText("234123412346");
        ShadowToast.reset();
        kyc.findViewById(R.id.submitBtn).performClick();
        assertEquals("Documents received; KYC is under review", answer());
        ((EditText) kyc.findViewById(R.id.proof_pancard_no)).setText("ABCDE1234F");
        ((EditText) kyc.findViewById(R.id.proof_aadhaarcard_no)).setText("234123412346");
        ShadowToast.reset();
        kyc.findViewById(R.id.submitBtn).performClick();
        // Submitting the same numbers again is answered with a request for the PAN picture, not
        // with a second success.
        assertEquals("Please attach the PAN card's picture", answer());
        AppRun.home("9000000009", "ap@123");
        // The KYC count is read after a fresh login, so it is the value the server stored.
        assertEquals("2", ResponseString.getKycs());
    }

    @Test
    public void onlineKycRunsTheWorkflowAndReportsItsResult() {
        OnlineKYC kyc = profileEntry("9000000010", "rt5@123", "Online KYC", OnlineKYC.class);
        // Opening the screen must have asked for a permission; the same request code and names are
        // answered with a grant.
        ShadowActivity.PermissionsRequest asked = shadowOf(kyc).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        kyc.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        AppRun.waitFor("the grant", () -> true);
        // After the grant, no alert dialog other than a progress dialog may be showing, so a
        // refusal dialog would fail the test here.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() == null
                || ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog);
        ((EditText) kyc.findViewById(R.id.edt_whatsappno)).setText("9876543210");
        kyc.findViewById(R.id.btn_kycsubmint).performClick();
        // Progress dialogs are skipped, so the wait ends only on the workflow's result dialog.
        AppRun.waitFor("the workflow", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("KYC verified", answer());
        AppRun.home("9000000010", "rt5@123");
        assertEquals("1", ResponseString.getKycs());
    }

    @Test
    public void kycViewModelsComeFromTheirFactories() {
        OKycViewModel okyc = OKycViewModel.Companion.getFactory().create(OKycViewModel.class, CreationExtras.Empty.INSTANCE);
        // The two numbers differ only in their last digit: the first is flagged by the view
        // model's validation and the second clears the error to an empty string.
        okyc.getAadhaar().set("234123412345");
        assertEquals("Enter valid aadhaar number.", okyc.getAadhaarError().get());
        okyc.getAadhaar().set("234123412346");
        assertEquals("", okyc.getAadhaarError().get());
        WorkflowViewModel workflow = WorkflowViewModel.Companion.getFactory().create(WorkflowViewModel.class, CreationExtras.Empty.INSTANCE);
        // A freshly made workflow view model has no current state object yet.
        assertEquals(null, workflow.getCurrentStateObject());
    }

    /** Opens mATM with a location fix on this device. */
    private static Psmatm matm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // A fix with an accuracy of 10 metres is set as the last known GPS location, for the
        // screen to read without waiting for updates.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(21.17);
        fix.setLongitude(72.83);
        fix.setAccuracy(10);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Psmatm matm = RechargeTest.tile("9000000005", "rt@123", "mATM", Psmatm.class);
        // Each getNextStartedActivityForResult call removes one started intent, so this loop
        // clears every screen the mATM page started on opening, idling between each, before the
        // tests look for the card screen.
        while (shadowOf(matm).getNextStartedActivityForResult() != null) {
            AppRun.waitFor("nothing", () -> true);
        }
        return matm;
    }

    /** The card screen the submit starts, read by the mATM device stand-in; the app's answer. */
    private static String card(Psmatm matm, String type) {
        ShadowToast.reset();
        matm.findViewById(R.id.btn_submint).performClick();
        // Peeking leaves the intent queued, so the following get call returns that same card
        // intent.
        AppRun.waitFor("the card screen", () -> shadowOf(matm).peekNextStartedActivityForResult() != null);
        Intent card = shadowOf(matm).getNextStartedActivityForResult().intent;
        assertEquals(type, card.getStringExtra("transactionType"));
        // Hostnew is built with the card intent and its dialog is confirmed, and the result code
        // and intent it sets are passed back to the mATM screen as its activity result.
        Activity device = Robolectric.buildActivity(Hostnew.class, card).setup().get();
        RechargeTest.press(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor("the card read", () -> shadowOf(device).getResultIntent() != null);
        shadowOf(matm).receiveResult(card, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        return answer();
    }

    private static BigDecimal accountBalance(String answer) {
        // The (?s) flag lets .* span line breaks, so the whole answer is replaced by the token
        // after "Account Bal : ", for example "…Account Bal : 1500.00\n…" becomes "1500.00". An
        // answer without that label stays whole and makes BigDecimal throw.
        return new BigDecimal(answer.replaceAll("(?s).*Account Bal : (\\S+).*", "$1"));
    }

    @Test
    public void matmBalanceInquiryThenWithdrawalAsksLocationFirstThenCreditsTheWallet() {
        Psmatm matm = matm();
        // After matm() and an idle: its fix reaches the location listeners that earlier screens left, which store it.
        AppRun.waitFor("the fix delivered", () -> true);
        // The stored location is cleared so the first submit has to fetch it again.
        ResponseString.setLatitude("");
        ResponseString.setLongitude("");
        ResponseString.setAccurcy("");
        ((EditText) matm.findViewById(R.id.edt_mob)).setText("9876543210");
        matm.findViewById(R.id.rb_bal).performClick();
        // Choosing balance inquiry hides the amount field.
        assertFalse(AppRun.shown(matm.findViewById(R.id.edt_amt)));
        matm.findViewById(R.id.btn_submint).performClick();
        // The first submit only fills in the location from the fix, and starts no card screen,
        // which the next assertion confirms.
        assertFalse(ResponseString.getLatitude().isEmpty());
        assertEquals(null, shadowOf(matm).peekNextStartedActivityForResult());
        double before = Double.parseDouble(ResponseString.getBal());
        String inquiry = card(matm, "ATMBE");
        assertTrue(inquiry, inquiry.contains("Balance enquiry successful"));

        matm.findViewById(R.id.rb_cash).performClick();
        ((EditText) matm.findViewById(R.id.edt_amt)).setText("500");
        String done = card(matm, "ATMCW");
        assertTrue(done, done.contains("Cash withdrawal of Rs 500.00 successful"));
        // The account balance must fall by exactly the amount withdrawn: for example 1500.00 after
        // the inquiry gives 1000.00 after the withdrawal. BigDecimal equality also compares scale,
        // so both answers must print the same decimal places.
        assertEquals(accountBalance(inquiry).subtract(new BigDecimal(500)), accountBalance(done));
        AppRun.home("9000000005", "rt@123");
        // The wallet balance, reread after a fresh login, must have risen by the 500 withdrawn,
        // within a double tolerance of 0.001.
        assertEquals(before + 500, Double.parseDouble(ResponseString.getBal()), 0.001);

        MatmReport report = reportScreen();
        report.findViewById(R.id.btn_trnreport).performClick();
        // The report list must hold at least one transaction once its adapter is set.
        AppRun.waitFor("the transactions", () -> ((RecyclerView) report.findViewById(R.id.recyclerview)).getAdapter() != null
                && ((RecyclerView) report.findViewById(R.id.recyclerview)).getAdapter().getItemCount() >= 1);
    }

    @Test
    public void matmTakesNoLocationUpdatesOnceClosed() {
        // A second mATM screen is built from the first one's intent, so that this test holds the
        // controller it needs to destroy it.
        ActivityController<Psmatm> screen = Robolectric.buildActivity(Psmatm.class, matm().getIntent()).setup();
        ResponseString.setLatitude("");
        ResponseString.setLongitude("");
        ResponseString.setAccurcy("");
        ((EditText) screen.get().findViewById(R.id.edt_mob)).setText("9876543210");
        screen.get().findViewById(R.id.rb_bal).performClick();
        // With the stored location cleared, the submit must register the screen as a location
        // listener; the destroy sequence must then remove it.
        screen.get().findViewById(R.id.btn_submint).performClick();
        LocationManager locations = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
        assertTrue(shadowOf(locations).getLocationUpdateListeners().contains(screen.get()));
        screen.pause().stop().destroy();
        assertFalse(shadowOf(locations).getLocationUpdateListeners().contains(screen.get()));
    }

    private static MatmReport reportScreen() {
        HomePage home = AppRun.home("9000000005", "rt@123");
        AppRun.bannersLoaded(home);
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.nav_reports);
        AppRun.waitFor("the tab", () -> home.findViewById(R.id.report_recycler_view) != null);
        RecyclerView list = home.findViewById(R.id.report_recycler_view);
        List<String> names = HomeTabsTest.rows(list, R.id.txtTitle);
        list.getChildAt(names.indexOf("mATM Report")).performClick();
        return AppRun.open(MatmReport.class, AppRun.next(home));
    }

    @Test
    public void merchantOnboardingReportsTheOutcome() {
        Psmatm matm = matm();
        // A non-empty latitude is stored before the click, so the onboarding click is not held
        // back to fetch a location first.
        ResponseString.setLatitude("21.17");
        matm.findViewById(R.id.tv_memberonboard).performClick();
        AppRun.waitFor("the onboarding screen", () -> shadowOf(matm).peekNextStartedActivityForResult() != null);
        Intent onboarding = shadowOf(matm).getNextStartedActivityForResult().intent;
        // The onboarding screen is started with the logged-in member's code in its mCode extra.
        assertEquals("RT3001", onboarding.getStringExtra("mCode"));
        // A successful onboarding result is fed back, and the app must then report the server's
        // confirmation as a toast.
        shadowOf(matm).receiveResult(onboarding, Activity.RESULT_OK, new Intent().putExtra("status", true)
                .putExtra("response", 0).putExtra("message", "Merchant RT3001 onboarded"));
        AppRun.waitFor("the server's answer", () -> "Onboarding completed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
