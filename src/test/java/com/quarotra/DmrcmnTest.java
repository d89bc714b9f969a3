/*
 * Tests money transfer tiles 3 and 4, which share the DMRCMNBMTSend screen but follow different
 * rules. Tile 3 lists two gateways, asks for OTPs and runs e-KYC. Tile 4 hides the gateway list,
 * registers and sends without an OTP, and sends by IMPS only. Helpers find views in either an
 * activity or a dialog, read OTPs from the stub's SMS log, and stand in for the fingerprint device
 * by building RDServiceDevice activities and feeding their results back. Most checks wait until a
 * dialog's message starts with the expected text rather than reading it once.
 */
package com.quarotra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BeansLib.ResponseString;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.solritra.dmrcmnmoneytransfer.DMRCMNBMTSend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.gov.uidai.rdservice.RDServiceDevice;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DmrcmnTest {
    /** The send screen of money transfer 3 or 4, from the retailer's home tile. */
    private static DMRCMNBMTSend send(String tile) {
        // The first child of frame_container on the tile's home screen is the entry that opens the
        // send screen.
        DMRCMNHome home = RechargeTest.tile("9000000005", "rt@123", tile, DMRCMNHome.class);
        ((TextView) ((android.view.ViewGroup) home.findViewById(R.id.frame_container)).getChildAt(0)).performClick();
        return AppRun.open(DMRCMNBMTSend.class, AppRun.next(home));
    }

    static String text(Object screen, int id) {
        // Any screen that is not an Activity is cast to Dialog, so passing some other type throws
        // ClassCastException.
        return ((TextView) (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id)))
                .getText().toString();
    }

    static void type(Object screen, int id, String value) {
        ((EditText) (screen instanceof Activity ? ((Activity) screen).findViewById(id) : ((Dialog) screen).findViewById(id))).setText(value);
    }

    static String otp(String mobile, String text) throws Exception {
        // Strips the fixed prefix from the sender's latest SMS line. For example, "Your sender OTP
        // is 482913" gives "482913".
        return AppRun.lastSms(mobile).replace(text, "");
    }

    private static void login(DMRCMNBMTSend send, String mobile) {
        type(send, R.id.senderMob, mobile);
        send.findViewById(R.id.btnSubmit).performClick();
    }

    static void waitMessage(String message) {
        // The description includes the message currently shown, so a timeout reports what appeared
        // instead.
        AppRun.waitFor(message + " (shown: " + RechargeTest.message(RechargeTest.dialog()) + ")",
                () -> RechargeTest.message(RechargeTest.dialog()).startsWith(message));
    }

    /** The bottom sheet shown last whose view holds the id. */
    static Dialog sheet(int id) {
        // Waits until some showing dialog holds the id. It then scans again and keeps the last
        // match, so the newest sheet wins over older ones still showing.
        AppRun.waitFor("the sheet", () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d.findViewById(id) != null) {
                    return true;
                }
            }
            return false;
        });
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                found = d;
            }
        }
        return found;
    }

    private static RecyclerView list(DMRCMNBMTSend send) {
        return send.findViewById(R.id.recycler_view_recycler_view);
    }

    /** The RD device stand-in answers the capture the screen asked the system for; the options it asked with. */
    static String capture(Activity screen, boolean captured) {
        // Makes two round trips. First, the chooser's EXTRA_INTENT asks a device for its
        // information, and one RDServiceDevice answers it. Second, the capture request goes to
        // another RDServiceDevice, which answers after its dialog is pressed.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        Intent info = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Activity infoDevice = Robolectric.buildActivity(RDServiceDevice.class, new Intent(info)).setup().get();
        shadowOf(screen).receiveResult(chooser, shadowOf(infoDevice).getResultCode(), shadowOf(infoDevice).getResultIntent());
        Intent captureRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity device = Robolectric.buildActivity(RDServiceDevice.class, new Intent(captureRequest)).setup().get();
        // The negative button makes the device report a failed capture. The positive button makes
        // it report a successful one.
        RechargeTest.press(ShadowDialog.getLatestDialog(), captured ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
        // The device's result may not be set right after the press, so the test waits for it
        // before delivering it.
        AppRun.waitFor("the capture", () -> shadowOf(device).getResultIntent() != null);
        shadowOf(screen).receiveResult(captureRequest, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
        // Returns the PID options the screen sent, so the caller can check their XML attributes.
        return captureRequest.getStringExtra("PID_OPTIONS");
    }

    private static void ekyc(DMRCMNBMTSend send, String aadhaar) {
        Dialog kyc = sheet(R.id.kyc_status);
        // The KYC sheet opens with its status already at position 2.
        assertEquals(2, ((Spinner) kyc.findViewById(R.id.kyc_status)).getSelectedItemPosition());
        ((Spinner) kyc.findViewById(R.id.dmrcmn_serviceOption)).setSelection(1);
        // The condition is always true, so this only idles the main looper once, letting the
        // service option take effect.
        AppRun.waitFor("the device", () -> true);
        type(kyc, R.id.edt_aadhaarcard_no, aadhaar);
        kyc.findViewById(R.id.ll_capture_finger).performClick();
        // The first capture fails on purpose. Its options must open with the Opts element and ask
        // for env "P". Submitting afterwards without a capture then gets "Invalid Captured Data".
        String options = capture(send, false);
        assertTrue(options, options.startsWith("<PidOptions ver=\"1.0\"><Opts ") && options.contains(" env=\"P\""));
        waitMessage("Capture timed out");
        kyc.findViewById(R.id.submitBtn).performClick();
        waitMessage("Invalid Captured Data");
        kyc.findViewById(R.id.ll_capture_finger).performClick();
        capture(send, true);
        // Only after the second, successful capture does the done tick show.
        assertTrue(AppRun.shown(kyc.findViewById(R.id.iv_done_finger)));
        kyc.findViewById(R.id.submitBtn).performClick();
    }

    private static Dialog register(String mobile, String aadhaar) {
        Dialog form = sheet(R.id.bottomDialog_register);
        // The registration form arrives with the login mobile already filled in.
        assertEquals(mobile, ((EditText) form.findViewById(R.id.SenderMob)).getText().toString());
        type(form, R.id.SenderFName, "Neha");
        type(form, R.id.SenderLName, "Patel");
        type(form, R.id.SenderAddr1, "2 Relief Road");
        type(form, R.id.SenderPincode, "380001");
        // A null Aadhaar leaves the field untouched. Tile 4 uses this, because its form hides the
        // field.
        if (aadhaar != null) {
            type(form, R.id.edt_aadhaarcard_no, aadhaar);
        }
        // The submit button has the same id as the one sheet looks for, so that id both finds the
        // sheet and submits it.
        form.findViewById(R.id.bottomDialog_register).performClick();
        return form;
    }

    @Test
    public void eachTileKeepsItsSptpAndOnlyTwoListsGateways() {
        DMRCMNBMTSend three = send("Money Transfer 3");
        Spinner gateways = three.findViewById(R.id.Sp_Banklist);
        assertEquals(View.VISIBLE, gateways.getVisibility());
        // Tile 3 lists exactly two gateways. Choosing the second sets the static sAPIbankname and
        // selectAPIGId, which hold the choice outside any single screen.
        AppRun.waitFor("the gateways", () -> gateways.getAdapter() != null && gateways.getAdapter().getCount() == 2);
        gateways.setSelection(1);
        AppRun.waitFor("the choice", () -> DMRCMNBMTSend.sAPIbankname.equals("BANKLINK2"));
        assertEquals(2, DMRCMNBMTSend.selectAPIGId);

        DMRCMNBMTSend four = send("Money Transfer 4");
        // Tile 4 hides the gateway list, and logging in with an unknown sender reports that the
        // sender is not registered.
        assertEquals(View.GONE, four.findViewById(R.id.Sp_Banklist).getVisibility());
        login(four, "9825022222");
        waitMessage("Sender 9825022222 is not registered");
    }

    @Test
    public void newSenderRegistersVerifiesItsMobileAndDoesEkyc() throws Exception {
        DMRCMNBMTSend send = send("Money Transfer 3");
        Spinner gateways = send.findViewById(R.id.Sp_Banklist);
        AppRun.waitFor("the gateways", () -> gateways.getAdapter() != null);
        gateways.setSelection(1);
        login(send, "9825066666");
        waitMessage("Sender 9825066666 is not registered");
        // Pressing positive on the not-registered message opens the registration sheet.
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        register("9825066666", "12345");
        // A five-digit Aadhaar number is refused first. A twelve-digit one then passes.
        waitMessage("Mobile, name, pincode and a 12-digit Aadhaar number are needed");
        register("9825066666", "567856785678");
        Dialog otp = sheet(R.id.benOTP);
        type(otp, R.id.benOTP, "000000");
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        // A wrong OTP of "000000" is tried before the real OTP read from the SMS log.
        waitMessage("Invalid OTP");
        type(otp, R.id.benOTP, otp("9825066666", "Your sender OTP is "));
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        // With the second gateway, e-KYC follows registration and the mobile OTP. Only after it
        // does the sender show, with a limit of 25000.00 and the empty-list view.
        ekyc(send, "567856785678");
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Neha Patel"));
        assertEquals("25000.00", text(send, R.id.sender_limit));
        assertTrue(AppRun.shown(send.findViewById(R.id.nofound)));
    }

    @Test
    public void withGatewayOneEkycComesBeforeRegistration() throws Exception {
        DMRCMNBMTSend send = send("Money Transfer 3");
        Spinner gateways = send.findViewById(R.id.Sp_Banklist);
        AppRun.waitFor("the gateways", () -> gateways.getAdapter() != null);
        // Index 0 chooses gateway 1. There, e-KYC comes before registration, and registration must
        // repeat the Aadhaar number used in e-KYC.
        gateways.setSelection(0);
        AppRun.waitFor("the choice", () -> DMRCMNBMTSend.selectAPIGId == 1);
        login(send, "9825077777");
        ekyc(send, "111122223333");
        register("9825077777", "999988887777");
        waitMessage("The Aadhaar number does not match the e-KYC");
        register("9825077777", "111122223333");
        Dialog otp = sheet(R.id.benOTP);
        type(otp, R.id.benOTP, otp("9825077777", "Your sender OTP is "));
        otp.findViewById(R.id.bottomDialog_submit).performClick();
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Neha Patel"));
    }

    @Test
    public void senderOfFourRegistersWithoutOtpAndItsFirstBeneficiaryIsListed() throws Exception {
        DMRCMNBMTSend send = send("Money Transfer 4");
        login(send, "9825088888");
        waitMessage("Sender 9825088888 is not registered");
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Tile 4's registration form hides the Aadhaar field.
        assertEquals(View.GONE, sheet(R.id.bottomDialog_register).findViewById(R.id.edt_aadhaarcard_no).getVisibility());
        register("9825088888", null);
        // Tile 4 skips the OTP sheet and goes straight to the registered message.
        waitMessage("Sender 9825088888 registered");
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor("the sender", () -> text(send, R.id.sender_name).equals("Neha Patel"));
        assertTrue(AppRun.shown(send.findViewById(R.id.nofound)));

        // On tile 4, the first beneficiary is added without an OTP, and one row replaces the
        // empty-list view. Deleting that row, also without an OTP, brings the empty-list view
        // back.
        DMRCMNAddRecipient form = addRecipient(send);
        fillRecipient(form, "60300044455566", "Meena");
        AppRun.waitFor("the success", () -> RechargeTest.message(RechargeTest.dialog()).equals("Beneficiary added successfully"));
        back(send, form);
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null && list(send).getAdapter().getItemCount() == 1);
        assertTrue(AppRun.shown(send.findViewById(R.id.swipe_refresh_layout_recycler_view)));
        assertEquals(View.GONE, send.findViewById(R.id.nofound).getVisibility());

        rowButton(send, 0, R.id.btn_delete);
        waitMessage("Beneficiary Deleted Successfully");
        assertTrue(AppRun.shown(send.findViewById(R.id.nofound)));
    }

    private static DMRCMNAddRecipient addRecipient(DMRCMNBMTSend send) {
        // The add screen is started for a result. The test builds it from the peeked intent and
        // leaves the start record in place for back to consume.
        shadowOf(send).clickMenuItem(R.id.action_add_beneficiary);
        DMRCMNAddRecipient form = Robolectric.buildActivity(DMRCMNAddRecipient.class,
                shadowOf(send).peekNextStartedActivityForResult().intent).setup().get();
        Spinner bank = form.findViewById(R.id.bank);
        AppRun.waitFor("the banks", () -> bank.getAdapter() != null);
        // Choosing the first bank fills the IFSC from the bank list.
        bank.setSelection(0);
        AppRun.waitFor("the IFSC", () -> text(form, R.id.ifsc).equals("SBIN0000001"));
        return form;
    }

    private static void fillRecipient(DMRCMNAddRecipient form, String acno, String name) {
        type(form, R.id.acno, acno);
        type(form, R.id.rec_name, name);
        // A five-digit mobile is tried first to check the ten-digit rule.
        type(form, R.id.rec_mobno, "98250");
        form.findViewById(R.id.btnSubmit).performClick();
        waitMessage("Please enter a 10 digit mobile number");
        type(form, R.id.rec_mobno, "9825044444");
        form.findViewById(R.id.btnSubmit).performClick();
    }

    private static void back(DMRCMNBMTSend send, DMRCMNAddRecipient form) {
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        // Waits for the form to set RESULT_OK, then delivers that result to the send screen by
        // hand, because the two activities were built separately.
        AppRun.waitFor("the form to close", () -> shadowOf(form).getResultCode() == Activity.RESULT_OK);
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    private static void rowButton(DMRCMNBMTSend send, int row, int button) {
        RecyclerView list = list(send);
        // getChildAt counts only the rows that are laid out, so the index refers to a visible row.
        HomeTabsTest.rows(list, R.id.recp_name);
        list.getChildAt(row).findViewById(button).performClick();
    }

    @Test
    public void beneficiaryIsAddedWithOtpVerifiedAndDeletedWithOtp() throws Exception {
        DMRCMNBMTSend send = send("Money Transfer 3");
        login(send, "9825022222");
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null);
        DMRCMNAddRecipient form = addRecipient(send);
        fillRecipient(form, "60300044455566", "Meena");
        // On tile 3, adding a beneficiary asks for an OTP in an alert with an edit field, which
        // the test fills from the SMS log.
        AppRun.waitFor("the OTP question", () -> RechargeTest.dialog() != null
                && RmgTest.edit(RechargeTest.dialog().getWindow().getDecorView()) != null);
        RmgTest.edit(RechargeTest.dialog().getWindow().getDecorView()).setText(otp("9825022222", "Your beneficiary OTP is "));
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        AppRun.waitFor("the success", () -> RechargeTest.message(RechargeTest.dialog()).equals("Beneficiary added successfully"));
        back(send, form);
        // This sender already has one beneficiary, so the new one becomes the second row.
        AppRun.waitFor("the list", () -> list(send).getAdapter().getItemCount() == 2);
        List<String> names = HomeTabsTest.rows(list(send), R.id.recp_name);
        assertEquals("Meena - 9825044444", names.get(1));
        // The existing beneficiary's row hides its verify button.
        assertEquals(View.GONE, list(send).getChildAt(0).findViewById(R.id.btn_verify).getVisibility());

        double before = Double.parseDouble(ResponseString.getBal());
        // Verifying the new row returns the bank's name, which replaces the typed name in the
        // list.
        rowButton(send, 1, R.id.btn_verify);
        waitMessage("Beneficiary Added Successfully");
        AppRun.waitFor("the bank's name", () -> HomeTabsTest.rows(list(send), R.id.recp_name).get(1).equals("Meena Joshi - 9825044444"));

        rowButton(send, 1, R.id.btn_delete);
        // On tile 3, deleting asks for an OTP in a sheet found by its resend text. A wrong OTP is
        // tried first, then the real one.
        Dialog delete = sheet(R.id.resendDBOTPTxt);
        type(delete, R.id.benOTP, "000000");
        delete.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Invalid OTP");
        type(delete, R.id.benOTP, otp("9825022222", "Your beneficiary delete OTP is "));
        delete.findViewById(R.id.bottomDialog_submit).performClick();
        waitMessage("Beneficiary Deleted Successfully");
        assertEquals(1, list(send).getAdapter().getItemCount());
    }

    /** Taps the beneficiary and fills the send sheet: amount, mode and SMS PIN. */
    private static Dialog sendSheet(DMRCMNBMTSend send, String amount, String pin) {
        AppRun.waitFor("the list", () -> list(send).getAdapter() != null);
        HomeTabsTest.rows(list(send), R.id.recp_name);
        list(send).getChildAt(0).performClick();
        Dialog sheet = sheet(R.id.bottomDialog_send);
        type(sheet, R.id.send_amount, amount);
        type(sheet, R.id.smsPin, pin);
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        return sheet;
    }

    @Test
    public void transferGoesWithChargeAndOtpAndIsInReportThree() throws Exception {
        DMRCMNBMTSend send = send("Money Transfer 3");
        login(send, "9825022222");
        Dialog sheet = sendSheet(send, "1000", "1234");
        // SMS PIN 1234 is refused and 5555 is accepted. Tile 3's sheet also offers NEFT.
        waitMessage("Kindly Check SMS Pin");
        assertTrue(AppRun.shown(sheet.findViewById(R.id.radioNEFT)));
        type(sheet, R.id.smsPin, "5555");
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        Dialog confirm = sheet(R.id.txt_msg);
        // For 1000 sent by IMPS, the confirm text shows a charge of Rs 10.00.
        assertTrue(((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString()
                .endsWith("Amount : 1000\nTrnMode : IMPS\nCharge : Rs 10.00"));
        type(confirm, R.id.edit_otp, "000000");
        confirm.findViewById(R.id.btn_submit).performClick();
        waitMessage("Invalid OTP");

        // After the wrong OTP, pressing send again opens a new confirm sheet, from which the OTP
        // is resent.
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        Dialog again = sheet(R.id.txt_msg);
        again.findViewById(R.id.txt_resendotp).performClick();
        waitMessage("OTP sent");
        double before = Double.parseDouble(ResponseString.getBal());
        type(again, R.id.edit_otp, otp("9825022222", "Your transfer OTP is "));
        again.findViewById(R.id.btn_submit).performClick();
        waitMessage("Rs 1000.00 sent to Rakesh Verma");
        // The balance falls by the amount plus the charge, 1000 + 10 = 1010. The sender's limit
        // falls by the amount alone, from 25000.00 to 24000.00.
        assertEquals(before - 1010, Double.parseDouble(ResponseString.getBal()), 0.001);
        assertEquals("24000.00", text(send, R.id.sender_limit));

        // The transfer is the first row of report 3 and appears in no row of report 4, so each
        // tile's report holds only its own transfers.
        MoneyTransferReport report = ReportsTest.report("9000000005", "rt@123", "Money Transfer Report 3", MoneyTransferReport.class);
        RecyclerView rows = report.findViewById(R.id.report_list);
        AppRun.waitFor("the transfers", () -> rows.getAdapter() != null);
        assertTrue(HomeTabsTest.rows(rows, android.R.id.text1).get(0).startsWith("Rakesh Verma (50100022233344)  \u20B9 1000.00  IMPS"));
        MoneyTransferReport four = ReportsTest.report("9000000005", "rt@123", "Money Transfer Report 4", MoneyTransferReport.class);
        RecyclerView fourRows = four.findViewById(R.id.report_list);
        AppRun.waitFor("the answer", () -> fourRows.getAdapter() != null);
        for (String row : HomeTabsTest.rows(fourRows, android.R.id.text1)) {
            assertTrue(row, !row.startsWith("Rakesh Verma"));
        }
    }

    @Test
    public void transferOfFourAsksNoOtpGoesByImpsAndStaysWithinTheLimit() {
        DMRCMNBMTSend send = send("Money Transfer 4");
        login(send, "9825055555");
        Dialog sheet = sendSheet(send, "30000", "5555");
        // Tile 4 hides NEFT, so its transfers go by IMPS.
        assertEquals(View.GONE, sheet.findViewById(R.id.radioNEFT).getVisibility());
        // An amount of 30000 is above the limit of 25000.00 and is refused. An amount of 2000 then
        // goes through.
        waitMessage("The amount is beyond the sender's limit of Rs 25000.00");
        type(sheet, R.id.send_amount, "2000");
        sheet.findViewById(R.id.bottomDialog_send).performClick();
        // Tile 4 confirms with a plain alert that names the recipient, instead of asking for an
        // OTP.
        waitMessage("Recpient Name : Meena");
        RechargeTest.press(RechargeTest.dialog(), DialogInterface.BUTTON_POSITIVE);
        waitMessage("Rs 2000.00 sent to Meena");
        // The limit falls by the amount sent, from 25000.00 to 23000.00.
        assertEquals("23000.00", text(send, R.id.sender_limit));
        MoneyTransferReport four = ReportsTest.report("9000000005", "rt@123", "Money Transfer Report 4", MoneyTransferReport.class);
        RecyclerView rows = four.findViewById(R.id.report_list);
        AppRun.waitFor("the transfers", () -> rows.getAdapter() != null);
        assertTrue(HomeTabsTest.rows(rows, android.R.id.text1).get(0).startsWith("Meena (60300044455566)  \u20B9 2000.00  IMPS"));
    }
}
