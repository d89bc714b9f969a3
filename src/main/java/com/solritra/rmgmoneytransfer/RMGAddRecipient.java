/*
 * Adds a money-transfer beneficiary for the sender whose mobile number is stored in the session.
 * Banks come from a local table, or from a SOAP call when that table is empty or the user asks for
 * a refresh; the server list is then written back to the table and fed to the bank auto-complete.
 * Picking a bank sets selectedbankID and the IFSC box. Verify and Submit both check the form and
 * post to the same service endpoint, and Submit may open an OTP bottom sheet whose submit and
 * resend buttons reuse the recipient number the add call returned. A past-beneficiary search fills
 * the form through the bankdetails callback, and the recipients from a successful add are handed
 * back to the caller on back press.
 */
package com.solritra.rmgmoneytransfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.rmgmoneytransfer.Beans.RMGBankGeSe;
import com.solritra.rmgmoneytransfer.Beans.RMGOLDRecepientDetailGeSe;
import com.solritra.rmgmoneytransfer.Beans.RMGRecepientDetailGeSe;
import com.solritra.rmgmoneytransfer.DBHelper.RMGDatabaseHelper;
import com.solritra.rmgmoneytransfer.Interface.AddBeneficiaryInf;
import com.solritra.rmgmoneytransfer.adapter.AutoCompleteBankAdapter;
import com.solritra.rmgmoneytransfer.adapter.OldBeneficiaryAdapter;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each network call here follows the same steps. It wraps a request string in a SOAP envelope
 * through basePage.soapRequestdata and posts it to DMRService.asmx under
 * CommonSettingGeSe.getURL(). It then cuts the JSON between the first '{' and the last '}' out of
 * the reply and reads its MRRESP object. STCODE 0 counts as success; any other value shows STMSG
 * as the error text.
 */
public class RMGAddRecipient extends RMGBasePage implements AddBeneficiaryInf {

    /**
     * Suggestion adapter over bankArray. It is rebuilt each time bankArray is loaded, and the
     * item-click handler reads the chosen bank back from it.
     */
    AutoCompleteBankAdapter adapter;

    private String TAG = RMGAddRecipient.class.getSimpleName();
    private Button btnVerify, btnSubmit, btnoldbeneficiary;
    private EditText editAcNo, editIFSC, editRecName, editRecMobno;

    private AutoCompleteTextView autoCompleteBank;
    /**
     * Bank names in the same order as bankArray; the two lists are always filled together, from
     * the table or from the server reply.
     */
    private ArrayList<String> bankNameList;
    /**
     * Bank records behind the auto-complete. Each holds an id, a name, a default IFSC and an
     * account-verification flag, and that flag decides whether Verify is enabled.
     */
    private ArrayList<RMGBankGeSe> bankArray;

    /**
     * Recipients returned by the last successful add. Each success clears and refills it rather
     * than appending, and onBackPressed hands it back to the caller when it is not empty.
     */
    private ArrayList<RMGRecepientDetailGeSe> RecpArrayList;

    /**
     * Results of the last past-beneficiary search; every successful search creates a fresh list.
     */
    private ArrayList<RMGOLDRecepientDetailGeSe> OLDRecpArrayList;

    /**
     * Used only to build SOAP envelopes; the progress and connectivity helpers are called
     * statically on BasePage.
     */
    private BasePage basePage;

    /**
     * Id of the chosen bank, where 0 means none is chosen. Verify and Submit both refuse to send
     * while it is 0. Typing a bank name by hand does not set it; only a suggestion click or a
     * matching bankdetails call does.
     */
    private int selectedbankID;

    /**
     * Supplies the sender mobile number and the verify charge that the requests and labels here
     * depend on.
     */
    RMGSessionManager session;

    /**
     * OTP form inflated once in onCreate, so its listeners are wired a single time. Each add that
     * needs an OTP wraps this same view in a new bottom sheet.
     */
    private View otpCustomView;
    private EditText editOTP;

    private TextView resendOTPtxt, txt_verifycharge, txtupdateBank;

    /**
     * Sheet that shows the OTP form. Only the add response creates it, and the OTP buttons can be
     * reached only through it, so their dismiss calls find it set.
     */
    private BottomDialog btmOTPDialog;

    /**
     * Recipient number from the add response, sent with the OTP submit and resend requests; it is
     * set to "0" when the add needed no OTP.
     */
    private String newRecpNo;
    /**
     * List dialog of past beneficiaries. bankdetails dismisses it, so viewbeneficiarylist must
     * have shown it first.
     */
    Dialog oldbeneficiarydilog;

