/*
 * Robolectric tests for the money transfer send screen. They cover sender login, sending with a
 * charge and an OTP, eKYC and registration of a new sender, a sender left halfway through
 * registration, and adding, verifying and deleting beneficiaries, including reusing an earlier
 * one. located() runs before each test to grant location permissions and feed a fixed fix, and
 * send() opens NPPMTSend from the home tile once two gateways are loaded. Dialogs are found with
 * DmrcmnTest.sheet by a view they contain, fields are filled with type, replies are awaited with
 * waitMessage, and OTPs are read from the latest SMS with otp. The beneficiary form is built as
 * its own activity, so added() hands its result back to the send screen by hand.
 */
package com.quarotra;

import static com.quarotra.DmrcmnTest.otp;
import static com.quarotra.DmrcmnTest.sheet;
import static com.quarotra.DmrcmnTest.text;
import static com.quarotra.DmrcmnTest.type;
import static com.quarotra.DmrcmnTest.waitMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.solritra.nppmoneytransfer.NPPAddRecipient;
import com.solritra.nppmoneytransfer.NPPMTSend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NppTest {
    /** The device knows where it is: location allowed and a fix from each provider. */
    @Before
    public void located() {
        // Both fine and coarse location are granted, so the app's location checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Every provider gets the same fix (23.0225, 72.5714, accuracy 12 m), whichever provider
        // the app asks; the first test expects the latitude to appear in ResponseString as
        // "23.0225".
        for (String provider : lm.getAllProviders()) {
            Location fix = new Location(provider);
            fix.setLatitude(23.0225);
            fix.setLongitude(72.5714);
            fix.setAccuracy(12);
            shadowOf(lm).simulateLocation(fix);
        }
    }

    private static NPPMTSend send() {
        NPPHomePage home = RechargeTest.tile("9000000005", "rt@123", "Money Transfer", NPPHomePage.class);
        ((TextView) ((ViewGroup) home.findViewById(R.id.frame_container)).getChildAt(0)).performClick();
        NPPMTSend send = AppRun.open(NPPMTSend.class, AppRun.next(home));
        Spinner gateways = send.findViewById(R.id.Sp_Banklist);
        // The screen is handed out only once exactly two gateways are listed, so callers never act
        // on an empty spinner.
        AppRun.waitFor("the gateways", () -> gateways.getAdapter() != null && gateways.getAdapter().getCount() == 2);
        return send;
    }

    private static void login(NPPMTSend send, String mobile) {
        type(send, R.id.senderMob, mobile);
        send.findViewById(R.id.btnSubmit).performClick();
    }

    /** Answers the face capture's prompt with storage allowed and the camera refused; true if the camera opens all the same. */
    private static boolean cameraOpensWhenRefused(Activity screen) {
        // Answers the last permission request: a new int array is all 0, which is
        // PERMISSION_GRANTED, so every permission is allowed except CAMERA. If CAMERA was not
        // requested, indexOf gives -1 and the write throws.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        int[] answers = new int[asked.requestedPermissions.length];
        answers[java.util.Arrays.asList(asked.requestedPermissions).indexOf(Manifest.permission.CAMERA)] = PackageManager.PERMISSION_DENIED;
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        // Only peeks, so the queued intent stays for later reads; the result is true only when an
        // image capture intent was started.
        ShadowActivity.IntentForResult latest = shadowOf(screen).peekNextStartedActivityForResult();
        return latest != null && MediaStore.ACTION_IMAGE_CAPTURE.equals(latest.intent.getAction());
    }

    private static RecyclerView list(NPPMTSend send) {
        return send.findViewById(R.id.recycler_view_recycler_view);
    }

    @Test
    public void senderLogsInAndSendsWithChargeAndOtpToTheReport() throws Exception {
        NPPMTSend send = send();
        assertEquals("23.0225", ResponseString.getLatitude());
        login(send, "9825012345");
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Suresh Nair"));
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null);
        HomeTabsTest.rows(list(send), R.id.recp_name);
        list(send).getChildAt(0).performClick();
        // The sheet is found by its send button; the amount is 1500 and the SMS PIN is 5555.
        Dialog sheet = sheet(R.id.bottomDialog_send);
        type(sheet, R.id.send_amount, "1500");
        type(sheet, R.id.smsPin, "5555");
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        Dialog confirm = sheet(R.id.btn_ok);
        // The confirmation must show the Rs 15.00 charge on 1500; the balance check below expects
        // 1500 + 15 = 1515 to leave.
        assertTrue(((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString().contains("Rs 15.00"));
        // A wrong OTP is tried first; with the camera refused, the face capture must not open the
        // camera, and the wrong OTP must be refused.
        type(confirm, R.id.edit_otp, "000000");
        confirm.findViewById(R.id.ll_capture_face).performClick();
        assertFalse(cameraOpensWhenRefused(send));
        confirm.findViewById(R.id.btn_ok).performClick();
        waitMessage("Invalid OTP");

        // Pressing send again reopens the confirmation. Its resend link sends a new OTP, and the
        // balance is read just before that OTP is used.
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        Dialog again = sheet(R.id.btn_ok);
        again.findViewById(R.id.txt_resendotp).performClick();
        waitMessage("OTP sent");
        double before = Double.parseDouble(ResponseString.getBal());
        type(again, R.id.edit_otp, otp("9825012345", "Your transfer OTP is "));
        again.findViewById(R.id.btn_ok).performClick();
        waitMessage("Rs 1500.00 sent to Sunita Verma");
        assertEquals(before - 1515, Double.parseDouble(ResponseString.getBal()), 0.001);
        // After the transfer, the sender's remaining limit must read 23500.00.
        assertEquals("23500.00", text(send, R.id.sender_limit));

        MoneyTransferReport report = ReportsTest.report("9000000005", "rt@123", "Money Transfer Report", MoneyTransferReport.class);
        RecyclerView rows = report.findViewById(R.id.report_list);
        AppRun.waitFor("the transfers", () -> rows.getAdapter() != null);
        // The first report row is expected to hold the name, the account in brackets, a rupee sign
        // with the amount and IMPS, with two spaces between parts.
        assertTrue(HomeTabsTest.rows(rows, android.R.id.text1).get(0).startsWith("Sunita Verma (30211112222)  \u20B9 1500.00  IMPS"));
    }

    @Test
    public void newSenderDoesEkycFirstThenRegistersAndVerifiesItsMobile() throws Exception {
        NPPMTSend send = send();
        login(send, "9825099911");
        // A mobile with no sender record opens the eKYC sheet, found by its service option
        // spinner; option 2 is chosen here.
        Dialog kyc = sheet(R.id.npp_serviceOption);
        ((Spinner) kyc.findViewById(R.id.npp_serviceOption)).setSelection(2);
        AppRun.waitFor("the device", () -> true);
        type(kyc, R.id.edt_aadhaarcard_no, "246824682468");
        kyc.findViewById(R.id.ll_capture_finger).performClick();
        DmrcmnTest.capture(send, true);
        // After the finger capture, the done icon must be shown before the eKYC is submitted.
        assertTrue(AppRun.shown(kyc.findViewById(R.id.iv_done_finger)));
        kyc.findViewById(R.id.submitBtn).performClick();

        Dialog form = sheet(R.id.bottomDialog_register);
        // The registration sheet must already carry the mobile typed at login.
        assertEquals("9825099911", text(form, R.id.SenderMob));
        type(form, R.id.SenderFName, "Kavita");
        type(form, R.id.SenderLName, "Rao");
        type(form, R.id.SenderAddr1, "3 Relief Road");
        type(form, R.id.SenderPincode, "380001");
        form.findViewById(R.id.bottomDialog_register).performClick();
        // The OTP sheet is found by its resend link. A wrong OTP is refused first, then a resent
        // OTP read from the SMS verifies the sender.
        Dialog otp = sheet(R.id.resendDBOTPTxt);
        type(otp, R.id.benOTP, "000000");
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Invalid OTP");
        otp.findViewById(R.id.resendDBOTPTxt).performClick();
        AppRun.waitFor("the new OTP", () -> "OTP sent to 9825099911".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(otp, R.id.benOTP, otp("9825099911", "Your sender OTP is "));
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Kavita Rao"));
        // A new sender has no beneficiaries, so the empty-list view is shown until the first one
        // is added.
        assertTrue(AppRun.shown(send.findViewById(R.id.nofound)));

        added(send, addRecipient(send), "9825099911");
        AppRun.waitFor("the first beneficiary", () -> list(send).getAdapter() != null && list(send).getAdapter().getItemCount() == 1);
        // Once a beneficiary exists, the list's refresh layout is shown and the empty view must be
        // GONE.
        assertTrue(AppRun.shown(send.findViewById(R.id.swipe_refresh_layout_recycler_view)));
        assertEquals(android.view.View.GONE, send.findViewById(R.id.nofound).getVisibility());
    }

    @Test
    public void senderWhoStopsHalfwayIsAskedToRegisterThenForItsMobileOtp() throws Exception {
        NPPMTSend send = send();
        login(send, "9825077711");
        Dialog kyc = sheet(R.id.npp_serviceOption);
        ((Spinner) kyc.findViewById(R.id.npp_serviceOption)).setSelection(1);
        AppRun.waitFor("the device", () -> true);
        type(kyc, R.id.edt_aadhaarcard_no, "135713571357");
        kyc.findViewById(R.id.ll_capture_finger).performClick();
        DmrcmnTest.capture(send, true);
        kyc.findViewById(R.id.submitBtn).performClick();
        sheet(R.id.bottomDialog_register).findViewById(R.id.bottomDialog_cancel).performClick();

        send.findViewById(R.id.btnSubmit).performClick();
        waitMessage("Sender 9825077711 is not registered");
        // The positive button of the "not registered" dialog must bring back the registration
        // sheet.
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        Dialog form = sheet(R.id.bottomDialog_register);
        // All six text fields get "Arun", so the sender's name later reads "Arun Arun", first name
        // then last.
        for (int id : new int[]{R.id.SenderFName, R.id.SenderLName, R.id.SenderAddr1, R.id.SenderAddr2, R.id.SenderAddr3, R.id.SenderCity}) {
            type(form, id, "Arun");
        }
        type(form, R.id.SenderPincode, "380001");
        form.findViewById(R.id.bottomDialog_register).performClick();
        // Cancelling the OTP sheet leaves a registered but unverified mobile, which the next login
        // must catch.
        sheet(R.id.resendDBOTPTxt).findViewById(R.id.bottomDialog_cancel).performClick();

        send.findViewById(R.id.btnSubmit).performClick();
        waitMessage("Verify the sender's mobile with the OTP sent to it");
        assertTrue(AppRun.shown(send.findViewById(R.id.senderOTP)));
        // The OTP toast raised on reaching this step is awaited, then cleared, so the resend's own
        // toast can be told apart from it.
        AppRun.waitFor("the new OTP", () -> "OTP sent to 9825077711".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        org.robolectric.shadows.ShadowToast.reset();
        send.findViewById(R.id.resendOTPTxt).performClick();
        AppRun.waitFor("another OTP", () -> "OTP sent to 9825077711".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(send, R.id.senderOTP, otp("9825077711", "Your sender OTP is "));
        send.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Arun Arun"));
    }

    /** Adds Rakesh Verma's account with the sender's OTP and hands the form's result back to the send screen. */
    private static void added(NPPMTSend send, NPPAddRecipient form, String sender) throws Exception {
        // Fills the account, name and mobile, then confirms the beneficiary with the OTP sent to
        // the sender's mobile, not to the beneficiary's.
        type(form, R.id.acno, "50100022233344");
        type(form, R.id.rec_name, "Rakesh Verma");
        type(form, R.id.rec_mobno, "9825044444");
        form.findViewById(R.id.btnSubmit).performClick();
        Dialog otp = sheet(R.id.resendOTPTxt);
        type(otp, R.id.benOTP, otp(sender, "Your beneficiary OTP is "));
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Beneficiary added successfully");
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        // The form must finish with RESULT_OK before its result is passed on.
        AppRun.waitFor("the form to close", () -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(send).getNextStartedActivityForResult();
        // Drains the send screen's queue of activities started for a result until it reaches the
        // add-recipient request code. The loop ends only on a match; if the queue runs out first,
        // the null entry ends the test with an exception.
        while (started.requestCode != com.norvalia.Constants.add_recepient_code) {
            started = shadowOf(send).getNextStartedActivityForResult();
        }
        // The form's result is delivered to the send screen under that request, which is what
        // makes the list reload.
        shadowOf(send).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    private static NPPAddRecipient addRecipient(NPPMTSend send) {
        // The form is built from a peeked intent, so the request stays queued for added() to find
        // later by its request code.
        shadowOf(send).clickMenuItem(R.id.action_add_beneficiary);
        NPPAddRecipient form = Robolectric.buildActivity(NPPAddRecipient.class,
                shadowOf(send).peekNextStartedActivityForResult().intent).setup().get();
        cn.refactor.kmpautotextview.KMPAutoComplTextView bank = form.findViewById(R.id.autoCompleteBank);
        AppRun.waitFor("the banks", () -> bank.getAdapter() != null && bank.getAdapter().getCount() == 4);
        // The listener gets a ListView whose getItemAtPosition returns the bank adapter's item, so
        // position 1 selects a real bank even though the ListView holds no items.
        bank.getOnItemClickListener().onItemClick(new android.widget.ListView(form) {
            @Override
            public Object getItemAtPosition(int position) {
                return bank.getAdapter().getItem(position);
            }
        }, null, 1, 1);
        bank.setText("HDFC Bank");
        // Picking the bank at position 1 must fill the IFSC field with that bank's code.
        assertEquals("HDFC0000001", text(form, R.id.ifsc));
        return form;
    }

    @Test
    public void beneficiaryIsVerifiedWithOtpAddedWithOtpThenVerifiedAndDeletedFromTheList() throws Exception {
        NPPMTSend send = send();
        login(send, "9825012345");
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null);
        // The count is taken before adding, so the later checks compare against it instead of a
        // fixed size.
        int before = list(send).getAdapter().getItemCount();
        NPPAddRecipient form = addRecipient(send);
        // The form shows the account verification charge before anything is entered.
        assertEquals("A/c Verify Charge Rs. 3.00", text(form, R.id.txt_verifycharge));
        type(form, R.id.acno, "50100022233344");
        type(form, R.id.rec_mobno, "9825044444");
        form.findViewById(R.id.btnVerify).performClick();
        Dialog unread = sheet(R.id.tv_kyc_submit);
        type(unread, R.id.et_otp, otp("9825012345", "Your transfer OTP is "));
        unread.findViewById(R.id.ll_capture_finger).performClick();
        // getNextStartedActivityForResult removes the finger capture request without answering it,
        // so no biometric data reaches the form and the submit must be refused.
        assertTrue(shadowOf(form).getNextStartedActivityForResult() != null);
        org.robolectric.shadows.ShadowToast.reset();
        unread.findViewById(R.id.tv_kyc_submit).performClick();
        AppRun.waitFor("the refusal", () -> "The biometric data could not be read".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        form.findViewById(R.id.btnVerify).performClick();
        Dialog verify = sheet(R.id.tv_kyc_submit);
        type(verify, R.id.et_otp, otp("9825012345", "Your transfer OTP is "));
        verify.findViewById(R.id.ll_capture_face).performClick();
        // On the second try the camera is refused, so no face is taken; a finger capture is then
        // delivered, and the done icon must show.
        assertFalse(cameraOpensWhenRefused(form));
        verify.findViewById(R.id.ll_capture_finger).performClick();
        DmrcmnTest.capture(form, true);
        assertTrue(AppRun.shown(verify.findViewById(R.id.iv_done_finger)));
        verify.findViewById(R.id.tv_kyc_submit).performClick();
        // A successful verification fills the account holder's name into the form.
        AppRun.waitFor("the bank's name", () -> text(form, R.id.rec_name).equals("Rakesh Verma"));

        added(send, form, "9825012345");
        AppRun.waitFor("the new beneficiary", () -> list(send).getAdapter().getItemCount() == before + 1);
        // Rows are shown as "name - mobile"; if the name is missing, indexOf gives -1 and
        // getChildAt returns null.
        int row = HomeTabsTest.rows(list(send), R.id.recp_name).indexOf("Rakesh Verma - 9825044444");

        list(send).getChildAt(row).findViewById(R.id.btn_verify).performClick();
        waitMessage("Beneficiary Added Successfully");
        // The rows are read again after the verify reply, and the verify button on the refreshed
        // row must then be GONE.
        HomeTabsTest.rows(list(send), R.id.recp_name);
        assertEquals(android.view.View.GONE, list(send).getChildAt(row).findViewById(R.id.btn_verify).getVisibility());
        list(send).getChildAt(row).findViewById(R.id.btn_delete).performClick();
        Dialog delete = sheet(R.id.resendDBOTPTxt);
        // The first delete OTP is read before the resend, so after the resend it must be refused
        // as stale and only the newest OTP accepted.
        String first = otp("9825012345", "Your beneficiary delete OTP is ");
        delete.findViewById(R.id.resendDBOTPTxt).performClick();
        AppRun.waitFor("the new OTP", () -> "OTP sent to the sender".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        type(delete, R.id.benOTP, first);
        delete.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Invalid OTP");
        type(delete, R.id.benOTP, otp("9825012345", "Your beneficiary delete OTP is "));
        delete.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Beneficiary Deleted Successfully");
        // After the delete, the list must be back to its size before the beneficiary was added.
        assertEquals(before, list(send).getAdapter().getItemCount());
    }

    @Test
    public void earlierBeneficiaryIsFoundByAccountAndFillsTheForm() throws Exception {
        NPPMTSend send = send();
        login(send, "9825012345");
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null);
        int before = list(send).getAdapter().getItemCount();
        NPPAddRecipient form = addRecipient(send);
        form.findViewById(R.id.btnoldbeneficiary).performClick();
        // The search dialog for earlier beneficiaries is taken as the latest dialog, then searched
        // by an account number.
        Dialog earlier = RechargeTest.dialog();
        type(earlier, R.id.acno, "30211112222");
        earlier.findViewById(R.id.btnSubmit).performClick();
        AppRun.waitFor("earlier beneficiaries", () -> {
            RecyclerView found = RechargeTest.dialog().findViewById(R.id.benlist_lv);
            // The wait ends only when a different dialog, the results, has replaced the search
            // dialog and lists exactly one match.
            return RechargeTest.dialog() != earlier && found.getAdapter() != null && found.getAdapter().getItemCount() == 1;
        });
        RecyclerView found = RechargeTest.dialog().findViewById(R.id.benlist_lv);
        HomeTabsTest.rows(found, R.id.txtBeneficiaryName);
        found.getChildAt(0).findViewById(R.id.btnadd).performClick();
        // Adding the match fills the form with its account, name and IFSC.
        AppRun.waitFor("the form", () -> text(form, R.id.acno).equals("30211112222"));
        assertEquals("Sunita Verma", text(form, R.id.rec_name));
        assertEquals("SBIN0000001", text(form, R.id.ifsc));

        // added() then types a different account, name and mobile over the filled fields before
        // submitting.
        added(send, form, "9825012345");
        AppRun.waitFor("the new beneficiary", () -> list(send).getAdapter().getItemCount() == before + 1);
        List<String> names = HomeTabsTest.rows(list(send), R.id.recp_name);
        // lastIndexOf picks the newest row with that name and mobile.
        list(send).getChildAt(names.lastIndexOf("Rakesh Verma - 9825044444")).performClick();
        // The send sheet must show the earlier beneficiary's bank with the newly typed account, so
        // the bank from the earlier entry is kept while the account is replaced.
        assertEquals("State Bank of India - 50100022233344", text(sheet(R.id.bottomDialog_send), R.id.summary_recepient_acno));
    }
}
