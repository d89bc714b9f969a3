/*
 * Adds a bank-account beneficiary for the current sender, and can first check the account with an
 * OTP plus fingerprint or face capture. onCreate fills the bank picker from a local table, or from
 * the server when the table is empty, and sets up the submit, verify and previous-beneficiary
 * buttons and the OTP sheet used by the add flow. Each server call posts a SOAP body to
 * DMRService.asmx, cuts out the JSON between the first '{' and the last '}' of the reply, and
 * reads MRRESP, where STCODE 0 leads to the success path and STMSG holds either data or the error
 * text. Verification runs in a fixed order: generateOTP stores OTPREF and opens the biometric
 * sheet, the capture results reach NPRDCI through onActivityResult, and the KYC submit passes both
 * to verifyBeneficiary. Beneficiaries returned by an add are kept in RecpArrayList and handed to
 * the caller when the user presses back.
 */
package com.solritra.nppmoneytransfer;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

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
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.nppmoneytransfer.Beans.NPPBankGeSe;
import com.solritra.nppmoneytransfer.Beans.NPPOLDRecepientDetailGeSe;
import com.solritra.nppmoneytransfer.Beans.NPPRecepientDetailGeSe;
import com.solritra.nppmoneytransfer.DBHelper.NPPDatabaseHelper;
import com.solritra.nppmoneytransfer.Interface.AddBeneficiaryInf;
import com.solritra.nppmoneytransfer.adapter.OldBeneficiaryAdapter;
import com.somesh.permissionmadeeasy.enums.Permission;
import com.somesh.permissionmadeeasy.helper.PermissionHelper;
import com.somesh.permissionmadeeasy.intefaces.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