    /**
     * Builds the whole screen in order: bind the views, load the bank list, wire the bank pick,
     * prepare the OTP sheet, then set the handlers for refresh, Verify, past-beneficiary search
     * and Submit.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rmg_addrecepients);
        autoCompleteBank = findViewById(R.id.autoCompleteBank);
        // Focus starts on the bank field, which both Verify and Submit check first.
        autoCompleteBank.requestFocus();
        editAcNo = findViewById(R.id.acno);
        editIFSC = findViewById(R.id.ifsc);
        editRecName = findViewById(R.id.rec_name);
        editRecMobno = findViewById(R.id.rec_mobno);
        btnVerify = findViewById(R.id.btnVerify);
        btnSubmit = findViewById(R.id.btnSubmit);
        txt_verifycharge = findViewById(R.id.txt_verifycharge);
        txtupdateBank = findViewById(R.id.updateBank);

        btnoldbeneficiary = findViewById(R.id.btnoldbeneficiary);

        bankArray = new ArrayList<>();
        basePage = new BasePage();

        RecpArrayList = new ArrayList<>();

        bankNameList = new ArrayList<>();

        session = new RMGSessionManager(RMGAddRecipient.this);

        // Shows the stored verification charge after a fixed prefix; if the key is missing, the
        // label shows only the prefix.
        txt_verifycharge.setText("A/c Verify Charge Rs. " + session.getString(RMGSessionManager.PREFS_Verify_Charge_KEY, ""));

        // Opened only for the local bank read below and closed in its finally block.
        RMGDatabaseHelper db = new RMGDatabaseHelper(this);

        // The recipient mobile starts as the sender's own number from the session and can be
        // overwritten.
        editRecMobno.setText(session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, ""));

        // Load banks from the local table, or fetch them from the server when none are stored
        try {
            // These names must match the stored bank table's columns. IFSCStatus is read as the
            // bank's IFSC text and ACC_VER as its verification flag.
            String[] bankSelectedColoumns = {"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            // Rows come back in BankID order, which becomes the order of the suggestion list.
            Cursor bankCursor = db.GetDetail(DatabaseHelper.sqtable_RMGBank, bankSelectedColoumns, null, null, "BankID ASC");
            // If any row is stored, the local copy is used and no server call is made. An empty
            // table falls through to GetNTDBankListServer, which fills the lists, the table and
            // the adapter.
            if (bankCursor != null && bankCursor.getCount() > 0) {
                if (bankCursor.moveToFirst()) {
                    do {
                        RMGBankGeSe ntdBankGeSe = new RMGBankGeSe();
                        ntdBankGeSe.setBankId(bankCursor.getInt(bankCursor.getColumnIndex("BankID")));
                        ntdBankGeSe.setBankName(bankCursor.getString(bankCursor.getColumnIndex("BankName")));
                        ntdBankGeSe.setIFSCCode(bankCursor.getString(bankCursor.getColumnIndex("IFSCStatus")));
                        ntdBankGeSe.setAccountVerification(bankCursor.getInt(bankCursor.getColumnIndex("ACC_VER")));
                        bankArray.add(ntdBankGeSe);
                        bankNameList.add(bankCursor.getString(bankCursor.getColumnIndex("BankName")));
                    } while (bankCursor.moveToNext());
                }

                // The adapter is built from bankArray rather than bankNameList, so each suggestion
                // carries its id, IFSC and verification flag.
                if (bankArray != null) {
                    adapter = new AutoCompleteBankAdapter(
                            RMGAddRecipient.this,
                            R.layout.autocompletebanktextview_layout,
                            bankArray);

                    // Suggestions appear only after three typed characters, so "Sta" lists matches
                    // but "St" does not.
                    autoCompleteBank.setThreshold(3);
                    autoCompleteBank.setAdapter(adapter);
                }

            } else {
                GetNTDBankListServer();
            }
            bankCursor.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.close();
        }

        autoCompleteBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Ignores a click when the adapter holds no rows.
                if (adapter.getCount() > 0) {
                    // Hides the soft keyboard once a bank has been picked.
                    closeKeyboard(RMGAddRecipient.this);
                    RMGBankGeSe selectedBank = adapter.getItem(position);
                    selectedbankID = selectedBank.getBankId();
                    // The bank's stored IFSC fills the IFSC box as a starting value that the user
                    // can still edit.
                    editIFSC.setText(selectedBank.getIFSCCode());

                    // A verification flag of 0 disables Verify and any other value enables it, so
                    // the button always follows the last bank picked.
                    if (selectedBank.getAccountVerification() == 0) {
                        btnVerify.setEnabled(false);
                    } else {
                        btnVerify.setEnabled(true);
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        try {
            LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent; BottomDialog later hosts it as its custom view.
            otpCustomView = li.inflate(R.layout.rmg_otp_custom_layout, null);

            Button btnCancl = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            // This local button shadows the btnSubmit field: inside this block it is the OTP
            // sheet's submit button, not the form's.
            Button btnSubmit = otpCustomView.findViewById(R.id.bottomDialog_submit);
            editOTP = otpCustomView.findViewById(R.id.benOTP);
            resendOTPtxt = otpCustomView.findViewById(R.id.resendOTPTxt);

            btnCancl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clears the typed OTP so that a reopened sheet starts empty.
                    editOTP.setText("");
                    btmOTPDialog.dismiss();
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String otp = editOTP.getText().toString();
                    // An empty OTP stops here with an error, and no request is sent.
                    if (otp.isEmpty() || otp.equals("")) {
                        showErrorDialog(RMGAddRecipient.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(RMGAddRecipient.this);

                        // The request carries the session's sender mobile, the recipient number
                        // saved from the add response and the typed OTP.
                        String xmlDetail = sRequestClass.getNTDDetail("RMGSABOTP",
                                session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, ""), newRecpNo, otp);

                        String soapRequest = basePage.soapRequestdata(xmlDetail, "RMG_SubmitABOTP");

                        // Posted as application/soap+xml at HIGH priority, tagged with the same
                        // name as the SOAP method.
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(soapRequest.getBytes())
                                .setTag("RMG_SubmitABOTP")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        // An empty reply is ignored.
                                        if (!response.isEmpty()) {
                                            try {

                                                // The progress dialog is closed first inside the
                                                // try, so it closes even when parsing fails.
                                                BasePage.closeProgressDialog();
                                                // Cuts the JSON out of the SOAP reply. For
                                                // "<r>{"MRRESP":{}}</r>", indexOf gives 3 and
                                                // lastIndexOf gives 15, so substring(3, 16) keeps
                                                // both braces. A reply with no braces gives -1 for
                                                // both, substring throws, and the catch shows the
                                                // common error dialog.
                                                int firstindex = response.indexOf("{");
                                                int lastIndex = response.lastIndexOf("}");
                                                String xml = response.substring(firstindex, lastIndex + 1);
                                                JSONObject service = new JSONObject(xml);
                                                Log.d(TAG, "" + service);
                                                service = service.getJSONObject("MRRESP");
                                                if (service.getInt("STCODE") == 0) {
                                                    // On success the recipient list is rebuilt from
                                                    // STMSG, replacing whatever it held before.
                                                    RecpArrayList.clear();
                                                    // STMSG may be an array of recipients or a single
                                                    // object. Both go through the same field mapping,
                                                    // and any other type leaves the list empty.
                                                    Object check = service.get("STMSG");
                                                    if (check instanceof JSONArray) {
                                                        JSONArray recpArray = service.getJSONArray("STMSG");
                                                        for (int i = 0; i < recpArray.length(); i++) {
                                                            JSONObject jsonObject = recpArray.getJSONObject(i);
                                                            RMGRecepientDetailGeSe recepientDetail = new RMGRecepientDetailGeSe();
                                                            recepientDetail.setRecepientNo(jsonObject.getString("RNO"));
                                                            recepientDetail.setRecepientId(jsonObject.getString("RID"));
                                                            recepientDetail.setRecepientName(jsonObject.getString("RNM"));
                                                            recepientDetail.setRecepientMob(jsonObject.getString("RMNO"));
                                                            recepientDetail.setRecepientBank(jsonObject.getString("RBNM"));
                                                            recepientDetail.setRecepientIFSC(jsonObject.getString("RIFSC"));
                                                            recepientDetail.setRecepientAcNo(jsonObject.getString("RACNO"));
                                                            // ASTATUS is read with getInt, so a non-numeric
                                                            // value throws and ends in the common error dialog.
                                                            recepientDetail.setAPIStatus(jsonObject.getInt("ASTATUS"));
                                                            RecpArrayList.add(recepientDetail);
                                                        }
                                                    } else if (check instanceof JSONObject) {
                                                        JSONObject jsonObject = service.getJSONObject("STMSG");
                                                        RMGRecepientDetailGeSe recepientDetail = new RMGRecepientDetailGeSe();
                                                        recepientDetail.setRecepientNo(jsonObject.getString("RNO"));
                                                        recepientDetail.setRecepientId(jsonObject.getString("RID"));
                                                        recepientDetail.setRecepientName(jsonObject.getString("RNM"));
                                                        recepientDetail.setRecepientMob(jsonObject.getString("RMNO"));
                                                        recepientDetail.setRecepientBank(jsonObject.getString("RBNM"));
                                                        recepientDetail.setRecepientIFSC(jsonObject.getString("RIFSC"));
                                                        recepientDetail.setRecepientAcNo(jsonObject.getString("RACNO"));
                                                        recepientDetail.setAPIStatus(jsonObject.getInt("ASTATUS"));
                                                        RecpArrayList.add(recepientDetail);
                                                    }

                                                    // Clears the form and the OTP box and closes the
                                                    // sheet before the success dialog appears.
                                                    autoCompleteBank.setText("");
                                                    editAcNo.setText("");
                                                    editIFSC.setText("");
                                                    editRecMobno.setText("");
                                                    editRecName.setText("");
                                                    editOTP.setText("");
                                                    btmOTPDialog.dismiss();

                                                    // This dialog cannot be cancelled. Its OK button is
                                                    // the only way out, and it ends the screen with
                                                    // RESULT_OK and no recipient-list extra.
                                                    new AwesomeSuccessDialog(RMGAddRecipient.this)
                                                            .setTitle(CommonSettingGeSe.getAppName())
                                                            .setMessage("Beneficiary added successfully")
                                                            .setColoredCircle(R.color.dialogSuccessBackgroundColor)
                                                            .setDialogIconAndColor(R.drawable.ic_success, R.color.white)
                                                            .setCancelable(false)
                                                            .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                            .setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor)
                                                            .setPositiveButtonTextColor(R.color.white)
                                                            .setPositiveButtonClick(new Closure() {
                                                                @Override
                                                                public void exec() {
                                                                    setResult(RESULT_OK);
                                                                    finish();
                                                                }
                                                            })
                                                            .show();

                                                } else {
                                                    // A non-zero STCODE shows the server's STMSG and
                                                    // leaves the sheet open so the OTP can be typed
                                                    // again.
                                                    showErrorDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // The two branches differ only in what they log. Either
                                        // way the progress dialog is closed and the common error
                                        // is shown.
                                        if (error.getErrorCode() != 0) {
                                            // received error from server
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            resendOTPtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // call for resend OTP service
                    BasePage.showProgressDialog(RMGAddRecipient.this);

                    // Sends the sender number and the saved recipient number, with an empty OTP
                    // value.
                    String xmlDetail = sRequestClass.getNTDDetail("RMGROTP",
                            session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, ""), newRecpNo, "");

                    String soapRequest = basePage.soapRequestdata(xmlDetail, "RMG_ResendROTP");

                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(soapRequest.getBytes())
                            .setTag("RMG_ResendROTP")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d(TAG, response);
                                    if (!response.isEmpty()) {
                                        try {

                                            BasePage.closeProgressDialog();
                                            int firstindex = response.indexOf("{");
                                            int lastIndex = response.lastIndexOf("}");
                                            String xml = response.substring(firstindex, lastIndex + 1);
                                            JSONObject service = new JSONObject(xml);
                                            Log.d(TAG, "" + service);
                                            service = service.getJSONObject("MRRESP");
                                            // A successful resend disables the link. No code in
                                            // this class enables it again, and the OTP view is
                                            // inflated only once, so each screen instance gets one
                                            // successful resend.
                                            if (service.getInt("STCODE") == 0) {
                                                resendOTPtxt.setEnabled(false);
                                            }

                                            // STMSG is shown as a toast whether or not the resend
                                            // succeeded.
                                            Toast.makeText(RMGAddRecipient.this, service.getString("STMSG"), Toast.LENGTH_LONG).show();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    if (error.getErrorCode() != 0) {
                                        // received error from server
                                        Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                        Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                        Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                    } else {
                                        // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                        Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                    }

                                    BasePage.closeProgressDialog();
                                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                }
                            });
                }
            });
        } catch (Exception ex) {
            // A failure while building the OTP sheet is logged and reported, and the rest of
            // onCreate still runs.
            ex.printStackTrace();
            showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
        }

        txtupdateBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A refresh always goes to the server and replaces the stored bank table, even
                // when it already has rows.
                GetNTDBankListServer();
            }
        });

        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Verify reads the form and checks it in a fixed order. It stops at the first
                // failing field and moves focus there.
                String strac = editAcNo.getText().toString();
                String strifsc = editIFSC.getText().toString();
                String strrecname = editRecName.getText().toString();
                String strrecmobno = editRecMobno.getText().toString();

                String selectedBank = autoCompleteBank.getText().toString();
                if (selectedBank.isEmpty()) {
                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                // Non-empty bank text is not enough. The id must come from a suggestion click or
                // from bankdetails, so a bank name typed by hand is refused.
                if (selectedbankID == 0) {
                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (strac.length() <= 0) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter Account No");
                    editAcNo.requestFocus();
                    return;
                }

                // The recipient mobile is optional for Verify. Empty or one-character input
                // passes, but anything longer must be exactly 10 characters: "98765" fails while
                // "" passes.
                if (strrecmobno.length() > 1) {
                    if (strrecmobno.length() != 10) {
                        showErrorDialog(RMGAddRecipient.this, "Please Enter Recepient Mobile No");
                        editRecMobno.requestFocus();
                        return;
                    }
                }

                if (strifsc.length() <= 0) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter IFSC Code");
                    editIFSC.requestFocus();
                    return;
                }

                try {
                    // With no connection, nothing is sent and no message is shown.
                    if (BasePage.isInternetConnected(RMGAddRecipient.this)) {
                        BasePage.showProgressDialog(RMGAddRecipient.this);
                        // The recipient name may be empty here, because Verify does not require
                        // it.
                        String xmlDetail = sRequestClass.getRMGVerifyDetail("RMGVB",
                                session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, ""), strrecname, selectedbankID, strac, strifsc, strrecmobno);
                        String soapRequest = basePage.soapRequestdata(xmlDetail, "RMG_VerifyBeneficiary");

                        // Verify gets its own client with three-minute connect, read and write
                        // timeouts. The other calls in this class set no client and use the
                        // library's default.
                        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                                .connectTimeout(3, TimeUnit.MINUTES)
                                .readTimeout(3, TimeUnit.MINUTES)
                                .writeTimeout(3, TimeUnit.MINUTES)
                                .build();

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(soapRequest.getBytes())
                                .setTag("RMG_VerifyBeneficiary")
                                .setOkHttpClient(okHttpClient)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                int firstindex = response.indexOf("{");
                                                int lastIndex = response.lastIndexOf("}");
                                                String xml = response.substring(firstindex, lastIndex + 1);
                                                JSONObject service = new JSONObject(xml);
                                                Log.d(TAG, "" + service);
                                                service = service.getJSONObject("MRRESP");
                                                // On success the server's message is shown and the
                                                // name box is filled from RNM, so a later Submit
                                                // sends that name.
                                                if (service.getInt("STCODE") == 0) {
                                                    showSuccessDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                                    editRecName.setText(service.getString("RNM"));

                                                } else {
                                                    showErrorDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                BasePage.closeProgressDialog();
                                                showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        if (error.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                } catch (Exception ex) {
                    // Failures while building or posting the request are only logged.
                    ex.printStackTrace();
                }
            }
        });

        btnoldbeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the account-number prompt; the search and the result list follow from that
                // prompt's button.
                Getoldbeneficiarydialog();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submit checks more strictly than Verify: the name is required and the mobile
                // number must be exactly 10 characters, so an empty number is refused as well.
                String strac = editAcNo.getText().toString();
                String strifsc = editIFSC.getText().toString();
                String strrecname = editRecName.getText().toString();
                String strrecmobno = editRecMobno.getText().toString();

                String selectedBank = autoCompleteBank.getText().toString();
                if (selectedBank.isEmpty()) {
                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (selectedbankID == 0) {
                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                    return;
                }

                if (strac.length() <= 0) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter Account No");
                    editAcNo.requestFocus();
                    return;
                }

                if (strrecname.length() <= 0) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter Recepient Name");
                    editRecName.requestFocus();
                    return;
                }

                // For example, "" and "98765" both fail here; only a value of exactly 10
                // characters passes.
                if (strrecmobno.length() != 10) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter Recepient Mobile No");
                    editRecMobno.requestFocus();
                    return;
                }

                if (strifsc.length() <= 0) {
                    showErrorDialog(RMGAddRecipient.this, "Please Enter IFSC Code");
                    editIFSC.requestFocus();
                    return;
                }

                try {
                    if (BasePage.isInternetConnected(RMGAddRecipient.this)) {
                        BasePage.showProgressDialog(RMGAddRecipient.this);

                        // Sends the sender mobile, recipient name, recipient mobile, account
                        // number, IFSC and bank id, with an empty final argument.
                        String xmlDetail = sRequestClass.getBeneficiaryDetail("RMGAB",
                                session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, ""), strrecname, strrecmobno, strac, strifsc, selectedbankID, "");

                        String soapRequest = basePage.soapRequestdata(xmlDetail, "RMG_AddBeneficiary");

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(soapRequest.getBytes())
                                .setTag("RMG_AddBeneficiary")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {

                                                BasePage.closeProgressDialog();
                                                int firstindex = response.indexOf("{");
                                                int lastIndex = response.lastIndexOf("}");
                                                String xml = response.substring(firstindex, lastIndex + 1);
                                                JSONObject service = new JSONObject(xml);
                                                Log.d(TAG, "" + service);
                                                service = service.getJSONObject("MRRESP");
                                                if (service.getInt("STCODE") == 0) {
                                                    // OTPREQ 1 means the add must be confirmed: the
                                                    // sheet opens and the OTP submit handler completes
                                                    // the add. Any other value completes it right here.
                                                    if (service.getInt("OTPREQ") == 1) {
                                                        // Kept for the OTP submit and resend requests.
                                                        newRecpNo = service.getString("RNO");
                                                        // If the reply carries an OTP field, its value goes
                                                        // into the box; otherwise the box is cleared.
                                                        editOTP.setText(service.has("OTP") ? service.getString("OTP") : "");
                                                        // Each such response builds a new non-cancelable
                                                        // sheet around the same otpCustomView; only its
                                                        // Cancel and Submit buttons close it.
                                                        btmOTPDialog = new BottomDialog.Builder(RMGAddRecipient.this)
                                                                .setTitle("Add Beneficiary OTP")
                                                                .setIcon(CommonSettingGeSe.getAppIcon())
                                                                .setCancelable(false)
                                                                .setCustomView(otpCustomView)
                                                                .build();
                                                        btmOTPDialog.show();
                                                    } else {
                                                        // No OTP step follows, so the saved recipient number
                                                        // is reset to "0".
                                                        newRecpNo = "0";
                                                        // From here the path matches the OTP submit success:
                                                        // rebuild the recipient list from STMSG, clear the
                                                        // form and finish through the success dialog.
                                                        RecpArrayList.clear();
                                                        Object check = service.get("STMSG");
                                                        if (check instanceof JSONArray) {
                                                            JSONArray recpArray = service.getJSONArray("STMSG");
                                                            for (int i = 0; i < recpArray.length(); i++) {
                                                                JSONObject jsonObject = recpArray.getJSONObject(i);
                                                                RMGRecepientDetailGeSe recepientDetail = new RMGRecepientDetailGeSe();
                                                                recepientDetail.setRecepientNo(jsonObject.getString("RNO"));
                                                                recepientDetail.setRecepientId(jsonObject.getString("RID"));
                                                                recepientDetail.setRecepientName(jsonObject.getString("RNM"));
                                                                recepientDetail.setRecepientMob(jsonObject.getString("RMNO"));
                                                                recepientDetail.setRecepientBank(jsonObject.getString("RBNM"));
                                                                recepientDetail.setRecepientIFSC(jsonObject.getString("RIFSC"));
                                                                recepientDetail.setRecepientAcNo(jsonObject.getString("RACNO"));
                                                                recepientDetail.setAPIStatus(jsonObject.getInt("ASTATUS"));
                                                                RecpArrayList.add(recepientDetail);
                                                            }
                                                        } else if (check instanceof JSONObject) {
                                                            JSONObject jsonObject = service.getJSONObject("STMSG");
                                                            RMGRecepientDetailGeSe recepientDetail = new RMGRecepientDetailGeSe();
                                                            recepientDetail.setRecepientNo(jsonObject.getString("RNO"));
                                                            recepientDetail.setRecepientId(jsonObject.getString("RID"));
                                                            recepientDetail.setRecepientName(jsonObject.getString("RNM"));
                                                            recepientDetail.setRecepientMob(jsonObject.getString("RMNO"));
                                                            recepientDetail.setRecepientBank(jsonObject.getString("RBNM"));
                                                            recepientDetail.setRecepientIFSC(jsonObject.getString("RIFSC"));
                                                            recepientDetail.setRecepientAcNo(jsonObject.getString("RACNO"));
                                                            recepientDetail.setAPIStatus(jsonObject.getInt("ASTATUS"));
                                                            RecpArrayList.add(recepientDetail);
                                                        }

                                                        autoCompleteBank.setText("");
                                                        editAcNo.setText("");
                                                        editIFSC.setText("");
                                                        editRecMobno.setText("");
                                                        editRecName.setText("");
                                                        editOTP.setText("");

                                                        // The same non-cancelable success dialog as on the
                                                        // OTP path; OK ends the screen with RESULT_OK.
                                                        new AwesomeSuccessDialog(RMGAddRecipient.this)
                                                                .setTitle(CommonSettingGeSe.getAppName())
                                                                .setMessage("Beneficiary added successfully")
                                                                .setColoredCircle(R.color.dialogSuccessBackgroundColor)
                                                                .setDialogIconAndColor(R.drawable.ic_success, R.color.white)
                                                                .setCancelable(false)
                                                                .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                                .setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor)
                                                                .setPositiveButtonTextColor(R.color.white)
                                                                .setPositiveButtonClick(new Closure() {
                                                                    @Override
                                                                    public void exec() {
                                                                        setResult(RESULT_OK);
                                                                        finish();
                                                                    }
                                                                })
                                                                .show();
                                                    }
                                                } else {
                                                    // A failed add shows STMSG and keeps the form as
                                                    // typed so it can be corrected.
                                                    showErrorDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                                }
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                                showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        if (error.getErrorCode() != 0) {
                                            // received error from server
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Uses the window token of whichever view has focus. When nothing has focus, the keyboard is
     * left alone.
     */
    private void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Fetches the full bank list from the server, stores it in the local table and rebuilds the
     * suggestion adapter. It runs when the table is empty at start and when the refresh link is
     * tapped.
     */
    private void GetNTDBankListServer() {

        // Created before the request and closed in the response's finally block once the reply has
        // been handled.
        final RMGDatabaseHelper db = new RMGDatabaseHelper(this);

        // With no connection, nothing is sent and no message is shown.
        if (BasePage.isInternetConnected(this)) {

            BasePage.showProgressDialog(this);

            // The request carries only its request type, with no sender or form data.
            String xmlDetail = sRequestClass.getProof("RMGGBL");

            String soapRequest = basePage.soapRequestdata(xmlDetail, "RMG_GetBankList");

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag("RMG_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {

                                try {

                                    BasePage.closeProgressDialog();
                                    int firstindex = response.indexOf("{");
                                    int lastIndex = response.lastIndexOf("}");
                                    String xml = response.substring(firstindex, lastIndex + 1);
                                    JSONObject service = new JSONObject(xml);
                                    Log.d(TAG, "" + service);
                                    service = service.getJSONObject("MRRESP");

                                    if (service.getInt("STCODE") == 0) {

                                        // Both in-memory lists are cleared before parsing, so a
                                        // refresh replaces the banks instead of appending
                                        // duplicates.
                                        bankNameList.clear();
                                        bankArray.clear();

                                        // STMSG may be an array of banks or a single bank object.
                                        // Each entry maps BANKID, BANKNAME, MASTERIFSC and
                                        // ACCVERIFY to the same record fields that the table load
                                        // fills.
                                        Object check = service.get("STMSG");

                                        if (check instanceof JSONArray) {

                                            JSONArray jsonArray = service.getJSONArray("STMSG");

                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                RMGBankGeSe rmgbanks = new RMGBankGeSe();
                                                rmgbanks.setBankId(jsonObject.getInt("BANKID"));
                                                rmgbanks.setBankName(jsonObject.getString("BANKNAME"));
                                                rmgbanks.setIFSCCode(jsonObject.getString("MASTERIFSC"));
                                                rmgbanks.setAccountVerification(jsonObject.getInt("ACCVERIFY"));
                                                bankArray.add(rmgbanks);
                                                bankNameList.add(jsonObject.getString("BANKNAME"));
                                            }
                                        } else if (check instanceof JSONObject) {
                                            JSONObject jsonObject = service.getJSONObject("STMSG");
                                            RMGBankGeSe rmgbanks = new RMGBankGeSe();
                                            rmgbanks.setBankId(jsonObject.getInt("BANKID"));
                                            rmgbanks.setBankName(jsonObject.getString("BANKNAME"));
                                            rmgbanks.setIFSCCode(jsonObject.getString("MASTERIFSC"));
                                            rmgbanks.setAccountVerification(jsonObject.getInt("ACCVERIFY"));
                                            bankArray.add(rmgbanks);
                                            bankNameList.add(jsonObject.getString("BANKNAME"));
                                        }

                                        // All stored rows are deleted before the new list is
                                        // inserted, so the table holds exactly the latest server
                                        // list. This happens only when STCODE is 0, so a failed
                                        // fetch leaves the table as it was.
                                        db.DeleteAllRows(DatabaseHelper.sqtable_RMGBank);
                                        db.insertNTDBank(DatabaseHelper.sqtable_RMGBank, bankArray);

                                        if (bankArray != null) {
                                            adapter = new AutoCompleteBankAdapter(
                                                    RMGAddRecipient.this,
                                                    R.layout.autocompletebanktextview_layout,
                                                    bankArray);

                                            // Same three-character threshold as the local load, so
                                            // suggestions behave the same whichever source filled
                                            // the list.
                                            autoCompleteBank.setThreshold(3);
                                            autoCompleteBank.setAdapter(adapter);
                                        }
                                    } else {
                                        // A non-zero STCODE keeps the current lists and table
                                        // unchanged and shows STMSG.
                                        showErrorDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                } finally {
                                    db.close();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                        }
                    });
        }
    }

    /**
     * Back returns the recipients from the last successful add under the extra "Beneficiary" with
     * RESULT_OK, or RESULT_CANCELED when none were added.
     */
    @Override
    public void onBackPressed() {

        if (RecpArrayList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", RecpArrayList);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Shows search results in the oldbenlist layout with its account box and search button hidden.
     * The dialog is stored in oldbeneficiarydilog so bankdetails can close it after a row is
     * chosen.
     */
    private void viewbeneficiarylist(ArrayList<RMGOLDRecepientDetailGeSe> RemcolectionArrayList) {
        oldbeneficiarydilog = new Dialog(this, R.style.DialogSlideAnim);
        oldbeneficiarydilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oldbeneficiarydilog.setContentView(R.layout.oldbenlist);
        oldbeneficiarydilog.setCancelable(true);
        RecyclerView lvtotallastColl = oldbeneficiarydilog.findViewById(R.id.benlist_lv);
        Button button = oldbeneficiarydilog.findViewById(R.id.btnSubmit);
        EditText etaccountno = oldbeneficiarydilog.findViewById(R.id.acno);


        // This activity is passed as the adapter's last argument; it implements AddBeneficiaryInf,
        // whose bankdetails fills the form from a chosen row.
        OldBeneficiaryAdapter deliverablelistAdapter = new OldBeneficiaryAdapter(this, RemcolectionArrayList, R.layout.oldbeneficiary_list, RMGAddRecipient.this);

        lvtotallastColl.setLayoutManager(new LinearLayoutManager(this));
        lvtotallastColl.setItemAnimator(new DefaultItemAnimator());
        lvtotallastColl.setAdapter(deliverablelistAdapter);
        // This is the same layout as the search prompt, so the prompt's input and button are
        // hidden to leave only the list.
        button.setVisibility(View.GONE);
        etaccountno.setVisibility(View.GONE);
        oldbeneficiarydilog.show();
    }

    /**
     * Searches past beneficiaries by account number for the current sender and shows a list dialog
     * when any results come back.
     */
    private void getoldbeneficiary(String accno) {
        try {

            if (BasePage.isInternetConnected(RMGAddRecipient.this)) {
                BasePage.showProgressDialog(RMGAddRecipient.this);

                // The request is built by hand: login mobile and SMS password from ResponseString,
                // sender mobile from the session, and the account number passed through htmlEncode
                // so characters such as < and & are escaped inside the AN element.
                String xmlDetail = "<MRREQ>" +
                        "<REQTYPE>DSB</REQTYPE>" +
                        "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                        "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                        "<CM>" + session.getString(RMGSessionManager.PREFS_Sender_Mob_No_KEY, "").trim() + "</CM>" +
                        "<AN>" + TextUtils.htmlEncode(accno) + "</AN>" +
                        "<CTN>" + "RMG_Beneficiary" + "</CTN></MRREQ>";

                String soapRequest = basePage.soapRequestdata(xmlDetail, "DMR_SearchBeneficiary");

                AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(soapRequest.getBytes())
                        .setTag("DMR_SearchBeneficiary")
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                Log.d(TAG, response);
                                if (!response.isEmpty()) {
                                    try {
                                        BasePage.closeProgressDialog();
                                        int firstindex = response.indexOf("{");
                                        int lastIndex = response.lastIndexOf("}");
                                        String xml = response.substring(firstindex, lastIndex + 1);
                                        JSONObject service = new JSONObject(xml);
                                        Log.d(TAG, "" + service);
                                        service = service.getJSONObject("MRRESP");
                                        if (service.getInt("STCODE") == 0) {

                                            // A new list is made for each successful search, so
                                            // earlier results are never mixed in.
                                            OLDRecpArrayList = new ArrayList<>();
                                            Object check = service.get("STMSG");
                                            if (check instanceof JSONArray) {

                                                JSONArray recpArray = service.getJSONArray("STMSG");

                                                for (int i = 0; i < recpArray.length(); i++) {
                                                    JSONObject jsonObject = recpArray.getJSONObject(i);
                                                    RMGOLDRecepientDetailGeSe recepientDetail = new RMGOLDRecepientDetailGeSe();

                                                    recepientDetail.setRecepientName(jsonObject.getString("BN"));
                                                    recepientDetail.setRecepientBank(jsonObject.getString("BKN"));
                                                    recepientDetail.setRecepientIFSC(jsonObject.getString("IFS"));
                                                    recepientDetail.setRecepientAcNo(jsonObject.getString("ACN"));
                                                    // VER is read as a string here, while the add path
                                                    // reads ASTATUS as an int.
                                                    recepientDetail.setAPIStatus(jsonObject.getString("VER"));
                                                    recepientDetail.setLsttrndate(jsonObject.getString("LTD"));
                                                    OLDRecpArrayList.add(recepientDetail);
                                                }
                                            } else if (check instanceof JSONObject) {
                                                JSONObject jsonObject = service.getJSONObject("STMSG");
                                                RMGOLDRecepientDetailGeSe recepientDetail = new RMGOLDRecepientDetailGeSe();

                                                recepientDetail.setRecepientName(jsonObject.getString("BN"));
                                                recepientDetail.setRecepientBank(jsonObject.getString("BKN"));
                                                recepientDetail.setRecepientIFSC(jsonObject.getString("IFS"));
                                                recepientDetail.setRecepientAcNo(jsonObject.getString("ACN"));
                                                recepientDetail.setAPIStatus(jsonObject.getString("VER"));
                                                recepientDetail.setLsttrndate(jsonObject.getString("LTD"));
                                                OLDRecpArrayList.add(recepientDetail);
                                            }

                                            // An empty result opens no dialog and shows no
                                            // message.
                                            if (OLDRecpArrayList.size() > 0) {
                                                viewbeneficiarylist(OLDRecpArrayList);
                                            }

                                        } else {
                                            showErrorDialog(RMGAddRecipient.this, service.getString("STMSG"));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                        showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                if (error.getErrorCode() != 0) {
                                    // received error from server
                                    Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                    Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                    Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                } else {
                                    // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                    Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                }
                                BasePage.closeProgressDialog();
                                showErrorDialog(RMGAddRecipient.this, getResources().getString(R.string.common_error));
                            }
                        });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the account-number prompt from the oldbenlist layout with the input and button shown.
     * The button closes the prompt and starts the search with the trimmed input.
     */
    private void Getoldbeneficiarydialog() {
        Dialog ldbeneficiarydialog = new Dialog(this, R.style.DialogSlideAnim);
        ldbeneficiarydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ldbeneficiarydialog.setContentView(R.layout.oldbenlist);
        ldbeneficiarydialog.setCancelable(true);
        EditText etaccountno = ldbeneficiarydialog.findViewById(R.id.acno);
        Button button = ldbeneficiarydialog.findViewById(R.id.btnSubmit);
        button.setVisibility(View.VISIBLE);
        etaccountno.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ldbeneficiarydialog.dismiss();
                // An empty account number is still sent, and the server reply decides the outcome.
                getoldbeneficiary(etaccountno.getText().toString().trim());
            }
        });
        ldbeneficiarydialog.show();
    }

    /**
     * Callback for a chosen past beneficiary. It closes the list dialog, then fills bank id, IFSC,
     * account, name and bank text when the bank name matches a loaded bank, ignoring case.
     */
    @Override
    public void bankdetails(String bankname, String bankcode, String acno, String recname, String ifsc) {
        oldbeneficiarydilog.dismiss();
        // The loop does not stop at a match, so if two banks share a name the last one's id wins.
        // With no match the form, including selectedbankID, is left as it was.
        if (bankArray.size() > 0) {
            for (int i = 0; i < bankArray.size(); i++) {
                // Both sides are lowercased before comparing, so "abc bank" matches "ABC Bank".
                if (bankname.toLowerCase().equals(bankArray.get(i).getBankName().toLowerCase())) {
                    selectedbankID = bankArray.get(i).getBankId();
                    editIFSC.setText(ifsc);
                    editAcNo.setText(acno);
                    editRecName.setText(recname);
                    autoCompleteBank.setText(bankname);
                }
            }
        }
    }
}