public class NPPAddRecipient extends NPPBasePage implements AddBeneficiaryInf,
        PermissionListener {

    private EditText editRecName, editRecMobno, editAcNo, editIFSC;
    private KMPAutoComplTextView autoCompleteBank;
    private Button btnSubmit, btnVerify, btnoldbeneficiary;
    private BottomDialog btmOTPDialog;
    /**
     * Bank beans in the same order as bankNameList. The two lists are always cleared and filled
     * together, from the database in onCreate or from the server in GetNTDBankListServer, so the
     * picker's names and these beans stay aligned.
     */
    private ArrayList<NPPBankGeSe> bankArray;
    private ArrayList<String> bankNameList;
    private EditText editOTP;
    private View otpCustomView;
    private View biometricCustomView;
    private TextView resendOTPtxt;
    /**
     * RNO from an add reply that needs an OTP. The OTP submit and the resend requests send it to
     * identify the pending beneficiary. It is set to "0" when the add completes without an OTP.
     */
    private String newRecpNo;
    /**
     * Bank ID picked in the picker or matched in bankdetails. 0 means no bank is chosen, and both
     * the Verify and Submit checks reject it even when the picker text is not empty.
     */
    private int selectedbankID;

    /**
     * Instance used for soapRequestdata and toastValidationMessage. Progress dialogs and
     * connectivity checks go through BasePage's static methods instead.
     */
    private BasePage basePage;


    /**
     * Beneficiaries parsed from the last successful add or OTP submit. Each success clears the
     * list before filling it, and onBackPressed returns it to the caller under the "Beneficiary"
     * extra.
     */
    private ArrayList<NPPRecepientDetailGeSe> RecpArrayList;
    /**
     * Results of the last previous-beneficiary search. A new list is built on each successful
     * reply and given to viewbeneficiarylist.
     */
    private ArrayList<NPPOLDRecepientDetailGeSe> OLDRecpArrayList;
    private TextView txt_verifycharge;
    private TextView txtupdateBank;
    /**
     * Request code for the camera and media or storage permission request made by
     * requestAllCamPermission. It is matched in onRequestPermissionsResult.
     */
    final int CAMERA_REQ = 101;
    final int STORAGE_REQ = 100;
    private String TAG = NPPAddRecipient.class.getSimpleName();
    /**
     * Dialog that lists previous beneficiaries. Only viewbeneficiarylist assigns it, and
     * bankdetails dismisses it once a row has filled the form.
     */
    Dialog oldbeneficiarydilog;
    NPPSessionManager session;
    private PermissionHelper permissionHelper;
    /**
     * Location permissions passed to checkLocationAndGet and requestPermission. getlocation
     * replaces the array with a fine-location-only array, and onPermissionsGranted compares its
     * length with the number of granted permissions.
     */
    String[] PERMISSIONS;
    private EasyLocationUtility locationUtility;
    // NPRDCI (NPPBasePage) holds the captured PID or face data for verifyBeneficiary. It is cleared
    // after each verify attempt and on each KYC type change.
    EditText etOTPKYC;
    /**
     * OTPREF holds the reference from the last successful generateOTP. OTP holds the code read
     * from the sheet when a capture starts, and both are sent by the KYC submit.
     */
    String OTPREF = "";
    String OTP = "";
    LinearLayout llCaptureFingerprint;
    /**
     * Activity request code for the camera picture. onActivityResult turns the returned thumbnail
     * into the face data.
     */
    int CAMERA_REQUEST = 102;
    private BottomDialog fingerVerificationDialog;
    String[] serviceTypeArray;
    String[] servicePackage;
    String[] kycType;
    String[] kycTypeName;
    Spinner spKYCType;
    TextView tvKycSubmit;
    LinearLayout llCaptureFace;
    //Biometric - details for verify
    String txtAcNo, txtIFSC, txtRecName, txtRecMobNo;
    /**
     * Request code for the system location request in checkLocationAndGet. It has the same value
     * as the literal that requestPermission gives PermissionHelper, so onRequestPermissionsResult
     * treats both the same way and calls getlocation.
     */
    private int PERMISSIONS_REQUEST = 5000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npp_addrecepients);

        autoCompleteBank = findViewById(R.id.autoCompleteBank);
        // Focus starts on the bank picker, the first field the user has to fill.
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
        session = new NPPSessionManager(this);

        // Must be set before checkLocationAndGet on the next line, which passes this array to the
        // permission check and the request.
        PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
        };

        // Asks for a location only if none is stored yet. The coordinates are sent with the OTP
        // and verify requests.
        checkLocationAndGet();
        //below condition for display acc. verification charge
            txt_verifycharge.setText("A/c Verify Charge Rs. "+session.getString(NPPSessionManager.PREFS_Verify_Charge_KEY,""));
        //below method for get data from db

        NPPDatabaseHelper db = new NPPDatabaseHelper(NPPAddRecipient.this);
        // Pre-fills the beneficiary mobile with the sender's stored mobile number, which the user
        // can overwrite.
        editRecMobno.setText(session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""));
        try {
            // These column names must match the getColumnIndex lookups below. A name that does not
            // exist gives index -1, and the read then throws into the catch block.
            String[] bankColName = new String[]{"BankID", "BankName", "IFSCStatus", "ACC_VER"};
            // Rows come back in BankID order, so the picker lists banks in ID order.
            Cursor cur = db.GetDetail(DatabaseHelper.sqtable_NPPBank, bankColName, null, null, "BankID ASC");
            // A null cursor or an empty table falls through to the server fetch, which also saves
            // the list into this table for later launches.
            if (cur != null && cur.getCount() > 0) {
                if (cur.moveToFirst()) {
                    do {
                        NPPBankGeSe bankGeSe = new NPPBankGeSe();
                        bankGeSe.setBankId(cur.getInt(cur.getColumnIndex("BankID")));
                        bankGeSe.setBankName(cur.getString(cur.getColumnIndex("BankName")));
                        bankGeSe.setIFSCCode(cur.getString(cur.getColumnIndex("IFSCStatus")));
                        bankGeSe.setAccountVerification(cur.getInt(cur.getColumnIndex("ACC_VER")));
                        bankArray.add(bankGeSe);
                        bankNameList.add(cur.getString(cur.getColumnIndex("BankName")));
                    } while (cur.moveToNext());
                }
                // The picker receives only the names. The matching bean is found again by name in
                // the popup listener.
                autoCompleteBank.setDatas(bankNameList);
            } else {
                //if null then call below method for get data from API
                GetNTDBankListServer();
            }
            cur.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The helper is closed here whichever branch ran. GetNTDBankListServer opens and
            // closes its own helper.
            db.close();
        }
        //below code for select bank from dropdown
        autoCompleteBank.setOnPopupItemClickListener(new KMPAutoComplTextView.OnPopupItemClickListener() {
            @Override
            public void onPopupItemClick(CharSequence charSequence, int i) {
                // Scans the whole list without stopping at the first match, so when two banks
                // share a name the last one sets the ID and the IFSC.
                if (!bankArray.isEmpty()) {
                    for (int n = 0; n < bankArray.size(); n++) {
                        if (bankArray.get(n).getBankName().equals(charSequence)) {
                            selectedbankID = bankArray.get(n).getBankId();
                            // Fills IFSC with the bank's master IFSC from the list. The user can
                            // still edit it before verifying or submitting.
                            editIFSC.setText(bankArray.get(n).getIFSCCode());
                            // The bank's account-verification flag turns the Verify button on or
                            // off. For example, a bank stored with ACC_VER 0 leaves Verify
                            // disabled, and any other value enables it.
                            if (bankArray.get(n).getAccountVerification() == 0) {
                                btnVerify.setEnabled(false);
                            } else {
                                btnVerify.setEnabled(true);
                            }
                        }
                    }
                }
            }
        });
        // below code sets up the OTP dialog view used when a beneficiary needs OTP confirmation
        try {
            // The OTP view is inflated once here. Each add reply that needs an OTP builds a new
            // BottomDialog around this same view, so editOTP and resendOTPtxt keep their state
            // between dialogs.
            LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
            otpCustomView = inflater1.inflate(R.layout.npp_otp_custom_layout, null);

            Button cancel = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            Button submit = otpCustomView.findViewById(R.id.bottomDialog_submit);
            editOTP = otpCustomView.findViewById(R.id.benOTP);
            resendOTPtxt = otpCustomView.findViewById(R.id.resendOTPTxt);
            // Clears the typed OTP so the next dialog starts empty. btmOTPDialog exists here
            // because this view is only shown inside that dialog.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editOTP.setText("");
                    btmOTPDialog.dismiss();
                }
            });

            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String sOTP = editOTP.getText().toString();
                    // The OTP must not be empty before the request is sent. Its content is not
                    // checked on the device.
                    if (sOTP.isEmpty() || sOTP.equals("")) {
                        showErrorDialog(NPPAddRecipient.this,"Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(NPPAddRecipient.this);
                        // Confirms the pending beneficiary: it sends the sender mobile, newRecpNo
                        // from the add reply, the typed OTP and the bank name from NPPMTSend.
                        String strReq = sRequestClass.getNTDDetail("NSABOTP",
                                session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), newRecpNo, sOTP, NPPMTSend.sAPIbankname);
                        String requestData = basePage.soapRequestdata(strReq, "NPP_SubmitABOTP");
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(requestData.getBytes())
                                .setTag("NPP_SubmitABOTP")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();
                                                // Keeps the text from the first '{' to the last '}'
                                                // inclusive, so a SOAP envelope around the JSON is
                                                // dropped. A reply with no braces makes substring
                                                // throw, and the catch shows the common error.
                                                JSONObject head = new JSONObject(response.substring(response
                                                        .indexOf("{"), response.lastIndexOf("}") + 1));
                                                Log.d(TAG, "" + head);
                                                JSONObject head1 = head.getJSONObject("MRRESP");
                                                if (head1.getInt("STCODE") == 0) {
                                                    RecpArrayList.clear();
                                                    // STMSG arrives as an array when there are several
                                                    // beneficiaries and as a single object when there is
                                                    // one. Both branches build the same bean, so any
                                                    // change to the fields must be made in both.
                                                    Object check_array = head1.get("STMSG");
                                                    if (check_array instanceof JSONArray) {
                                                        JSONArray jsonArray = head1.getJSONArray("STMSG");
                                                        for (int n = 0; n < jsonArray.length(); n++) {
                                                            JSONObject jUserData = jsonArray.getJSONObject(n);
                                                            NPPRecepientDetailGeSe beneResData = new NPPRecepientDetailGeSe();
                                                            beneResData.setRecepientNo(jUserData.getString("RNO"));
                                                            beneResData.setRecepientId(jUserData.getString("RID"));
                                                            beneResData.setRecepientName(jUserData.getString("RNM"));
                                                            beneResData.setRecepientMob(jUserData.getString("RMNO"));
                                                            beneResData.setRecepientBank(jUserData.getString("RBNM"));
                                                            beneResData.setRecepientIFSC(jUserData.getString("RIFSC"));
                                                            beneResData.setRecepientAcNo(jUserData.getString("RACNO"));

                                                            beneResData.setAPIStatus(jUserData.getInt("ASTATUS"));
                                                            RecpArrayList.add(beneResData);

                                                        }
                                                    } else if (check_array instanceof JSONObject) {
                                                        JSONObject jUserData = head1.getJSONObject("STMSG");
                                                        NPPRecepientDetailGeSe recepientGeSe = new NPPRecepientDetailGeSe();
                                                        recepientGeSe.setRecepientNo(jUserData.getString("RNO"));
                                                        recepientGeSe.setRecepientId(jUserData.getString("RID"));
                                                        recepientGeSe.setRecepientName(jUserData.getString("RNM"));
                                                        recepientGeSe.setRecepientMob(jUserData.getString("RMNO"));
                                                        recepientGeSe.setRecepientBank(jUserData.getString("RBNM"));
                                                        recepientGeSe.setRecepientIFSC(jUserData.getString("RIFSC"));
                                                        recepientGeSe.setRecepientAcNo(jUserData.getString("RACNO"));
                                                        recepientGeSe.setAPIStatus(jUserData.getInt("ASTATUS"));
                                                        RecpArrayList.add(recepientGeSe);

                                                    }
                                                    // On success the form and the OTP field are cleared
                                                    // and the sheet is closed before the success dialog
                                                    // appears.
                                                    autoCompleteBank.setText("");
                                                    editAcNo.setText("");
                                                    editIFSC.setText("");
                                                    editRecMobno.setText("");
                                                    editRecName.setText("");
                                                    editOTP.setText("");
                                                    btmOTPDialog.dismiss();
                                                    // The dialog cannot be cancelled, so the user must
                                                    // press OK. That path finishes with RESULT_OK and no
                                                    // data Intent; only the back-button path attaches
                                                    // RecpArrayList.
                                                    new AwesomeSuccessDialog(NPPAddRecipient.this)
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
                                                    // For a non-zero STCODE, STMSG is read as the error
                                                    // text shown to the user.
                                                    String Message = head1.getString("STMSG");
                                                    showErrorDialog(NPPAddRecipient.this,Message);
                                                }

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // A non-zero code carries the HTTP status and body of a
                                        // server reply. With code 0 there was no usable reply, so
                                        // only the detail is logged.
                                        if (error.getErrorCode() != 0) {
                                            Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            resendOTPtxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage.showProgressDialog(NPPAddRecipient.this);

                    // Asks for a new OTP for the pending newRecpNo. The OTP argument is empty
                    // because no code has been entered yet.
                    String strReq = sRequestClass.getNTDDetail("NROTP",
                            session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), newRecpNo, "", NPPMTSend.sAPIbankname);
                    String requestData = basePage.soapRequestdata(strReq, "NPP_ResendROTP");
                    AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(requestData.getBytes())
                            .setTag("NPP_ResendROTP")
                            .setPriority(Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    Log.d(TAG, response);
                                    if (!response.isEmpty()) {
                                        try {
                                            BasePage.closeProgressDialog();
                                            JSONObject head = new JSONObject(response.substring(response
                                                    .indexOf("{"), response.lastIndexOf("}") + 1));
                                            Log.d(TAG, "" + head);
                                            JSONObject head1 = head.getJSONObject("MRRESP");
                                            if (head1.getInt("STCODE") == 0) {
                                                // The link is turned off after a successful resend.
                                                // No shown code turns it back on, and since the view
                                                // is shared, later OTP dialogs on this screen keep
                                                // it disabled.
                                                resendOTPtxt.setEnabled(false);
                                            }
                                            // STMSG is shown whatever the status, so the user sees
                                            // the server's success or failure text.
                                            Toast.makeText(NPPAddRecipient.this,
                                                    head1.getString("STMSG"), Toast.LENGTH_LONG).show();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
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
                                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                }
                            });
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
        }

        //below code for Update Bank list from server when click on update Bank text view
        txtupdateBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetNTDBankListServer();
            }
        });

        //below code for click on btnVerify button
        btnVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Stored in fields, not locals, because the KYC submit in the biometric sheet
                 // reads them later.
                 txtAcNo = editAcNo.getText().toString();
                 txtIFSC = editIFSC.getText().toString();
                 txtRecName = editRecName.getText().toString();
                 txtRecMobNo = editRecMobno.getText().toString();
                if (autoCompleteBank.getText().toString().isEmpty()) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                } else if (selectedbankID == 0) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                } else if (txtAcNo.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Account No");
                    editAcNo.requestFocus();
                } else if (txtRecMobNo.length() > 1 &&
                        txtRecMobNo.length() != 10) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Mobile No");

                    editRecMobno.requestFocus();
                } else if (txtIFSC.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter IFSC Code");
                    editIFSC.requestFocus();
                }  else {

                    //generate OTP before verifying the beneficiary
                    generateOTP(false);
                }
            }
        });

        btnoldbeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Getoldbeneficiarydialog();

            }
        });

        //below code for send data when click on btnSubmit button for save recepient
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locals with the same names as the fields; Submit reads the current form and does
                // not touch the values stored by Verify.
                String txtAcNo = editAcNo.getText().toString();
                String txtIFSC = editIFSC.getText().toString();
                String txtRecName = editRecName.getText().toString();
                String txtRecMobNo = editRecMobno.getText().toString();

                if (autoCompleteBank.getText().toString().isEmpty()) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                } else if (selectedbankID == 0) {
                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.plsselectbank));
                    autoCompleteBank.requestFocus();
                } else if (txtAcNo.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Account No");
                    editAcNo.requestFocus();
                } else if (txtRecName.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Name");
                    editRecName.requestFocus();
                } else if (txtRecMobNo.length() != 10) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter Recepient Mobile No");
                    editRecMobno.requestFocus();
                } else if (txtIFSC.length() <= 0) {
                    showErrorDialog(NPPAddRecipient.this,"Please Enter IFSC Code");
                    editIFSC.requestFocus();
                } else {
                    try {
                        // Without a connection the click does nothing and shows no message.
                        if (BasePage.isInternetConnected(NPPAddRecipient.this)) {
                            BasePage.showProgressDialog(NPPAddRecipient.this);
                            // Builds the add request with the sender mobile, the beneficiary's
                            // name, mobile, account, IFSC, the selected bank ID and the bank name
                            // from NPPMTSend.
                            String recpXmlData = sRequestClass.getBeneficiaryDetail("NAB",
                                    session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), txtRecName, txtRecMobNo, txtAcNo, txtIFSC,
                                    selectedbankID, NPPMTSend.sAPIbankname);

                            String requestData = basePage.soapRequestdata(recpXmlData, "NPP_AddBeneficiary");
                            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(requestData.getBytes())
                                    .setTag("NPP_AddBeneficiary")
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new StringRequestListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            Log.d(TAG, response);
                                            if (!response.isEmpty()) {
                                                try {
                                                    BasePage.closeProgressDialog();
                                                    JSONObject head = new JSONObject(response.substring(response
                                                            .indexOf("{"), response.lastIndexOf("}") + 1));
                                                    Log.d(TAG, "" + head);
                                                    JSONObject head1 = head.getJSONObject("MRRESP");
                                                    if (head1.getInt("STCODE") == 0) {
                                                        // OTPREQ 1 means the add waits for an OTP. RNO is
                                                        // kept in newRecpNo for the submit and resend
                                                        // handlers, and the OTP sheet is shown. Any other
                                                        // value means the add is already complete.
                                                        if (head1.getInt("OTPREQ") == 1) {
                                                            newRecpNo = head1.getString("RNO");
                                                            // Pre-fills the OTP field when the reply includes an
                                                            // OTP, and otherwise clears it.
                                                            editOTP.setText(head1.has("OTP") ? head1.getString("OTP") : "");
                                                            // A new dialog is built on each such reply, around
                                                            // the single otpCustomView inflated in onCreate.
                                                            btmOTPDialog = new BottomDialog.Builder(NPPAddRecipient.this)
                                                                    .setTitle("Add Beneficiary OTP")
                                                                    .setIcon(CommonSettingGeSe.getAppIcon())
                                                                    .setCancelable(false)
                                                                    .setCustomView(otpCustomView).
                                                                            build();
                                                            btmOTPDialog.show();
                                                        } else {
                                                            // "0" marks that no OTP confirmation is pending.
                                                            newRecpNo = "0";
                                                            RecpArrayList.clear();
                                                            Object check_array = head1.get("STMSG");
                                                            if (check_array instanceof JSONArray) {
                                                                JSONArray jsonArray = head1.getJSONArray("STMSG");
                                                                for (int n = 0; n < jsonArray.length(); n++) {
                                                                    JSONObject jUserData = jsonArray.getJSONObject(n);
                                                                    NPPRecepientDetailGeSe beneResData = new NPPRecepientDetailGeSe();
                                                                    beneResData.setRecepientNo(jUserData.getString("RNO"));
                                                                    beneResData.setRecepientId(jUserData.getString("RID"));
                                                                    beneResData.setRecepientName(jUserData.getString("RNM"));
                                                                    beneResData.setRecepientMob(jUserData.getString("RMNO"));
                                                                    beneResData.setRecepientBank(jUserData.getString("RBNM"));
                                                                    beneResData.setRecepientIFSC(jUserData.getString("RIFSC"));
                                                                    beneResData.setRecepientAcNo(jUserData.getString("RACNO"));

                                                                    beneResData.setAPIStatus(jUserData.getInt("ASTATUS"));
                                                                    RecpArrayList.add(beneResData);

                                                                }
                                                            } else if (check_array instanceof JSONObject) {
                                                                JSONObject jUserData = head1.getJSONObject("STMSG");
                                                                NPPRecepientDetailGeSe recepientGeSe = new NPPRecepientDetailGeSe();
                                                                recepientGeSe.setRecepientNo(jUserData.getString("RNO"));
                                                                recepientGeSe.setRecepientId(jUserData.getString("RID"));
                                                                recepientGeSe.setRecepientName(jUserData.getString("RNM"));
                                                                recepientGeSe.setRecepientMob(jUserData.getString("RMNO"));
                                                                recepientGeSe.setRecepientBank(jUserData.getString("RBNM"));
                                                                recepientGeSe.setRecepientIFSC(jUserData.getString("RIFSC"));
                                                                recepientGeSe.setRecepientAcNo(jUserData.getString("RACNO"));
                                                                recepientGeSe.setAPIStatus(jUserData.getInt("ASTATUS"));
                                                                RecpArrayList.add(recepientGeSe);

                                                            }

                                                            // Same clean-up and success dialog as the OTP-submit
                                                            // path, since both mean the beneficiary is added.
                                                            autoCompleteBank.setText("");
                                                            editAcNo.setText("");
                                                            editIFSC.setText("");
                                                            editRecMobno.setText("");
                                                            editRecName.setText("");
                                                            editOTP.setText("");
                                                            new AwesomeSuccessDialog(NPPAddRecipient.this)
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
                                                        String Message = head1.getString("STMSG");
                                                        showErrorDialog(NPPAddRecipient.this,Message);
                                                    }

                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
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
                                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                                        }
                                    });
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Downloads the bank list and, on STCODE 0, replaces the in-memory lists, the NPPBank table
     * and the picker entries. A failed or unparsable reply keeps the current list and table.
     */
    private void GetNTDBankListServer() {
        // The helper is opened before the connectivity check and is closed in the finally block of
        // onResponse.
        NPPDatabaseHelper db = new NPPDatabaseHelper(NPPAddRecipient.this);
        if (BasePage.isInternetConnected(NPPAddRecipient.this)) {
            BasePage.showProgressDialog(NPPAddRecipient.this);
            // The server names fields BANKID, BANKNAME, MASTERIFSC and ACCVERIFY; below they are
            // put into the same bean fields that onCreate fills from the database columns.
            String strReq = sRequestClass.getProof("NGBL");
            String requestData = basePage.soapRequestdata(strReq, "NPP_GetBankList");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(requestData.getBytes())
                    .setTag("NPP_GetBankList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    JSONObject head = new JSONObject(response.substring(response
                                            .indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d(TAG, "" + head);
                                    JSONObject head1 = head.getJSONObject("MRRESP");
                                    if (head1.getInt("STCODE") == 0) {
                                        // The lists are cleared only after STCODE 0 is confirmed,
                                        // so an error reply leaves the picker's old entries.
                                        bankNameList.clear();
                                        bankArray.clear();
                                        Object check_array = head1.get("STMSG");
                                        if (check_array instanceof JSONArray) {
                                            JSONArray jsonArray = head1.getJSONArray("STMSG");
                                            for (int n = 0; n < jsonArray.length(); n++) {
                                                JSONObject jUserData = jsonArray.getJSONObject(n);
                                                NPPBankGeSe bankGeSe = new NPPBankGeSe();
                                                bankGeSe.setBankId(jUserData.getInt("BANKID"));
                                                bankGeSe.setBankName(jUserData.getString("BANKNAME"));
                                                bankGeSe.setIFSCCode(jUserData.getString("MASTERIFSC"));
                                                bankGeSe.setAccountVerification(jUserData.getInt("ACCVERIFY"));
                                                bankArray.add(bankGeSe);
                                                bankNameList.add(jUserData.getString("BANKNAME"));
                                            }
                                        } else if (check_array instanceof JSONObject) {
                                            JSONObject jUserData = head1.getJSONObject("STMSG");
                                            NPPBankGeSe bankGeSe = new NPPBankGeSe();
                                            bankGeSe.setBankId(jUserData.getInt("BANKID"));
                                            bankGeSe.setBankName(jUserData.getString("BANKNAME"));
                                            bankGeSe.setIFSCCode(jUserData.getString("MASTERIFSC"));
                                            bankGeSe.setAccountVerification(jUserData.getInt("ACCVERIFY"));
                                            bankArray.add(bankGeSe);
                                            bankNameList.add(jUserData.getString("BANKNAME"));
                                        }
                                        // Deletes every stored bank, then inserts the whole new
                                        // list, so the table matches this reply and the next
                                        // onCreate reads it without a server call.
                                        db.DeleteAllRows(DatabaseHelper.sqtable_NPPBank);
                                        db.insertNTDBank(DatabaseHelper.sqtable_NPPBank, bankArray);
                                        autoCompleteBank.setDatas(bankNameList);
                                    } else {
                                        String Message = head1.getString("STMSG");
                                        showErrorDialog(NPPAddRecipient.this,Message);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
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
                            showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                        }
                    });
        }
    }

    //below method for go back to previous activity when press back buttom
    @Override
    public void onBackPressed() {
        // With at least one added beneficiary the caller gets RESULT_OK and the list under
        // "Beneficiary"; with none it gets RESULT_CANCELED.
        if (RecpArrayList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", RecpArrayList);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        this.finish();
        super.onBackPressed();
    }

    /**
     * Shows the search results in the same oldbenlist layout as the search dialog, with the
     * account field and submit button hidden so only the list shows. The adapter receives this
     * activity as its AddBeneficiaryInf, whose bankdetails fills the form.
     */
    private void viewbeneficiarylist(ArrayList<NPPOLDRecepientDetailGeSe> recpArrayList) {
        oldbeneficiarydilog = new Dialog(this, R.style.DialogSlideAnim);
        oldbeneficiarydilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oldbeneficiarydilog.setContentView(R.layout.oldbenlist);
        oldbeneficiarydilog.setCancelable(true);

        RecyclerView lv = oldbeneficiarydilog.findViewById(R.id.benlist_lv);
        Button btnsubmit = oldbeneficiarydilog.findViewById(R.id.btnSubmit);
        EditText etaccountno = oldbeneficiarydilog.findViewById(R.id.acno);
        OldBeneficiaryAdapter adapter = new OldBeneficiaryAdapter(this, recpArrayList,
                R.layout.oldbeneficiary_list, this);
        lv.setLayoutManager(new LinearLayoutManager(this));
        lv.setItemAnimator(new DefaultItemAnimator());
        lv.setAdapter(adapter);
        btnsubmit.setVisibility(View.GONE);
        etaccountno.setVisibility(View.GONE);
        oldbeneficiarydilog.show();

    }

    /**
     * Searches previous beneficiaries by account number for the current sender and, when any are
     * found, lists them through viewbeneficiarylist.
     */
    private void getoldbeneficiary(String strAccNo) {
        try {
            if (BasePage.isInternetConnected(NPPAddRecipient.this)) {

                BasePage.showProgressDialog(NPPAddRecipient.this);

                // The XML is built here directly. Only the typed account number goes through
                // escapeXml; the stored mobile, password and sender number are only trimmed.
                String strReq = "<MRREQ><REQTYPE>DSB</REQTYPE>"
                        + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                        + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>"
                        + "<CM>" + session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, "").trim() + "</CM>"
                        + "<AN>" + escapeXml(strAccNo) + "</AN>"
                        + "<CTN>NPP_Beneficiary</CTN>"
                        + "</MRREQ>";

                String data = basePage.soapRequestdata(strReq, "DMR_SearchBeneficiary");
                AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(data.getBytes())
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
                                        JSONObject head = new JSONObject(response.substring(response
                                                .indexOf("{"), response.lastIndexOf("}") + 1));
                                        Log.d(TAG, "" + head);
                                        JSONObject head1 = head.getJSONObject("MRRESP");
                                        if (head1.getInt("STCODE") == 0) {
                                            // A new list on each successful search, so the dialog
                                            // shows only this search's results.
                                            OLDRecpArrayList = new ArrayList<>();
                                            Object check_array = head1.get("STMSG");
                                            if (check_array instanceof JSONArray) {
                                                JSONArray jsonArray = head1.getJSONArray("STMSG");
                                                for (int n = 0; n < jsonArray.length(); n++) {
                                                    JSONObject jUserData = jsonArray.getJSONObject(n);
                                                    NPPOLDRecepientDetailGeSe beneResData = new NPPOLDRecepientDetailGeSe();
                                                    // Previous-beneficiary replies use short keys (BN,
                                                    // BKN, IFS, ACN, VER, LTD), and VER is read as a
                                                    // string rather than the int used for ASTATUS.
                                                    beneResData.setRecepientName(jUserData.getString("BN"));
                                                    beneResData.setRecepientBank(jUserData.getString("BKN"));
                                                    beneResData.setRecepientIFSC(jUserData.getString("IFS"));
                                                    beneResData.setRecepientAcNo(jUserData.getString("ACN"));
                                                    beneResData.setAPIStatus(jUserData.getString("VER"));
                                                    beneResData.setLsttrndate(jUserData.getString("LTD"));
                                                    OLDRecpArrayList.add(beneResData);

                                                }
                                            } else if (check_array instanceof JSONObject) {
                                                JSONObject jUserData = head1.getJSONObject("STMSG");
                                                NPPOLDRecepientDetailGeSe recepientGeSe = new NPPOLDRecepientDetailGeSe();
                                                recepientGeSe.setRecepientName(jUserData.getString("BN"));
                                                recepientGeSe.setRecepientBank(jUserData.getString("BKN"));
                                                recepientGeSe.setRecepientIFSC(jUserData.getString("IFS"));
                                                recepientGeSe.setRecepientAcNo(jUserData.getString("ACN"));
                                                recepientGeSe.setAPIStatus(jUserData.getString("VER"));
                                                recepientGeSe.setLsttrndate(jUserData.getString("LTD"));
                                                OLDRecpArrayList.add(recepientGeSe);
                                            }
                                            // An empty result array shows no dialog and no
                                            // message.
                                            if (OLDRecpArrayList.size() > 0) {
                                                viewbeneficiarylist(OLDRecpArrayList);
                                            }
                                        } else {
                                            String Message = head1.getString("STMSG");
                                            showErrorDialog(NPPAddRecipient.this,Message);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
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
                                showErrorDialog(NPPAddRecipient.this,getResources().getString(R.string.common_error));
                            }
                        });
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Opens the search dialog with the account field and submit button visible. Submit closes it
     * and searches with the trimmed account number, which may be empty.
     */
    private void Getoldbeneficiarydialog() {
        // A local dialog, separate from the oldbeneficiarydilog field; bankdetails dismisses the
        // field, which only viewbeneficiarylist sets.
        Dialog oldbeneficiarydilog = new Dialog(this, R.style.DialogSlideAnim);
        oldbeneficiarydilog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        oldbeneficiarydilog.setContentView(R.layout.oldbenlist);
        oldbeneficiarydilog.setCancelable(true);

        EditText etaccountno = oldbeneficiarydilog.findViewById(R.id.acno);
        Button btnsubmit = oldbeneficiarydilog.findViewById(R.id.btnSubmit);
        btnsubmit.setVisibility(View.VISIBLE);
        etaccountno.setVisibility(View.VISIBLE);
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldbeneficiarydilog.dismiss();
                getoldbeneficiary(etaccountno.getText().toString().trim());

            }
        });
        oldbeneficiarydilog.show();

    }

    @Override
    public void bankdetails(String bankname, String bankcode, String accountno, String name, String ifsc) {
        // Closes the results list before copying the chosen row into the form.
        oldbeneficiarydilog.dismiss();
        if (bankArray.size() > 0) {
            // Length of the best list name matched so far. Starting at 0 lets the first name found
            // inside bankname count. For bankname "State Bank of India", the list entry "State
            // Bank of India" (19 chars) wins over "Bank of India" (13 chars) in either order, and
            // on equal lengths the later entry wins.
            int matched = 0;
            for (int i = 0; i < bankArray.size(); i++) {
                // The match is case-insensitive and checks whether the chosen bank name contains a
                // list name. The longest list name that matches sets selectedbankID, so "Bank of
                // India" does not take the place of "State Bank of India".
                if (bankname.toLowerCase().contains(bankArray.get(i).getBankName().toLowerCase())
                        && bankArray.get(i).getBankName().length() >= matched) {
                    matched = bankArray.get(i).getBankName().length();
                    selectedbankID = bankArray.get(i).getBankId();
                    // The form fields are set on each better match. If no list name occurs inside
                    // bankname, the form and selectedbankID stay unchanged.
                    editIFSC.setText(ifsc);
                    editAcNo.setText(accountno);
                    editRecName.setText(name);
                    autoCompleteBank.setText(bankname);
                }
            }
        }
    }

    /**
     * Requests an OTP for the sender with the stored location. On STCODE 0 it saves OTPREF, and
     * when isForResend is false it opens the biometric sheet; a resend keeps the sheet that is
     * already open.
     */
    public void generateOTP(boolean isForResend) {
        try {
            BasePage.showProgressDialog(this);

            // Location values are whatever checkLocationAndGet, getlocation or the location-update
            // callback last stored in ResponseString.
            String strReq = "<MRREQ><REQTYPE>NGO</REQTYPE>"
                    + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                    + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>"
                    + "<CUSTOMERNO>" + session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, "").trim() + "</CUSTOMERNO>"
                    + "<LT>" + ResponseString.getLatitude() + "</LT>"
                    + "<LG>" + ResponseString.getLongitude() + "</LG>"
                    + "<GAC>" + ResponseString.getAccurcy() + "</GAC>"
                    + "<BNKPP>" + NPPMTSend.sAPIbankname + "</BNKPP>"
                    + "</MRREQ>";

            String data = basePage.soapRequestdata(strReq, "NPP_GenerateOTP");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(data.getBytes())
                    .setTag("NPP_GenerateOTP")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, response);
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    JSONObject head = new JSONObject(response.substring(response
                                            .indexOf("{"), response.lastIndexOf("}") + 1));

                                    JSONObject head1 = head.getJSONObject("MRRESP");
                                    if (head1.getInt("STCODE") == 0) {
                                        // Each success replaces OTPREF, so after a resend only the
                                        // newest reference reaches verifyBeneficiary.
                                        OTPREF = head1.getString("OTPREF");
                                        if (!isForResend) {
                                            showFingerprintDialog();
                                        }

                                        Toast.makeText(NPPAddRecipient.this, "OTP Send Successfully", Toast.LENGTH_SHORT).show();
                                    } else {
                                        basePage.toastValidationMessage(NPPAddRecipient.this, head1.getString("STMSG"), R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();

                                    basePage.toastValidationMessage(NPPAddRecipient.this, getResources().getString(R.string.common_error), R.drawable.error);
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
                            basePage.toastValidationMessage(NPPAddRecipient.this, getResources().getString(R.string.common_error), R.drawable.error);
                        }
                    });
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Builds and shows the biometric sheet. A new view is inflated on every call, and the shared
     * fields (etOTPKYC, the capture layouts, spinners and tick images) are pointed at it, so
     * onActivityResult and the listeners act on the newest sheet.
     */
    public void showFingerprintDialog() {

        LayoutInflater inflater1 = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        biometricCustomView = inflater1.inflate(R.layout.npp_biometric_dialog, null);

        // Preferences private to this activity. They hold the last chosen capture-device type
        // between uses.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);

        // servicePackage is read by the spinner position of serviceTypeArray, so the two arrays
        // must list device types in the same order.
        serviceTypeArray = getResources().getStringArray(R.array.RDserviceType);
        servicePackage = getResources().getStringArray(R.array.RDservicePackage);
        kycType = getResources().getStringArray(R.array.kyctypeid);
        kycTypeName = getResources().getStringArray(R.array.kyctypeoption);


        //biometric view init
        TextView tvResendOTP = biometricCustomView.findViewById(R.id.tv_resend_otp);

        etOTPKYC = biometricCustomView.findViewById(R.id.et_otp);

        llCaptureFingerprint = biometricCustomView.findViewById(R.id.ll_capture_finger);

        tvKycSubmit = biometricCustomView.findViewById(R.id.tv_kyc_submit);

        llCaptureFace = biometricCustomView.findViewById(R.id.ll_capture_face);

        spinnerfingerStatus = biometricCustomView.findViewById(R.id.sp_finger_verifier_type);
        spKYCType = biometricCustomView.findViewById(R.id.sp_kyc_type);
        ivDoneFinger = biometricCustomView.findViewById(R.id.iv_done_finger);
        ivDoneFace = biometricCustomView.findViewById(R.id.iv_done_face);

        ArrayAdapter spFillSpinner = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, serviceTypeArray);

        spinnerfingerStatus.setAdapter(spFillSpinner);

        // Restores the last chosen device type, with position 0 when none is saved.
        spinnerfingerStatus.setSelection(sharedPref.getInt(
                getString(R.string.selectedservies), 0));

        spinnerfingerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Saves each selection so the next sheet opens on the same device type.
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putInt(getString(R.string.selectedservies), position);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter spKYCTypeFill = new ArrayAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, kycTypeName);

        spKYCType.setAdapter(spKYCTypeFill);


        spKYCType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each KYC type change drops any data captured for the previous type and hides
                // both tick images, so an old capture is not sent with the new type.
                faceBase64 = "";
                NPRDCI = "";
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                // Position 2 shows fingerprint capture and hides face capture. Position 3 keeps
                // the current visibility, and any other position hides both.
                if (i == 2) {
                    llCaptureFingerprint.setVisibility(View.VISIBLE);
                    llCaptureFace.setVisibility(View.GONE);
                } else if (i != 3) {
                    llCaptureFingerprint.setVisibility(View.GONE);
                    llCaptureFace.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        llCaptureFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An OTP must be typed before capture. It is stored now, and this stored value is
                // what the submit sends.
                OTP = etOTPKYC.getText().toString().trim();
                if (OTP.isEmpty()) {
                    etOTPKYC.setError("Please Enter OTP");
                } else {
                    // Without camera and media or storage permission it asks for them, and
                    // onRequestPermissionsResult then opens the camera if they are granted.
                    if (!checkPermissionsAllForCam()) {
                        requestAllCamPermission();
                    } else {
                        openCameraForKYC();
                    }
                }

            }
        });


        llCaptureFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        // Same OTP rule as face capture: an empty field stops the capture and
                        // shows an error on the field.
                        OTP = etOTPKYC.getText().toString().trim();
                        if (OTP.isEmpty()) {
                            etOTPKYC.setError("Please Enter OTP");
                        } else {

                            try {
                                Intent intent_Details_ = new Intent("in.gov.uidai.rdservice.fp.INFO");
                                // Restricts the info Intent to the package of the device type
                                // chosen in the spinner. The reply comes back to onActivityResult
                                // under NPRD_SERVICE_INFO.
                                NPRD_SERVICE_PACKAGE = servicePackage[spinnerfingerStatus.getSelectedItemPosition()];
                                intent_Details_.setPackage(NPRD_SERVICE_PACKAGE);
                                Intent intent = Intent.createChooser(intent_Details_, "Select app for fingerprint capture");
                                startActivityForResult(intent, NPRD_SERVICE_INFO);
                            } catch (Exception e) {
                                // If the chooser cannot be started, a toast is shown and nothing
                                // is captured.
                                Toast.makeText(NPPAddRecipient.this, "Failed to find device", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }

                        }

            }
        });

        tvResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true keeps this sheet open and only refreshes OTPREF.
                generateOTP(true);
            }
        });


        tvKycSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the details stored at Verify time, the latest OTPREF, the captured data in
                // NPRDCI and the OTP stored when capture began. The KYC type is always "2",
                // whichever item the spinner shows.
                verifyBeneficiary(txtRecName,txtAcNo,txtIFSC,OTPREF,NPRDCI,OTP,"2");
            }

        });


        //build dialog
        fingerVerificationDialog = new BottomDialog.Builder(this)
                .setTitle("Verify")
                .setIcon(R.drawable.icon)
                .setCancelable(true)
                .setCustomView(biometricCustomView)
                .build();
        fingerVerificationDialog.show();


    }

    /**
     * Sends the account check with the OTP and the captured data. On STCODE 0 it shows STMSG and
     * puts the server's name RNM into the name field.
     */
    public void verifyBeneficiary(String RecName,String accNo,String Ifsc,String otpRef,String pidData,String otpNo,String kycTypeID) {
        try {
            BasePage.showProgressDialog(this);

            // Name, account number, IFSC and OTP go through escapeXml. The captured data, OTPREF
            // and KYC type are inserted as they are.
            String strReq = "<MRREQ><REQTYPE>NVB</REQTYPE>"
                    + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                    + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>"
                    + "<CM>" + session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, "").trim() + "</CM>"
                    + "<BN>" + escapeXml(RecName) + "</BN>"
                    + "<BKID>" + selectedbankID + "</BKID>"
                    + "<ACNO>" + escapeXml(accNo.trim()) + "</ACNO>"
                    + "<IFSC>" + escapeXml(Ifsc.trim()) + "</IFSC>"
                    + "<PID>" + pidData + "</PID>"
                    + "<OTPREF>" + otpRef + "</OTPREF>"
                    + "<OTP>" + escapeXml(otpNo) + "</OTP>"
                    + "<KYCTYPE>" + kycTypeID + "</KYCTYPE>"
                    + "<LT>" + ResponseString.getLatitude() + "</LT>"
                    + "<LG>" + ResponseString.getLongitude() + "</LG>"
                    + "<GAC>" + ResponseString.getAccurcy() + "</GAC>"
                    + "<BNKPP>" + NPPMTSend.sAPIbankname + "</BNKPP>"
                    + "</MRREQ>";

            String data = basePage.soapRequestdata(strReq, "NPP_VerifyBeneficiary");

            // This client applies to this request only and allows up to 3 minutes each for
            // connecting, reading and writing; the other requests use the library's default
            // client.
            final OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build();

            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(data.getBytes())
                    .setTag("NPP_VerifyBeneficiary")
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

                                    JSONObject head = new JSONObject(response.substring(response
                                            .indexOf("{"), response.lastIndexOf("}") + 1));
                                    Log.d(TAG, "" + head);
                                    JSONObject head1 = head.getJSONObject("MRRESP");

                                    if (head1.getInt("STCODE") == 0) {

                                        basePage.toastValidationMessage(NPPAddRecipient.this, head1.getString("STMSG"), R.drawable.success);
                                        // Replaces whatever name the user typed with the name the
                                        // server returns.
                                        editRecName.setText(head1.getString("RNM"));

                                        fingerVerificationDialog.dismiss();
                                    } else {
                                        basePage.toastValidationMessage(NPPAddRecipient.this, head1.getString("STMSG"), R.drawable.error);
                                    }
                                    // After any parsed reply the captured data is cleared and the
                                    // sheet is closed, whether STCODE was 0 or not. Trying again
                                    // means clicking Verify, which requests a new OTP and opens a
                                    // new sheet.
                                    NPRDCI = "";
                                    if (fingerVerificationDialog != null) {
                                        fingerVerificationDialog.dismiss();
                                    }

                                } catch (Exception e) {
                                    // When parsing fails the capture is also cleared, but the
                                    // sheet stays open so the user can capture again and resubmit.
                                    NPRDCI = "";
                                    e.printStackTrace();
                                    basePage.closeProgressDialog();
                                    basePage.toastValidationMessage(NPPAddRecipient.this, getResources().getString(R.string.common_error), R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            // On a network error the capture is cleared and the sheet stays open.
                            NPPAddRecipient.this.NPRDCI = "";
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, "onError errorCode : " + error.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + error.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            } else {
                                Log.d(TAG, "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            basePage.toastValidationMessage(NPPAddRecipient.this, getResources().getString(R.string.common_error), R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            NPRDCI = "";
            e.printStackTrace();
        }
    }

    /**
     * Replaces the five XML special characters with entities so user input cannot break the
     * request XML. For example, "A&B's" becomes "A&amp;B&apos;s". Null becomes an empty string.
     */
    private static String escapeXml(String value) {
        if (value == null) {
            return "";
        }
        // Sized to the input length. Each escaped character adds 3 to 5 characters, for example
        // '<' becomes the 4-character "&lt;", and the builder grows as needed.
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    //get location(latlong and accuracy)
    void getlocation() {

        // Reads a location only when both fine and coarse location are granted; otherwise it does
        // nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            // Asks for the best coarse, no-cost provider. false means the chosen provider may be
            // switched off, in which case no last known location may exist.
            String providerName = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(providerName);
            if (location != null) {
                // Stored as strings, the form in which the OTP and verify requests put them into
                // the XML.
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setAccurcy("" + location.getAccuracy());
            } else {
                // With no last known location, it creates the location utility and narrows
                // PERMISSIONS to fine location. requestPermission then either asks for the
                // permission or starts live updates.
                locationUtility = new EasyLocationUtility(this);
                PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };

                requestPermission(PERMISSIONS);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults follow the order of the array passed in requestAllCamPermission. From SDK
        // 33 two permissions are requested; below that, three are. The camera is last in both.
        // Index 1 is read only on the pre-33 path.
        if (requestCode == CAMERA_REQ) {
            if (grantResults.length > 0) {
                boolean cameraAccepted = grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED;
                // Index 0 is the media or storage read permission in both request arrays.
                boolean readExternalFile = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (Build.VERSION.SDK_INT >= 33) {
                    if (cameraAccepted) {
                        // The intent carries no output location, so the camera app returns a small
                        // Bitmap in the "data" extra, which onActivityResult compresses.
                        File photoFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    } else {
                        Toast.makeText(NPPAddRecipient.this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Below SDK 33 all three results must be granted: read storage, write storage
                    // and camera.
                    boolean externalStorageFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (cameraAccepted && externalStorageFile && readExternalFile) {
                        File photoFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    } else {
                        Toast.makeText(NPPAddRecipient.this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                    }
                }

            }
        } else if (requestCode == PERMISSIONS_REQUEST) {
            // Runs after the system location request from checkLocationAndGet. getlocation checks
            // the grants again and reads nothing if either is denied.
            getlocation();
        }
    }

    private void requestPermission(String[] permissionType) {
        // If any permission is missing, PermissionHelper asks for the location group with code
        // 5000, and its result arrives in onPermissionsGranted or onPermissionsDenied.
        if (!BasePage.hasPermissions(NPPAddRecipient.this, permissionType)) {

            permissionHelper = PermissionHelper.Builder()
                    .with(NPPAddRecipient.this)
                    .requestCode(5000)
                    .setPermissionResultCallback(this)
                    .askFor(Permission.LOCATION)
                    .rationalMessage("Permissions are required for app to work properly")
                    .build();
            permissionHelper.requestPermissions();
        } else {
            // With permission already held, it checks device location settings and starts updates.
            // The first result is stored and the updates are stopped, so only one fix is taken.
            if (locationUtility.permissionIsGranted()) {
                locationUtility.checkDeviceSettings(1);
                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                    @Override
                    public void onLocationResult(@NonNull Location location) {

                        ResponseString.setLatitude(String.valueOf(location.getLatitude()));
                        ResponseString.setLongitude(String.valueOf(location.getLongitude()));
                        ResponseString.setAccurcy(String.valueOf(location.getAccuracy()));
                        locationUtility.stopLocationUpdates();
                    }

                    @Override
                    public void onFailedRequest(String errorMsg) {
                    }
                });
            }
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> grantedPermissions) {
        // Continues only if every entry in PERMISSIONS was granted. For example, the fine-only
        // array has length 1, so one granted permission is enough, and the second call to
        // requestPermission then takes the update branch.
        if (PERMISSIONS.length == grantedPermissions.size()) {
            requestPermission(PERMISSIONS);
        }
    }

    /**
     * A denial leaves the location as it was and shows nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> permissionDenied) {

    }

    /**
     * Called when the camera permissions are already held. The result comes back to
     * onActivityResult as a thumbnail under CAMERA_REQUEST.
     */
    public void openCameraForKYC() {
        File photoFile2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), System.currentTimeMillis() + ".jpg");
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
    }

    /**
     * Checks the same permissions that requestAllCamPermission asks for: media images and camera
     * from SDK 33, and read storage, write storage and camera below that. All of them must be
     * granted.
     */
    public Boolean checkPermissionsAllForCam() {
        int result, result1, result2;
        if (Build.VERSION.SDK_INT >= 33) {
            result = ContextCompat.checkSelfPermission(NPPAddRecipient.this, Manifest.permission.READ_MEDIA_IMAGES);
            result2 = ContextCompat.checkSelfPermission(NPPAddRecipient.this, Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED &&
                    result2 == PackageManager.PERMISSION_GRANTED;

        } else {
            result = ContextCompat.checkSelfPermission(NPPAddRecipient.this, Manifest.permission.READ_EXTERNAL_STORAGE);
            result1 = ContextCompat.checkSelfPermission(NPPAddRecipient.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            result2 = ContextCompat.checkSelfPermission(NPPAddRecipient.this, Manifest.permission.CAMERA);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The order of each array sets the grantResults indexes read in onRequestPermissionsResult, so
     * entries must not be reordered without changing that code too.
     */
    public void requestAllCamPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, CAMERA_REQ);
        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, CAMERA_REQ);
        }
    }


    /** The RD device's replies (info, then capture) and the camera's face picture, for the account check. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results with no data Intent are ignored for every request code, so
        // nothing is captured.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The device's info and capture replies go to the NPPBasePage handlers for those codes.
        if (requestCode == NPRD_SERVICE_INFO) {
            onRDServiceInfoResponse(data);
        } else if (requestCode == NPRD_SERVICE_CAPTURE) {
            onRDServiceCaptureResponse(data);
        } else if (requestCode == CAMERA_REQUEST && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            faceBase64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
            // The face data is stored in NPRDCI for the KYC submit, and the face tick is shown.
            NPRDCI = faceBase64;
            ivDoneFace.setVisibility(View.VISIBLE);
        }
    }

    public void checkLocationAndGet() {
        // Runs only if latitude, longitude or accuracy is still empty, so a location stored
        // earlier in the app is reused.
        if (ResponseString.getLongitude().isEmpty() || ResponseString.getLatitude().isEmpty() || ResponseString.getAccurcy().isEmpty()) {
            if (!BasePage.hasPermissions(this, PERMISSIONS)) {
                // Asks the system directly with PERMISSIONS_REQUEST; onRequestPermissionsResult
                // then calls getlocation.
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST);
            } else {
                getlocation();
            }
        }
    }
}
