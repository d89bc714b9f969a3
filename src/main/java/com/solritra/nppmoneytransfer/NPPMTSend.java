/*
 * Drives a money-transfer screen. A sender mobile is logged in, verified by OTP, registered or
 * sent to e-KYC, and the sender's recipients are listed for picking. A picked recipient opens a
 * send sheet, where amount and SMS pin lead to a charge lookup and then to a confirmation dialog
 * that gathers an OTP and a fingerprint PID or face photo before the transfer request. Each call
 * wraps an MRREQ in SOAP, posts it to DMRService.asmx, cuts out the JSON and branches on
 * MRRESP.STCODE. The fields stage, OTPType, selectedRecp, OtpRefID, NPRDCI and sAPIbankname carry
 * state between steps, and location must be known before sending.
 */
package com.solritra.nppmoneytransfer;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.akhgupta.easylocation.EasyLocationRequest;
import com.norvalia.AdapterLib.SPStateAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.nppmoneytransfer.Beans.NPPBankGatewayGeSe;
import com.solritra.nppmoneytransfer.Beans.NPPRecepientDetailGeSe;
import com.solritra.nppmoneytransfer.Interface.onSendListener;
import com.solritra.nppmoneytransfer.adapter.NPPAdapterBANK;
import com.solritra.nppmoneytransfer.adapter.NPPRecyclerViewAdapter;
import com.solritra.nppmoneytransfer.utils.XmlUtils;
import com.somesh.permissionmadeeasy.enums.Permission;
import com.somesh.permissionmadeeasy.helper.PermissionHelper;
import com.somesh.permissionmadeeasy.intefaces.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Receives selectRecepient, verifyRecepient and deleteRecepient through onSendListener, and the
 * recipient adapter is built with this activity as its argument. PermissionListener delivers the
 * result of the location PermissionHelper request to onPermissionsGranted and onPermissionsDenied.
 */
public class NPPMTSend extends NPPBasePage implements onSendListener, PermissionListener {
    /**
     * CAMERA_REQ is the permission request code passed by requestAllCamPermission and matched in
     * onRequestPermissionsResult. It is separate from CAMERA_REQUEST, which is the activity result
     * code of the camera intent itself.
     */
    private static final int STORAGE_REQ = 100, CAMERA_REQ = 101;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Each sheet is rebuilt with a new BottomDialog.Builder every time it opens, around the same
     * view inflated once in onCreate. Field contents therefore persist between openings unless a
     * cancel or success handler clears them.
     */
    private BottomDialog bdRegistration, btmOTPDialog;
    private NPPRecyclerViewAdapter adapter;
    private TextView summaryRecpName, summaryRecpAcNo, txtSenderName, txtSenderMob, txtSenderLimit, txtNoRecp, txtSenderResendOTP;
    /**
     * Three views inflated once in onCreate: customView is the send sheet, registrationCustomView
     * the sender form, and otpCustomView the OTP sheet. Customer verification and beneficiary
     * deletion share that OTP sheet and are told apart by OTPType.
     */
    private View customView, registrationCustomView, otpCustomView;
    private Spinner bd_sendState,spbanklink;
    private RadioButton rb_imps, rb_neft;
    private EditText editSenderOTP, editSenderMobile, bd_amount, bd_sendAddress3, bd_sendAddress2, bd_sendAddress1, bd_sendCity, bd_sendPincode, bd_sendLName, bd_sendFName, bd_sendMob, bd_smspin, bd_db_sendOTP;
    private LinearLayout senderInputLayout, senderDetailLayout;
    /**
     * Recipients of the logged-in sender, in the order the server sent them. selectRecepient
     * indexes it by adapter position, so it must stay in step with the adapter's items.
     */
    private ArrayList<NPPRecepientDetailGeSe> RecpArrayList;
    /**
     * Filled by GetBankGatewayList and handed to spinnerAdapter; the gateway spinner's selection
     * reads its items back through that adapter.
     */
    private ArrayList<NPPBankGatewayGeSe> bankGatewayArray;
    private ArrayList<StateData> stateArray;
    private BasePage basePage;
    /**
     * TrnCharge holds the STMSG of a successful charge lookup for the confirmation text and is
     * cleared when the lookup fails. deleteRecpNo is set by deleteRecepient and sent with both the
     * delete-OTP submit and its resend.
     */
    private String TrnCharge = "", deleteRecpNo;
    private NPPBasePage nBasePage;
    private NPPSessionManager session;
    /**
     * Gateway id of the spinner's current item. Id 1 selects the first wadh pair and any other id
     * the second. Id 3 also hides the KYC type and capture rows in the e-KYC dialog and lets its
     * submit skip the capture check.
     */
    public static int selectAPIGId;

    /**
     * Set by selectRecepient and cleared by the send sheet's cancel. The charge lookup and
     * transfer requests read its recipient number, so they run only after a recipient was picked.
     */
    private NPPRecepientDetailGeSe selectedRecp;
    private TextView bd_db_txtResendOTP;

    /**
     * stage drives the submit button: at 0 it sends a login, at 2 an OTP verification.
     * CustomerLogin sets 1 on success and 2 when the server wants an OTP, and failures reset it to
     * 0. color_2 is the colour index the swipe refresh cycles through.
     */
    private int stage = 0, color_2 = 0;
    private String TAG = NPPMTSend.class.getSimpleName();
    /**
     * True until a login succeeds. While it is true, onCreateOptionsMenu hides every menu item, so
     * the add-beneficiary action appears only for a logged-in sender.
     */
    private boolean isHideMenu = true;
    /**
     * The send sheet, created in selectRecepient; both transfer success paths dismiss it.
     */
    private BottomDialog bottomDialog;
    /**
     * Chooses what the shared OTP sheet submits and resends: 1 means new-customer verification,
     * any other value the beneficiary-delete OTP. Enrollment sets 1 when the server asks for an
     * OTP, deleteRecepient sets 2, and 0 marks no pending OTP.
     */
    private int OTPType = 0;
    private Calendar cal;
    /**
     * dialog_kyc is the customer e-KYC dialog and dialog_main_trn_kyc the transfer confirmation
     * dialog. GetTransactionCharge dismisses the first if it is still showing before it can open
     * the second.
     */
    Dialog dialog_kyc, dialog_main_trn_kyc;
    LinearLayout  llCaptureFace;
    /**
     * Label-to-value maps rebuilt each time Getcustkycdialog runs. detailservice pairs a device
     * label with its capture package, and detailStatus pairs a KYC type label with its id string.
     */
    HashMap<String, String> detailservice;
    HashMap<String, String> detailStatus;
    /**
     * Parsed from detailStatus on the e-KYC submit and passed to CustomerKycRegistraion as the
     * KYCTYP value.
     */
    int kycId;
    TextView  tvTxtService, txtkyctype;
    EditText edtadharno;
    Button btnsubmit;
    private LoadingButton btnSubmit;
    Spinner spinnerkycStatus;
    /**
     * OtpRefID is the reference returned with the charge lookup or an OTP regeneration, and the
     * final transfer sends it back. Facewadhvalue and NPPBasePage's Fingerwadhvalue are replaced as
     * a pair whenever a gateway is selected. The defaults equal the gateway-1 pair.
     */
    String OtpRefID = "", Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
    TextView  edtcusno;
    /**
     * Activity result code of the face capture intent; onActivityResult sends matching results to
     * onRDServicefaceInfoResponse.
     */
    int CAPTURE_REQ_CODE = 100;
    int PERMISSION_ALL = 1;
    LinearLayout llCaptureFingerprint;

    /**
     * Activity result code of the camera intent, used by openCameraForKYC and by the
     * camera-permission grant path.
     */
    private int CAMERA_REQUEST = 102;
    private static int birthYear, birthMonth, birthDay;
    private EasyLocationRequest easyLocationRequest;
    /**
     * Created in getlocation when no last known location exists, just before requestPermission,
     * which relies on it being set to start live updates.
     */
    private EasyLocationUtility locationUtility;
    /**
     * Location permissions to ask for. onCreate sets fine and coarse, and getlocation narrows it
     * to fine alone before requestPermission; onPermissionsGranted compares its length with the
     * granted list.
     */
    String[] PERMISSIONS;
    private PermissionHelper permissionHelper;
    /**
     * Request code for location permission prompts from checkLocationAndGet and PermissionHelper;
     * its result calls getlocation again.
     */
    private static final int PERMISSIONS_REQUEST = 5000;
    /**
     * Static copy of the mobile typed at the last submit tap; GetGenerate_Restotp sends it as
     * CUSTOMERNO.
     */
    static String strSenderMob;
    /**
     * Mobile entered in the registration sheet. It is kept after that field is cleared so the
     * post-enrollment success dialog can log the new sender in.
     */
    String sendMobile;
    LinearLayout lycapture;
    /**
     * APIGN of the selected gateway, sent as BNKPP or as the last argument of the request
     * builders. It stays empty until the gateway list arrives and the spinner reports a selection.
     */
    public static String sAPIbankname = "";
    /**
     * Created only after a successful gateway list reply; the spinner's selection listener reads
     * items through it.
     */
    NPPAdapterBANK spinnerAdapter;

    /**
     * nextInt(90000000) gives 0 to 89,999,999, and adding 10,000,000 shifts this to 10,000,000 to
     * 99,999,999, so the result always has 8 digits. For example, a draw of 5 gives "10000005". It
     * serves as the txnId in face capture options.
     */
    public static String getRandomNumber() {
        return Integer.toString(new Random(System.nanoTime()).nextInt(90000000) + 10000000);
    }

    /**
     * Posts a prebuilt SOAP body and reports the result; requestType only tags the request. STCODE
     * 0 disables the OTP sheet's resend link and enables the main one. Whatever the status, a
     * parsed reply puts its OTP value, or an empty string when absent, into editSenderOTP and
     * toasts STMSG. Parse and network failures close the progress dialog and show the common
     * error.
     */
    private void ResendOTP(String soapRequest, String requestType) {
        try {
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(soapRequest.getBytes())
                    .setTag(requestType)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Log.d(TAG, response);
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();

                                    // Keeps the text from the first '{' to the last '}', dropping
                                    // the SOAP wrapper, so for "<x>{"MRRESP":{...}}</x>" only the
                                    // JSON object remains. With no braces, indexOf gives -1,
                                    // substring throws, and the catch shows the common error.
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                    JSONObject json = new JSONObject(response);
                                    Log.d(TAG, json + "");

                                    JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                    int StatusCode = carddetailObject.getInt("STCODE");

                                    if (StatusCode == 0) {

                                        // The OTP sheet's link exists only once otpCustomView has
                                        // been inflated, so it is checked before use.
                                        if (bd_db_txtResendOTP != null) {
                                            bd_db_txtResendOTP.setEnabled(false);
                                        }
                                        txtSenderResendOTP.setEnabled(true);
                                    }

                                    String Otps = "";

                                    if (carddetailObject.has("OTP")) {
                                        Otps = carddetailObject.getString("OTP");
                                    }
                                    editSenderOTP.setText(Otps);
                                    Toast.makeText(NPPMTSend.this, carddetailObject.getString("STMSG"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {

                            if (anError.getErrorCode() != 0) {
                                // received anError from server
                                // error.getErrorCode() - the anError code from server
                                // error.getErrorBody() - the anError body from server
                                // error.getErrorDetail() - just a anError detail
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
        }
    }
    /**
     * Binds the main views, starts the gateway list fetch, loads states and asks for location. It
     * then wires the submit and resend controls and inflates the send, registration and OTP sheets
     * once for reuse. The state list must be loaded before the registration sheet's adapter is
     * built further down.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npp_mt_sendmoney);
        btnSubmit = findViewById(R.id.btnSubmit);
        this.editSenderMobile = findViewById(R.id.senderMob);
        this.senderInputLayout = findViewById(R.id.senderInputLayout);
        this.senderDetailLayout = findViewById(R.id.senderDetailLayout);

        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_recycler_view);

        this.spbanklink = findViewById(R.id.Sp_Banklist);
        this.spbanklink.setVisibility(View.VISIBLE);

        this.txtSenderName = findViewById(R.id.sender_name);
        this.txtSenderMob = findViewById(R.id.sender_mobile);
        this.txtSenderLimit = findViewById(R.id.sender_limit);
        this.txtNoRecp = findViewById(R.id.nofound);
        this.editSenderOTP = findViewById(R.id.senderOTP);

        this.txtSenderResendOTP = findViewById(R.id.resendOTPTxt);

        // basePage builds SOAP bodies and reads local state data, while nBasePage only shows
        // success and error dialogs.
        basePage = new BasePage();
        session = new NPPSessionManager(this);

        RecpArrayList = new ArrayList<>();
        nBasePage = new NPPBasePage();
        stateArray = new ArrayList<>();
        bankGatewayArray = new ArrayList<>();
        // The fetch is asynchronous. Until its reply sets the spinner, sAPIbankname is empty, and
        // any request sent in the meantime carries an empty bank value.
        GetBankGatewayList();

        stateArray = basePage.GetStateList(this, DatabaseHelper.sqtable_StateInfo);

        PERMISSIONS = new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
        // Acts only when a location value is missing; otherwise the stored coordinates are reused.
        checkLocationAndGet();

        // Each gateway choice updates three things: the bank name sent with requests, the gateway
        // id that shapes the e-KYC dialog, and the pair of wadh values used for face and
        // fingerprint capture.
        spbanklink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                NPPBankGatewayGeSe sitem = spinnerAdapter.getItem(position);
                sAPIbankname = sitem.getAPIGatewayName();
                selectAPIGId = sitem.getGatewayId();
                 // Gateway 1 restores the same pair the fields start with; every other id gets the
                 // second pair.
                 if (selectAPIGId == 1) {
                    Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                    Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else {
                    Facewadhvalue = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                    Fingerwadhvalue = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved in the static field so a later OTP regeneration sends the same customer
                // number.
                strSenderMob = editSenderMobile.getText().toString();

                // Both tests match only an empty string.
                if (strSenderMob.isEmpty() || strSenderMob.equals("")) {
                    nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Mobile No.");
                } else {
                    // The button starts loading before the branch; the login, verify and OTP paths
                    // later end it with loadingSuccessful, loadingFailed or cancelLoading.
                    btnSubmit.startLoading();

                    if (stage == 0) {
                        CustomerLogin(strSenderMob);
                    } else if (stage == 2) {
                        // An empty OTP stops here with the button reset to failed, and no request
                        // is sent.
                        if (editSenderOTP.getText().toString().length() == 0) {
                            nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide OTP");
                            btnSubmit.loadingFailed();
                        } else {
                            // The verify request carries the typed mobile and OTP together with
                            // the stored location and gateway name.
                            String req = sRequestClass.getCRegOTP("NVC", editSenderMobile.getText().toString(), editSenderOTP.getText().toString(), ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
                            String result = basePage.soapRequestdata(req, "NPP_VerifyCustomer");

                            String requestType = "NPP_VerifyCustomer";

                            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(result.getBytes())
                                    .setTag(requestType)
                                    .setPriority(Priority.HIGH)
                                    .build()
                                    .getAsString(new StringRequestListener() {
                                        @Override
                                        public void onResponse(String response) {
                                            Log.d(TAG, response);
                                            if (!response.isEmpty()) {
                                                try {
                                                    BasePage.closeProgressDialog();
                                                    btnSubmit.loadingSuccessful();
                                                    // Reset after 2000 ms so the success state stays
                                                    // visible before the button returns to idle.
                                                    btnSubmit.postDelayed(() -> {
                                                        btnSubmit.reset();

                                                    }, 2000);



                                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                                    JSONObject json = new JSONObject(response);

                                                    JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                                    int StatusCode = carddetailObject.getInt("STCODE");

                                                    // On success the OTP field and resend link are
                                                    // hidden and the login is repeated, which moves
                                                    // stage to 1 and loads the recipient list.
                                                    if (StatusCode == 0) {
                                                        nBasePage.showSuccessDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                                        editSenderOTP.setVisibility(View.GONE);
                                                        txtSenderResendOTP.setVisibility(View.GONE);

                                                        CustomerLogin(editSenderMobile.getText().toString());
                                                    } else {
                                                        nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                                    BasePage.closeProgressDialog();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {

                                            if (anError.getErrorCode() != 0) {
                                                // received anError from server
                                                // error.getErrorCode() - the anError code from server
                                                // error.getErrorBody() - the anError body from server
                                                // error.getErrorDetail() - just a anError detail
                                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                            } else {
                                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                            }
                                            BasePage.closeProgressDialog();
                                            btnSubmit.loadingFailed();
                                            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                        }
                                    });
                        }
                    }

                }
            }
        });

        // Asks the server to send the sender OTP again; ResendOTP handles the reply.
        txtSenderResendOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String ResendOTP = sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString(), ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
                String result = basePage.soapRequestdata(ResendOTP, "NTD_ResendCOTP");

                ResendOTP(result, "NTD_ResendCOTP");
            }
        });

        // The send sheet is built once here. selectRecepient fills its summary and wraps it in a
        // new dialog each time a recipient is picked.
        try {
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            customView = inflater.inflate(R.layout.npp_send_detail_custom_view, null);

            Button btnCancel = customView.findViewById(R.id.bottomDialog_cancel);
            Button btnSend = customView.findViewById(R.id.bottomDialog_send);

            bd_amount = customView.findViewById(R.id.send_amount);
            bd_smspin = customView.findViewById(R.id.smsPin);

            rb_neft = customView.findViewById(R.id.radioNEFT);
            rb_imps = customView.findViewById(R.id.radioIMPS);

            summaryRecpName = customView.findViewById(R.id.summary_recepient_name);
            summaryRecpAcNo = customView.findViewById(R.id.summary_recepient_acno);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Acts only when all three location values are empty. It asks for permission
                    // or fetches the location, then ends the tap, so the user must press Send
                    // again once location is known.
                    if(ResponseString.getLatitude().isEmpty() && ResponseString.getLongitude().isEmpty() && ResponseString.getAccurcy().isEmpty() )
                    {
                        String[] locationPermissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
                        if (!BasePage.hasPermissions(NPPMTSend.this, locationPermissions)) {
                            ActivityCompat.requestPermissions(NPPMTSend.this, locationPermissions, 1);
                        } else {
                            getlocation();
                        }

                        return;
                    }else {
                        // Both modes are off in the session's IMPS and NEFT flags, so nothing is
                        // sent.
                        if (session.getInt(NPPSessionManager.PREFS_NEFT_Status_KEY, 0) == 0 && session.getInt(NPPSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
                            nBasePage.showErrorDialog(NPPMTSend.this, "Temporary Services Not Available");
                            return;
                        }

                        String strAmount = bd_amount.getText().toString();
                        String strPin = bd_smspin.getText().toString();

                        if (strAmount.length() <= 0) {
                            nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Enter Amount");
                        } else if (!strPin.equals(ResponseString.getSmspwd())) {
                            nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Check SMS Pin");
                        } else {

                            // 1 stands for IMPS and 2 for NEFT. With IMPS checked the mode stays
                            // 1; otherwise it becomes 2.
                            int TrnMode = 1;

                            if (!rb_imps.isChecked()) {
                                TrnMode = 2;
                            }
                            GetTransactionCharge(strAmount, TrnMode);
                        }
                    }

                }
            });

            // Clears the picked recipient and the form and resets the mode to IMPS, so the next
            // recipient starts clean.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedRecp = null;

                    bd_amount.setText("");
                    bd_smspin.setText("");

                    summaryRecpName.setText("");
                    summaryRecpAcNo.setText("");

                    rb_imps.setChecked(true);

                    bottomDialog.dismiss();
                }


            });

        } catch (Exception ex) {
            ex.printStackTrace();
            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
        }

        // The registration sheet is prefilled from the operator's stored state, city and pincode,
        // so usually only the sender's mobile and name need typing.
        try {
            LayoutInflater inflaterR = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            registrationCustomView = inflaterR.inflate(R.layout.npp_registration_custom_layout, null);

            Button btnCancelReg = registrationCustomView.findViewById(R.id.bottomDialog_cancel);
            Button btnSendReg = registrationCustomView.findViewById(R.id.bottomDialog_register);

            bd_sendMob = registrationCustomView.findViewById(R.id.SenderMob);
            bd_sendFName = registrationCustomView.findViewById(R.id.SenderFName);
            bd_sendLName = registrationCustomView.findViewById(R.id.SenderLName);
            bd_sendAddress1 = registrationCustomView.findViewById(R.id.SenderAddr1);
            bd_sendAddress2 = registrationCustomView.findViewById(R.id.SenderAddr2);
            bd_sendAddress3 = registrationCustomView.findViewById(R.id.SenderAddr3);
            bd_sendPincode = registrationCustomView.findViewById(R.id.SenderPincode);
            bd_sendCity = registrationCustomView.findViewById(R.id.SenderCity);

            bd_sendState = registrationCustomView.findViewById(R.id.senderState);

            // The adapter shows stateArray, so a spinner position is also an index into stateArray
            // when the state name is read on submit.
            SPStateAdapter adapter = new SPStateAdapter(NPPMTSend.this, R.layout.listview_raw, stateArray);
            adapter.notifyDataSetChanged();

            bd_sendState.setAdapter(adapter);
            boolean blValueSet = false;

            for (int i = 0; i < stateArray.size(); i++) {
                if (stateArray.get(i).getStateID() == ResponseString.getStateID()) {
                    bd_sendAddress3.setText(stateArray.get(i).getStateName());
                    bd_sendState.setSelection(i);
                    blValueSet = true;
                }

                if (blValueSet) {
                    break;
                }
            }

            bd_sendAddress1.setText(ResponseString.getFirmCity());
            bd_sendAddress2.setText(ResponseString.getFirmCity());
            bd_sendCity.setText(ResponseString.getFirmCity());

            bd_sendPincode.setText(ResponseString.getPincode());


            // Fields are validated in order. The first failing one shows a dialog and takes focus,
            // and only a fully valid form sends the enrollment.
            btnSendReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendMobile = bd_sendMob.getText().toString();

                    String strFirstName = bd_sendFName.getText().toString();
                    String strLastName = bd_sendLName.getText().toString();
                    String strAddress1 = bd_sendAddress1.getText().toString();
                    String strAddress2 = bd_sendAddress2.getText().toString();
                    String strAddress3 = bd_sendAddress3.getText().toString();
                    String strPincode = bd_sendPincode.getText().toString();
                    String strCity = bd_sendCity.getText().toString();

                    if (sendMobile.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Mobile No.");
                        bd_sendMob.requestFocus();
                    } else if (sendMobile.length() != 10) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide 10 Digit Sender Mobile No.");
                        bd_sendMob.requestFocus();
                    } else if (strFirstName.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Name");
                        bd_sendFName.requestFocus();
                    } else if (strLastName.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Name");
                        bd_sendLName.requestFocus();
                    } else if (strAddress1.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress1.requestFocus();
                    } else if (strAddress2.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress2.requestFocus();
                    } else if (strAddress3.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress3.requestFocus();
                    } else if (strPincode.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender Pincode");
                        bd_sendPincode.requestFocus();
                    } else if (strCity.isEmpty()) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Provide Sender City");
                        bd_sendCity.requestFocus();
                    } else if (bd_sendState.getSelectedItemPosition() < 0) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Select Sender State");
                        bd_sendState.requestFocus();
                    } else {
                        // The state is sent by name, taken from stateArray at the spinner's
                        // position.
                        String stateName = stateArray.get(bd_sendState.getSelectedItemPosition()).getStateName();
                        String strReq = sRequestClass.getNTDRegDetail("NCENR", sendMobile, strFirstName, strLastName, strAddress1, strAddress2, strAddress3, strPincode, strCity, stateName, ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
                        String result = basePage.soapRequestdata(strReq, "NPP_CustomerEnroll");

                        BasePage.showProgressDialog(NPPMTSend.this);

                        String requestType = "NPP_CustomerEnroll";

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(result.getBytes())
                                .setTag(requestType)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                                JSONObject json = new JSONObject(response);
                                                Log.d(TAG, json + "");

                                                JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                                int StatusCode = carddetailObject.getInt("STCODE");
                                                // The progress dialog closes once the status is
                                                // read; a parse failure before this point closes it
                                                // in the catch instead.
                                                BasePage.closeProgressDialog();

                                                // On success, OTPREQ decides the next step. A value
                                                // of 1 opens the OTP sheet in customer-verification
                                                // mode; any other value shows a success dialog whose
                                                // OK logs the new sender in.
                                                if (StatusCode == 0) {
                                                    int OTPREQ = carddetailObject.getInt("OTPREQ");
                                                    OTPType = 1;

                                                    // The form's mobile is cleared before the sheet
                                                    // closes, while sendMobile keeps the value for the
                                                    // login that follows.
                                                    bd_sendMob.setText("");
                                                    bdRegistration.dismiss();

                                                    if (OTPREQ == 1) {
                                                        OTPType = 1;
                                                        // The OTP sheet is non-cancelable, so it closes only
                                                        // through its cancel button or a successful submit.
                                                        btmOTPDialog = new BottomDialog.Builder(NPPMTSend.this)
                                                                .setTitle("Add Customer OTP")
                                                                .setIcon(CommonSettingGeSe.getAppIcon())
                                                                .setCancelable(false)
                                                                .setCustomView(otpCustomView)
                                                                .build();

                                                        btmOTPDialog.show();
                                                    } else {
                                                        OTPType = 0;

                                                        new AwesomeSuccessDialog(NPPMTSend.this)
                                                                .setTitle(CommonSettingGeSe.getAppName())
                                                                .setMessage(carddetailObject.getString("STMSG"))
                                                                .setColoredCircle(R.color.dialogSuccessBackgroundColor)
                                                                .setDialogIconAndColor(R.drawable.ic_success, R.color.white)
                                                                .setCancelable(false)
                                                                .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                                                .setPositiveButtonbackgroundColor(R.color.dialogSuccessBackgroundColor)
                                                                .setPositiveButtonTextColor(R.color.white)
                                                                .setPositiveButtonClick(new Closure() {
                                                                    @Override
                                                                    public void exec() {
                                                                        btnSubmit.startLoading();

                                                                        // The registered mobile is copied into the main
                                                                        // field because later OTP and verify requests read
                                                                        // that field.
                                                                        editSenderMobile.setText(sendMobile);
                                                                        CustomerLogin(sendMobile);
                                                                    }
                                                                })
                                                                .show();
                                                    }
                                                } else {
                                                    nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                BasePage.closeProgressDialog();
                                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        BasePage.closeProgressDialog();
                                        if (anError.getErrorCode() != 0) {
                                            // received anError from server
                                            // error.getErrorCode() - the anError code from server
                                            // error.getErrorBody() - the anError body from server
                                            // error.getErrorDetail() - just a anError detail
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                        } else {
                                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            // Clears the form, selects the first state, closes the sheet and drops any pending OTP
            // mode.
            btnCancelReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bd_sendMob.setText("");
                    bd_sendFName.setText("");
                    bd_sendLName.setText("");
                    bd_sendAddress1.setText("");
                    bd_sendAddress2.setText("");
                    bd_sendAddress3.setText("");
                    bd_sendPincode.setText("");
                    bd_sendCity.setText("");
                    bd_sendState.setSelection(0);

                    bdRegistration.dismiss();

                    OTPType = 0;
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The OTP sheet is shared by new-customer verification and beneficiary deletion; OTPType
        // decides which request its buttons send.
        try {
            LayoutInflater inflaterOTP = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            otpCustomView = inflaterOTP.inflate(R.layout.npp_db_otp_custom_layout, null);

            Button btnCancelReg = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            Button btnSendReg = otpCustomView.findViewById(R.id.bottomDialog_submit);

            bd_db_sendOTP = otpCustomView.findViewById(R.id.benOTP);
            bd_db_txtResendOTP = otpCustomView.findViewById(R.id.resendDBOTPTxt);

            // Re-enables the sheet's resend link, which a successful resend disables.
            btnCancelReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bd_db_sendOTP.setText("");
                    bd_db_txtResendOTP.setEnabled(true);
                    btmOTPDialog.dismiss();
                }
            });

            btnSendReg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strOTP = bd_db_sendOTP.getText().toString();

                    if (strOTP.isEmpty() || strOTP.equals("")) {
                        nBasePage.showErrorDialog(NPPMTSend.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(NPPMTSend.this);

                        String req = "";
                        String requestType = "";


                        // With OTPType 1, the OTP verifies the new customer using the main mobile
                        // field. Otherwise it confirms deleting deleteRecpNo for the sender mobile
                        // stored in the session.
                        if (OTPType == 1) {
                            req = sRequestClass.getCRegOTP("NVC", editSenderMobile.getText().toString(), strOTP, ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
                            requestType = "NPP_VerifyCustomer";
                        } else {
                            req = sRequestClass.getNTDDetail("NSDBOTP", session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), deleteRecpNo, strOTP, sAPIbankname);
                            requestType = "NPP_SubmitDBOTP";
                        }

                        String result = basePage.soapRequestdata(req, requestType);

                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(result.getBytes())
                                .setTag(requestType)
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                BasePage.closeProgressDialog();

                                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                                JSONObject json = new JSONObject(response);
                                                Log.d(TAG, json + "");

                                                JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                                int StatusCode = carddetailObject.getInt("STCODE");

                                                if (StatusCode == 0) {
                                                    btmOTPDialog.dismiss();

                                                    // Verification success repeats the login so the
                                                    // sender details and recipients load.
                                                    if (OTPType == 1) {
                                                        nBasePage.showSuccessDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                                        CustomerLogin(editSenderMobile.getText().toString());
                                                    } else {
                                                        // After a delete, STMSG carries the remaining
                                                        // recipients, as an array for several or one object
                                                        // for a single recipient, and the list is rebuilt
                                                        // from it.
                                                        RecpArrayList.clear();
                                                        Object MSG_obj = carddetailObject.get("STMSG");

                                                        if (MSG_obj instanceof JSONArray) {
                                                            JSONArray RecpArray = carddetailObject.getJSONArray("STMSG");

                                                            for (int i = 0; i < RecpArray.length(); i++) {
                                                                JSONObject object = RecpArray.getJSONObject(i);

                                                                NPPRecepientDetailGeSe rdg = new NPPRecepientDetailGeSe();
                                                                rdg.setRecepientNo(object.getString("RNO"));
                                                                rdg.setRecepientId(object.getString("RID"));
                                                                rdg.setRecepientName(object.getString("RNM"));
                                                                rdg.setRecepientMob(object.getString("RMNO"));
                                                                rdg.setRecepientBank(object.getString("RBNM"));
                                                                rdg.setRecepientIFSC(object.getString("RIFSC"));
                                                                rdg.setRecepientAcNo(object.getString("RACNO"));
                                                                rdg.setAPIStatus(object.getInt("ASTATUS"));

                                                                RecpArrayList.add(rdg);
                                                            }
                                                        } else if (MSG_obj instanceof JSONObject) {
                                                            JSONObject object = carddetailObject.getJSONObject("STMSG");

                                                            // A single object is taken only when it has RNO, so
                                                            // an object without it leaves the list empty and the
                                                            // no-recipients text is shown.
                                                            if (object.has("RNO")) {
                                                                NPPRecepientDetailGeSe rdg = new NPPRecepientDetailGeSe();
                                                                rdg.setRecepientNo(object.getString("RNO"));
                                                                rdg.setRecepientId(object.getString("RID"));
                                                                rdg.setRecepientName(object.getString("RNM"));
                                                                rdg.setRecepientMob(object.getString("RMNO"));
                                                                rdg.setRecepientBank(object.getString("RBNM"));
                                                                rdg.setRecepientIFSC(object.getString("RIFSC"));
                                                                rdg.setRecepientAcNo(object.getString("RACNO"));
                                                                rdg.setAPIStatus(object.getInt("ASTATUS"));

                                                                RecpArrayList.add(rdg);
                                                            }
                                                        }

                                                        bd_db_sendOTP.setText("");

                                                        nBasePage.showSuccessDialog(NPPMTSend.this, "Beneficiary Deleted Successfully");

                                                        // A non-empty list replaces the adapter's items; an
                                                        // empty one hides the list and shows the
                                                        // no-recipients text.
                                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                                            adapter.removeItems();
                                                            adapter.setItems(RecpArrayList);
                                                            adapter.notifyDataSetChanged();
                                                        } else {
                                                            txtNoRecp.setVisibility(View.VISIBLE);
                                                            swipeRefreshLayout.setVisibility(View.GONE);
                                                        }
                                                    }
                                                }else if(StatusCode == 4){
                                                    if(btmOTPDialog !=null){
                                                        btmOTPDialog.dismiss();
                                                    }
                                                    Getcustkycdialog(editSenderMobile.getText().toString());
                                                } else {
                                                    nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                                BasePage.closeProgressDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        if (anError.getErrorCode() != 0) {
                                            // received anError from server
                                            // error.getErrorCode() - the anError code from server
                                            // error.getErrorBody() - the anError body from server
                                            // error.getErrorDetail() - just a anError detail
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                        } else {
                                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });

                    }
                }
            });

            // Resends the OTP for whichever step is pending: customer verification for OTPType 1,
            // beneficiary deletion otherwise. ResendOTP handles the reply.
            bd_db_txtResendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasePage.showProgressDialog(NPPMTSend.this);

                    String req = "";
                    String requestType = "";

                    if (OTPType == 1) {
                        req = sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString(), ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
                        requestType = "NPP_ResendCOTP";
                    } else {
                        req = sRequestClass.getNTDBenDelete("NRDBOTP", session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), deleteRecpNo, sAPIbankname);
                        requestType = "NPP_ResendDBOTP";
                    }
                    String result = basePage.soapRequestdata(req, requestType);

                    ResendOTP(result, requestType);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**
     * Sends the NCSL login for a mobile and routes on STCODE: 0 shows the sender and recipients, 2
     * offers registration, 3 asks for an OTP, and 4 opens e-KYC. Any other code shows the message
     * and returns to the mobile input. Parse and network failures reset stage to 0, so the next
     * tap logs in again.
     */
    private void CustomerLogin(String strMobile) {
        String req = sRequestClass.getNTDCustLogin("NCSL", strMobile, ResponseString.getLatitude(), ResponseString.getLongitude(), ResponseString.getAccurcy(), sAPIbankname);
        String result = basePage.soapRequestdata(req, "NPP_CustomerLogin");

        String requestType = "NPP_CustomerLogin";

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(result.getBytes())
                .setTag(requestType)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject json = new JSONObject(response);
                                Log.d(TAG, json + "");

                                JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                int StatusCode = carddetailObject.getInt("STCODE");

                                if (StatusCode == 0) {
                                    btnSubmit.loadingSuccessful();
                                    btnSubmit.postDelayed(() -> {
                                        btnSubmit.reset();

                                    }, 2000);
                                    stage = 1;

                                    // Hides the keyboard left open from typing the mobile.
                                    View view = getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }

                                    JSONObject objDet = carddetailObject.getJSONObject("STMSG");

                                    // The session receives the sender's number, mobile, name,
                                    // limit, RVC value and the IMPS, NEFT and LOCATION values from
                                    // the reply.
                                    session.setSenderDetail(objDet.getInt("CNO"), objDet.getString("CMNO"), objDet.getString("CNM"), objDet.getString("LIMIT"), objDet.getString("RVC"), objDet.getInt("IMPS"), objDet.getInt("NEFT"), objDet.getInt("LOCATION"));

                                    txtSenderName.setText(objDet.getString("CNM"));
                                    txtSenderMob.setText(objDet.getString("CMNO"));
                                    txtSenderLimit.setText(objDet.getString("LIMIT"));

                                    // RECP is an array when there are several recipients and a
                                    // single object when there is one. Entries are appended to
                                    // RecpArrayList without clearing it; onActivityResult clears
                                    // it before reloading.
                                    if (objDet.has("RECP")) {
                                        Object msg_obj = objDet.get("RECP");

                                        if (msg_obj instanceof JSONArray) {
                                            JSONArray RecpArray = objDet.getJSONArray("RECP");

                                            for (int i = 0; i < RecpArray.length(); i++) {
                                                JSONObject object = RecpArray.getJSONObject(i);

                                                NPPRecepientDetailGeSe rdg = new NPPRecepientDetailGeSe();
                                                rdg.setRecepientNo(object.getString("RNO"));
                                                rdg.setRecepientId(object.getString("RID"));
                                                rdg.setRecepientName(object.getString("RNM"));
                                                rdg.setRecepientMob(object.getString("RMNO"));
                                                rdg.setRecepientBank(object.getString("RBNM"));
                                                rdg.setRecepientIFSC(object.getString("RIFSC"));
                                                rdg.setRecepientAcNo(object.getString("RACNO"));
                                                rdg.setAPIStatus(object.getInt("ASTATUS"));

                                                RecpArrayList.add(rdg);
                                            }
                                        } else if (msg_obj instanceof JSONObject) {
                                            JSONObject object = objDet.getJSONObject("RECP");

                                            NPPRecepientDetailGeSe rdg = new NPPRecepientDetailGeSe();
                                            rdg.setRecepientNo(object.getString("RNO"));
                                            rdg.setRecepientId(object.getString("RID"));
                                            rdg.setRecepientName(object.getString("RNM"));
                                            rdg.setRecepientMob(object.getString("RMNO"));
                                            rdg.setRecepientBank(object.getString("RBNM"));
                                            rdg.setRecepientIFSC(object.getString("RIFSC"));
                                            rdg.setRecepientAcNo(object.getString("RACNO"));
                                            rdg.setAPIStatus(object.getInt("ASTATUS"));

                                            RecpArrayList.add(rdg);
                                        }

                                        // initView builds the list only when there is something to
                                        // show.
                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                            initView();
                                        } else {
                                            txtNoRecp.setVisibility(View.VISIBLE);
                                            swipeRefreshLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    // Invalidating the menu reruns onCreateOptionsMenu, which now
                                    // keeps the add-beneficiary item visible.
                                    isHideMenu = false;
                                    invalidateOptionsMenu();

                                    senderInputLayout.setVisibility(View.GONE);
                                    senderDetailLayout.setVisibility(View.VISIBLE);
                                } else if (StatusCode == 2) {
                                    btnSubmit.loadingFailed();
                                    new AwesomeErrorDialog(NPPMTSend.this)
                                            .setTitle(CommonSettingGeSe.getAppName())
                                            .setMessage(carddetailObject.getString("STMSG"))
                                            .setColoredCircle(R.color.dialogErrorBackgroundColor)
                                            .setDialogIconAndColor(R.drawable.ic_dialog_error, R.color.white)
                                            .setCancelable(true)
                                            .setButtonText(getString(R.string.dialog_ok_button))
                                            .setButtonBackgroundColor(R.color.dialogErrorBackgroundColor)
                                            .setButtonText(getString(R.string.dialog_ok_button))
                                            .setErrorButtonClick(new Closure() {
                                                @Override
                                                public void exec() {
                                                    bd_sendMob.setText(strMobile);
                                                    // The registration sheet opens with that mobile
                                                    // already entered; its other fields keep their
                                                    // prefilled or last values.
                                                    bdRegistration = new BottomDialog.Builder(NPPMTSend.this)
                                                            .setTitle(getResources().getString(R.string.ntd_registration))
                                                            .setIcon(CommonSettingGeSe.getAppIcon())
                                                            .setCancelable(false)
                                                            .setCustomView(registrationCustomView)
                                                            .build();

                                                    bdRegistration.show();
                                                }
                                            })
                                            .show();
                                } else if (StatusCode == 3) {
                                    // Status 3 means the sender must confirm an OTP. The field and
                                    // resend link appear, stage 2 makes the next submit tap
                                    // verify, and a fresh OTP is requested right away.
                                    editSenderOTP.setVisibility(View.VISIBLE);
                                    txtSenderResendOTP.setVisibility(View.VISIBLE);

                                    stage = 2;
                                    nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));

                                    // The fresh OTP request goes straight to ResendOTP, which
                                    // fills the OTP field from the reply and toasts its message.
                                    String strReq = sRequestClass.getNTDCustLogin("NRCOTP", editSenderMobile.getText().toString());
                                    String result = basePage.soapRequestdata(strReq, "NPP_ResendCOTP");

                                    ResendOTP(result, "NTD_ResendCOTP");
                                    // Marks the button failed so it can be tapped again to send
                                    // the OTP.
                                    btnSubmit.loadingFailed();
                                }else if (StatusCode == 4) {
                                    // cancelLoading returns the button to idle without a failure
                                    // state while the e-KYC dialog takes over.
                                    btnSubmit.cancelLoading();
                                    Getcustkycdialog(strMobile);
                                }
                                else {
                                    btnSubmit.loadingFailed();
                                    nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));

                                    // Any other status brings the mobile input back in place of
                                    // the detail view.
                                    senderInputLayout.setVisibility(View.VISIBLE);
                                    senderDetailLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                btnSubmit.loadingFailed();
                                e.printStackTrace();
                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (anError.getErrorCode() != 0) {
                            // received anError from server
                            // error.getErrorCode() - the anError code from server
                            // error.getErrorBody() - the anError body from server
                            // error.getErrorDetail() - just a anError detail
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }
                        btnSubmit.loadingFailed();
                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Builds the recipient list once after login and chooses columns by screen width: 1200 dp or
     * more gives 3, 800 to 1199 gives 2, and anything narrower a single list. A 900 dp tablet, for
     * example, gets 2 columns.
     */
    private void initView() {
        //Initialise RecyclerView
        RecyclerView recyclerView = findViewById(R.id.recycler_view_recycler_view);

        if (getScreenWidthDp() >= 1200) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else if (getScreenWidthDp() >= 800) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }

        //Create adapter
        adapter = new NPPRecyclerViewAdapter(this);

        //Set Adapter
        recyclerView.setAdapter(adapter);

        //Set Items
        adapter.setItems(RecpArrayList);

        //Set Footer
        adapter.addFooter();
        // Adding and then removing the footer leaves the list without one.
        adapter.removeFooter();

        // ============== Swipe To Refresh Functionality ============
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout_recycler_view);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        txtNoRecp.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);

        // A pull waits 2000 ms, then only steps the adapter's colour and stops the spinner; no
        // data is reloaded.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //handler for running delay for 2000ms
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //Cycle the item color
                        if (color_2 > 4) {
                            color_2 = 0;
                        }
                        color_2++;
                        adapter.setColor(color_2);
                        //cancel loading icon
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Converts pixels to density-independent pixels by dividing by the density, so 1080 px at
     * density 3.0 gives 360 dp; the cast drops any fraction.
     */
    int getScreenWidthDp() {
        //Get display metrics
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        //Calculate width in dp
        return (int) (displayMetrics.widthPixels / displayMetrics.density);
    }

    /**
     * The menu is inflated on every call; while isHideMenu is true, each item is hidden rather
     * than left out.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the menu to use it in action bar
        getMenuInflater().inflate(R.menu.npp_add_menu, menu);

        if (isHideMenu) {
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                item.setVisible(false);
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the add-recipient screen. On RESULT_OK, onActivityResult clears the list and logs
        // in again to reload recipients.
        if (item.getItemId() == R.id.action_add_beneficiary) {
            Intent addBenIntent = new Intent(NPPMTSend.this, NPPAddRecipient.class);
            startActivityForResult(addBenIntent, Constants.add_recepient_code);
        }

        return true;
    }
    /**
     * Sends a transfer through the NTR request builder without OTP or capture data. It stops early
     * only when the session's location flag is 1 and all three location values are empty.
     * Otherwise it posts with a three-minute client and, on success, refreshes balances and resets
     * the send sheet.
     */
    private void FinalNTDMTSend(String strAmount, int TrnMode) {
        try {
            if(session.getInt(NPPSessionManager.PREFS_LOCATION_Enable_KEY, 0) ==1 &&(ResponseString.getLongitude().isEmpty() && ResponseString.getLatitude().isEmpty() && ResponseString.getAccurcy().isEmpty()) ) {
                String[] locationPermissions = {ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION};
                if (!BasePage.hasPermissions(NPPMTSend.this, locationPermissions)) {
                    ActivityCompat.requestPermissions(NPPMTSend.this, locationPermissions, 1);
                } else {
                    getlocation();
                }

                return;
            }
            BasePage.showProgressDialog(NPPMTSend.this);
            String req = sRequestClass.getNTDTrnCharge("NTR", strAmount, TrnMode, session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), selectedRecp.getRecepientNo(), ResponseString.getLongitude(), ResponseString.getLatitude(), ResponseString.getAccurcy(), sAPIbankname);
            String result = basePage.soapRequestdata(req, "NPP_TransactionRequest");

            String requestType = "NPP_TransactionRequest";

            // A dedicated client gives this request three minutes each to connect, write and read.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build();

             AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(result.getBytes())
                    .setTag(requestType)
                    .setPriority(Priority.HIGH)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                    JSONObject json = new JSONObject(response);
                                    Log.d(TAG, json + "");

                                    JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                    int StatusCode = carddetailObject.getInt("STCODE");
                                    BasePage.closeProgressDialog();

                                    if (StatusCode == 0) {

                                        // Success closes the send sheet, stores the new balance,
                                        // commission and outstanding values, shows the new limit
                                        // and clears the form back to IMPS.
                                        bottomDialog.dismiss();
                                        nBasePage.showSuccessDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));

                                        ResponseString.setBal(carddetailObject.getString("BALANCE"));
                                        ResponseString.setCommision(carddetailObject.getString("DISCOUNT"));
                                        ResponseString.setOutstanding(carddetailObject.getString("OS"));
                                        txtSenderLimit.setText(carddetailObject.getString("LIMIT"));

                                        summaryRecpName.setText("");
                                        summaryRecpAcNo.setText("");

                                        rb_imps.setChecked(true);

                                        bd_amount.setText("");
                                        bd_smspin.setText("");

                                        // Called after the new balance is stored in
                                        // ResponseString.
                                        BasePage.updateHomeUI(NPPMTSend.this);
                                    } else {
                                        nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                // received anError from server
                                // error.getErrorCode() - the anError code from server
                                // error.getErrorBody() - the anError body from server
                                // error.getErrorDetail() - just a anError detail
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
         }
    }

    /**
     * Handles the add-recipient result and the four capture results. Only RESULT_OK results are
     * processed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Any OK result clears both capture strings before routing, so a new capture or a
            // recipient reload never leaves an older capture in place.
            faceBase64 = "";
            NPRDCI  = "";

            // A recipient was added: the list is cleared and the login repeated to reload it.
            if (requestCode == Constants.add_recepient_code) {
                RecpArrayList.clear();
                CustomerLogin(editSenderMobile.getText().toString());
            } else if (requestCode == NPRD_SERVICE_INFO) {
                if (data != null) {
                    onRDServiceInfoResponse(data);

                }

            } else if (requestCode == NPRD_SERVICE_CAPTURE) {
                if (data != null) {
                    onRDServiceCaptureResponse(data);
                }

            } else if (requestCode == CAPTURE_REQ_CODE) {
                if (data != null) {
                    onRDServicefaceInfoResponse(data);
                }
            } else if (requestCode == CAMERA_REQUEST && data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The transfer dialog's face photo, sent as the PID.
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                // The photo is JPEG-compressed at quality 90 and Base64-encoded without line
                // breaks, then stored in both faceBase64 and NPRDCI; the tick icon confirms the
                // capture.
                faceBase64 = Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
                NPRDCI = faceBase64;
                ivDoneFace.setVisibility(View.VISIBLE);
            }
        } else {
            // Failures are reported only for the fingerprint info and capture codes; a canceled
            // face capture or camera shot ends silently.
            if (requestCode == NPRD_SERVICE_INFO) {
                BasePage.toastValidationMessage(this, "Service Discovery Failed! , please try again", R.drawable.error);

            } else if (requestCode == NPRD_SERVICE_CAPTURE) {
                BasePage.toastValidationMessage(this, "Fingerprint capture failed! , please try again", R.drawable.error);

            }
        }
    }
    /**
     * Reads the "response" extra of the face capture and reports an empty value. Otherwise
     * XmlUtils extracts the error code and message, and only code "0" keeps the data: it is
     * re-encoded from UTF-8 bytes to Base64 in NPRDCI and the tick is shown. Any other code, or
     * XML that fails to parse, clears NPRDCI and toasts the reason.
     */
    private void onRDServicefaceInfoResponse(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {

            NPRDCI = "";
            // A missing extra yields "" through the default, which the next check reports as an
            // empty capture.
            NPRDCI = extras.getString("response", "");
            if (NPRDCI.isEmpty()) {
                BasePage.toastValidationMessage(NPPMTSend.this, "Empty data capture , please try again", R.drawable.error);
            } else {
                Pair<String, String> pair = XmlUtils.getErrorDetails(NPRDCI);
                if (pair != null) {
                    String error_code = pair.first;
                    String error_message = pair.second;

                    if ("0".equals(error_code)) {

                        byte[] bytes = null;
                        // fetch the location if it is not known yet
                         if (ResponseString.getLatitude().isEmpty() || ResponseString.getLongitude().isEmpty()) {
                            // getlocation fills the values only when a last known location exists;
                            // otherwise it starts a live request whose result arrives later.
                            getlocation();
                        }

                        try {
                            // UTF-8 is a charset every Java platform must support, so this catch
                            // is not expected to run.
                            bytes = NPRDCI.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        NPRDCI = Base64.encodeToString(bytes, Base64.NO_WRAP);
                         ivDoneFace.setVisibility(View.VISIBLE);

                    } else {
                        NPRDCI = "";
                         BasePage.toastValidationMessage(NPPMTSend.this, error_message, R.drawable.error);
                    }
                } else {
                    NPRDCI = "";
                    BasePage.toastValidationMessage(NPPMTSend.this, "Failed to parse XML Data", R.drawable.error);
                }
            }
        }
    }
    /**
     * Called when a recipient is tapped. Modes disabled for this sender are hidden, and with both
     * disabled the tap ends with an error. Otherwise the recipient at that position is shown in
     * the send sheet, which opens in a new dialog.
     */
    @Override
    public void selectRecepient(int position) {
        if (session.getInt(NPPSessionManager.PREFS_NEFT_Status_KEY, 0) == 0 && session.getInt(NPPSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
            rb_imps.setChecked(false);
            rb_neft.setChecked(false);

            nBasePage.showErrorDialog(NPPMTSend.this, "Temporary Services Not Available");
            return;
        }

        if (session.getInt(NPPSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
            rb_imps.setVisibility(View.GONE);
        } else {
            rb_imps.setVisibility(View.VISIBLE);
        }

        if (session.getInt(NPPSessionManager.PREFS_NEFT_Status_KEY, 0) == 0) {
            rb_neft.setVisibility(View.GONE);
        } else {
            rb_neft.setVisibility(View.VISIBLE);
        }

        // The default mode: NEFT off picks IMPS, NEFT on with IMPS off picks NEFT, and both on
        // picks IMPS.
        if (session.getInt(NPPSessionManager.PREFS_NEFT_Status_KEY, 0) == 0) {
            rb_imps.setChecked(true);
        } else {
            if (session.getInt(NPPSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
                rb_neft.setChecked(true);
            } else {
                rb_imps.setChecked(true);
            }
        }

        selectedRecp = RecpArrayList.get(position);

        summaryRecpName.setText(selectedRecp.getRecepientName() + " - " + selectedRecp.getRecepientMob());
        summaryRecpAcNo.setText(selectedRecp.getRecepientBank() + " - " + selectedRecp.getRecepientAcNo());

        // A new dialog is built around the same sheet view each time. It is not cancelable, so it
        // closes through its buttons or a successful transfer.
        bottomDialog = new BottomDialog.Builder(this)
                .setTitle(getResources().getString(R.string.ntd_send_money))
                .setIcon(CommonSettingGeSe.getAppIcon())
                .setCancelable(false)
                .setCustomView(customView)
                .build();

        bottomDialog.show();
    }

    /**
     * Replaces the whole list with the array from the callback and resets the adapter's items; an
     * empty or null array shows the no-recipients text instead.
     */
    @Override
    public void verifyRecepient(ArrayList<NPPRecepientDetailGeSe> RecepientDetailArray) {
        nBasePage.showSuccessDialog(NPPMTSend.this, "Beneficiary Added Successfully");

        if (RecepientDetailArray != null && RecepientDetailArray.size() > 0) {
            this.RecpArrayList.clear();
            this.RecpArrayList.addAll(RecepientDetailArray);

            adapter.removeItems();
            adapter.setItems(this.RecpArrayList);
        } else {
            txtNoRecp.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Called after a delete request. When OTPSend is 1, the OTP sheet opens in delete mode,
     * prefilled with otpSend, and the final list comes from its submit reply. Otherwise the
     * deletion is already done and the list is replaced from the array.
     */
    @Override
    public void deleteRecepient(String delRecpNo, int OTPSend, String otpSend, ArrayList<NPPRecepientDetailGeSe> RecepientDetailArray) {
        try {
            deleteRecpNo = delRecpNo;

            if (OTPSend == 1) {
                OTPType = 2;
                bd_db_sendOTP.setText(otpSend);

                btmOTPDialog = new BottomDialog.Builder(NPPMTSend.this)
                        .setTitle("Delete Beneficiary OTP")
                        .setIcon(CommonSettingGeSe.getAppIcon())
                        .setCancelable(false)
                        .setCustomView(otpCustomView)
                        .build();

                btmOTPDialog.show();
            } else {
                OTPType = 0;

                nBasePage.showSuccessDialog(NPPMTSend.this, "Beneficiary Deleted Successfully");

                if (RecepientDetailArray != null && RecepientDetailArray.size() > 0) {
                    this.RecpArrayList.clear();
                    this.RecpArrayList.addAll(RecepientDetailArray);

                    adapter.removeItems();
                    adapter.setItems(this.RecpArrayList);
                } else {
                    txtNoRecp.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {

        }
    }

    /*
    Shows the customer e-KYC dialog: Aadhaar number plus fingerprint or face capture.
     */
    private void Getcustkycdialog(String customerID) {

        // Earlier capture data is cleared so a new dialog cannot submit a previous capture.
        faceBase64 = "";
        NPRDCI = "";
        dialog_kyc = new Dialog(NPPMTSend.this,R.style.DialogSlideAnim);
        dialog_kyc.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog_kyc.setContentView(R.layout.npp_kyc_dialog_layout);

        dialog_kyc.setCancelable(true);
        // The activity's private preferences, where the device selection is stored under the
        // selectedservies key.
        SharedPreferences sharedPref = getPreferences(Context.MODE_PRIVATE);

        edtcusno = (TextView) dialog_kyc.findViewById(R.id.edt_cus_no);
        edtadharno = (EditText) dialog_kyc.findViewById(R.id.edt_aadhaarcard_no);

        llCaptureFingerprint = (LinearLayout) dialog_kyc.findViewById(R.id.ll_capture_finger);
        llCaptureFace = (LinearLayout) dialog_kyc.findViewById(R.id.ll_capture_face);

        ivDoneFinger = (ImageView) dialog_kyc.findViewById(R.id.iv_done_finger);
        ivDoneFace = (ImageView) dialog_kyc.findViewById(R.id.iv_done_face);

        tvTxtService = (TextView) dialog_kyc.findViewById(R.id.tv_txt_service);

        btnsubmit = (Button) dialog_kyc.findViewById(R.id.submitBtn);

        spinnerkycStatus = (Spinner) dialog_kyc.findViewById(R.id.kyc_status);
        spinnerfingerStatus = (Spinner) dialog_kyc.findViewById(R.id.npp_serviceOption);

        detailStatus = new HashMap<>();

        edtcusno.setText(customerID);
        txtkyctype = dialog_kyc.findViewById(R.id.txt_kyxtype);
        lycapture = dialog_kyc.findViewById(R.id.layout_caputre);

         // Gateway 3 hides the KYC type spinner, its label and the capture layout, and the submit
         // below skips the capture check for it.
         if(selectAPIGId ==3) {
            txtkyctype.setVisibility(View.GONE);
            lycapture.setVisibility(View.GONE);
            spinnerkycStatus.setVisibility(View.GONE);
         }
        // Kyc type Spinner
        String[] kycType = getResources().getStringArray(R.array.kyctypeoption);
        String[] kycTypeId = getResources().getStringArray(R.array.kyctypeid);

        List<String> list = new ArrayList<String>(Arrays.asList(kycType));

        // Labels and ids pair by index, so the two arrays must list the same number of entries in
        // the same order.
        for (int i = 0; i < kycType.length; i++) {
            detailStatus.put(kycType[i], kycTypeId[i]);
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);

        spinnerkycStatus.setAdapter(dataAdapter);
        // Starts on index 2, which the listener below treats as fingerprint capture.
        spinnerkycStatus.setSelection(2);

        spinnerfingerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                // The selected label is looked up in detailservice to get the capture package used
                // by the fingerprint intent.
                String label = spinnerfingerStatus.getSelectedItem().toString();
                NPRD_SERVICE_PACKAGE = detailservice.get(label);
                SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
                if (sharedPreferences != null) {
                    // sharedPref and sharedPreferences both come from
                    // getPreferences(MODE_PRIVATE), so they refer to the same preferences file.
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString(getString(R.string.selectedservies), NPRD_SERVICE_PACKAGE);
                    editor.apply();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Servicetype Spinner
        detailservice = new HashMap<>();
        String[] serviceType = getResources().getStringArray(R.array.RDserviceType);
        String[] service = getResources().getStringArray(R.array.RDservicePackage);

        List<String> listService = new ArrayList<String>(Arrays.asList(serviceType));

        for (int i = 0; i < serviceType.length; i++) {
            detailservice.put(serviceType[i], service[i]);

        }



        ArrayAdapter<String> dataAdapterService = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, listService);
        spinnerfingerStatus.setAdapter(dataAdapterService);

        // Each KYC type change drops any capture and hides both tick icons. Index 3 shows only the
        // face row, index 2 the fingerprint row with its device spinner, and other indexes leave
        // the rows as they were.
        spinnerkycStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 NPRDCI = "";
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                tvTxtService.setVisibility(View.GONE);
                spinnerfingerStatus.setVisibility(View.GONE);

                if (position == 3) {
                    llCaptureFingerprint.setVisibility(View.GONE);
                    tvTxtService.setVisibility(View.VISIBLE);
                    spinnerfingerStatus.setVisibility(View.GONE);
                    llCaptureFace.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    llCaptureFingerprint.setVisibility(View.VISIBLE);
                    tvTxtService.setVisibility(View.VISIBLE);
                    spinnerfingerStatus.setVisibility(View.VISIBLE);
                    llCaptureFace.setVisibility(View.GONE);


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });

        // Starts face capture with PID options carrying a random 8-digit txnId; the result returns
        // under CAPTURE_REQ_CODE and is parsed by onRDServicefaceInfoResponse.
        llCaptureFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                 NPRDCI = "";
                Intent intent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                // The intent is limited to one package, and the chooser wraps it with a title.
                intent.setPackage("in.gov.uidai.facerd");
                intent.putExtra("request", createPidOptionForAuth(getRandomNumber(), "P"));
                Intent chooser = Intent.createChooser(intent, "Select app for fingerprint capture");
                startActivityForResult(chooser, CAPTURE_REQ_CODE);
            }
        });
        // Fingerprint capture needs a device chosen first, since index 0 of the device spinner
        // counts as no choice. It then asks the chosen package for device info, and the result
        // returns under NPRD_SERVICE_INFO.
        llCaptureFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                faceBase64 = "";
                 NPRDCI = "";
                if (spinnerfingerStatus.getSelectedItemPosition() == 0) {
                    BasePage.toastValidationMessage(NPPMTSend.this, "Please Select Device Type", R.drawable.error);
                    spinnerfingerStatus.requestFocus();
                    return;
                }
                try {
                    Intent rdIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                    rdIntent.setPackage(NPRD_SERVICE_PACKAGE);
                    Intent chooser = Intent.createChooser(rdIntent, "Select app for fingerprint capture");
                    startActivityForResult(chooser, NPRD_SERVICE_INFO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The Aadhaar number must be filled. A capture is also required unless gateway 3 is active
        // or the device spinner is at index 3. After that, the KYC label is mapped to its id and
        // the request is sent.
        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String adharno = edtadharno.getText().toString();
                String customerNo = edtcusno.getText().toString();


                if (edtadharno.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(NPPMTSend.this, "Please Enter Valid Adhar No.", R.drawable.error);
                    edtadharno.requestFocus();
                } else {
                    if((selectAPIGId !=3) && ( spinnerfingerStatus.getSelectedItemPosition()!=3)) {
                        if (NPRDCI.isEmpty()) {
                            BasePage.toastValidationMessage(NPPMTSend.this, "Please Click To Capture Data OR Invalid Capture  Data, please try again", R.drawable.error);
                            return;
                        }
                    }
                        String selectedKycId = spinnerkycStatus.getSelectedItem().toString();
                        // The label's id string is parsed to an int; for example, the label at
                        // index 2 of kyctypeoption gives the int value of kyctypeid[2].
                        kycId = Integer.parseInt(detailStatus.get(selectedKycId));
                        confirmation(NPPMTSend.this, "", R.drawable.confirmation);

                }
            }

        });


        dialog_kyc.show();

    }

    /**
     * Sends the e-KYC request at once with the dialog's Aadhaar and customer numbers and kycId; a
     * ClassCastException shows the generic error toast.
     */
    public void confirmation(Context context, String msg, int icon) {
        try {
            CustomerKycRegistraion(edtadharno.getText().toString(), edtcusno.getText().toString(), kycId);

        } catch (ClassCastException e) {
            e.printStackTrace();
            BasePage.toastValidationMessage(context, context.getResources()
                    .getString(R.string.error_occured), R.drawable.error);
        }
    }


    /**
     * Builds the NCEKYC request by hand, escaping the customer number, Aadhaar number, PID and
     * gateway with xmlText. On STCODE 0 it hides the keyboard and opens the registration sheet
     * with the customer number as the mobile; other codes show STMSG.
     */
    private void CustomerKycRegistraion(String adharno, String customerId, int kyctype) {

        String mrReq = "<MRREQ><REQTYPE>NCEKYC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><CUSTOMERNO>" + xmlText(customerId) + "</CUSTOMERNO><ADRNO>" + xmlText(adharno) + "</ADRNO><PID>" + xmlText(NPRDCI) + "</PID><KYCTYP>" + kyctype + "</KYCTYP><LT>" + ResponseString.getLatitude() + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + xmlText(sAPIbankname) + "</BNKPP></MRREQ>";

        String msrReq = basePage.soapRequestdata(mrReq, "NPP_CustomerEKYC");

        BasePage.showProgressDialog(this);

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(msrReq.getBytes())
                .setTag("NPP_CustomerEKYC")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        // The progress dialog closes first, so every outcome below starts with it
                        // gone.
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject json = new JSONObject(response);
                                Log.d(TAG, json + "");

                                JSONObject mrObj = json.getJSONObject("MRRESP");

                                // Any non-zero status shows the server's message and leaves the
                                // e-KYC dialog open for another try.
                                if (mrObj.getInt("STCODE") == 0) {
                                    View view = getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    // After a successful e-KYC the flow continues with
                                    // registration, prefilled with the same number.
                                    bd_sendMob.setText(customerId);

                                    bdRegistration = new BottomDialog.Builder(NPPMTSend.this)
                                            .setTitle(getResources().getString(R.string.ntd_registration))
                                            .setIcon(CommonSettingGeSe.getAppIcon())
                                            .setCancelable(false)
                                            .setCustomView(registrationCustomView)
                                            .build();

                                    bdRegistration.show();


                                } else {
                                    nBasePage.showErrorDialog(NPPMTSend.this, mrObj.getString("STMSG"));
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();

                        if (anError.getErrorCode() != 0) {
                            // received anError from server
                            // error.getErrorCode() - the anError code from server
                            // error.getErrorBody() - the anError body from server
                            // error.getErrorDetail() - just a anError detail
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }

                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }
    /**
     * Closes the e-KYC dialog if it is open, then needs all three location values; if any is empty
     * it fetches location and returns, so Send must be tapped again. Otherwise it sends NGTC with
     * amount, mode, sender, recipient and location. On success it stores the charge and OTP
     * reference and opens the confirmation dialog with a summary.
     */
    private void GetTransactionCharge(String strAmount, int TrnMode) {

        if(dialog_kyc !=null ){
            if(dialog_kyc.isShowing()){
                dialog_kyc.dismiss();
            }
        }

        try {
            // Any one missing value stops here before any request is sent.
            if( ResponseString.getLongitude().isEmpty() || ResponseString.getLatitude().isEmpty() || ResponseString.getAccurcy().isEmpty() )  {
                getlocation();
                return;
            }else {
                BasePage.showProgressDialog(NPPMTSend.this);
                String req = sRequestClass.getNTDTrnCharge("NGTC", strAmount, TrnMode, session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, ""), selectedRecp.getRecepientNo(), ResponseString.getLongitude(), ResponseString.getLatitude(), ResponseString.getAccurcy(), sAPIbankname);
                String result = basePage.soapRequestdata(req, "NPP_GetTransactionCharge");

                String requestType = "NPP_GetTransactionCharge";

                 AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                        .setContentType("application/soap+xml")
                        .addByteBody(result.getBytes())
                        .setTag(requestType)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsString(new StringRequestListener() {
                            @Override
                            public void onResponse(String response) {
                                // Only non-empty bodies are parsed; the progress dialog opened
                                // above closes once the status is read.
                                if (!response.isEmpty()) {
                                    try {
                                        response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                        JSONObject json = new JSONObject(response);
                                        Log.d(TAG, json + "");

                                        JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                        int StatusCode = carddetailObject.getInt("STCODE");
                                        BasePage.closeProgressDialog();

                                        if (StatusCode == 0) {

                                            // Mode 1 is shown as IMPS and any other value as NEFT,
                                            // matching the 1 or 2 set by the send button.
                                            String TrnModeName = TrnMode == 1 ? "IMPS" : "NEFT";
                                            TrnCharge = carddetailObject.getString("STMSG");
                                            // The OTP reference is kept for the final transfer
                                            // request; an OTP regeneration replaces it.
                                            OtpRefID = carddetailObject.getString("OTPREF");
                                            // The summary lists recipient, bank, account, mobile,
                                            // amount, mode and charge, one per line.
                                            String msg = "Recpient Name : " + selectedRecp.getRecepientName()
                                                    + "\nBank Name : " + selectedRecp.getRecepientBank()
                                                    + "\nA/c no : " + selectedRecp.getRecepientAcNo()
                                                    + "\nMobile No : " + selectedRecp.getRecepientMob()
                                                    + "\nAmount : " + strAmount
                                                    + "\nTrnMode : " + TrnModeName
                                                    + "\nCharge : " + TrnCharge;

                                            GetTranactionKycdialog(msg, strAmount, TrnMode);
                                        } else {
                                            nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                            // A failed lookup clears the stored charge so no stale
                                            // value reaches a later summary.
                                            TrnCharge = "";
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        BasePage.closeProgressDialog();
                                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                if (anError.getErrorCode() != 0) {
                                    // received anError from server
                                    // error.getErrorCode() - the anError code from server
                                    // error.getErrorBody() - the anError body from server
                                    // error.getErrorDetail() - just a anError detail
                                    Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                    Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                    Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                } else {
                                    // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                    Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                }
                                BasePage.closeProgressDialog();

                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                            }
                        });
            }
        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
        }
    }
    /**
     * Opens a new confirmation dialog showing the summary, with an OTP field, a KYC type choice
     * and fingerprint or face capture. It points the shared tick, service label and capture row
     * fields at this dialog's views, so capture results mark ticks here. OK sends the final
     * transfer, and the resend link regenerates the OTP.
     */
    private void GetTranactionKycdialog(String msg, String strAmount, int TrnMode) {
        try {
            TextView txt_msg;
            EditText edt_otp;
            Button btn_ok;
            Button btn_cancel;
            TextView txt_resendotp;


            dialog_main_trn_kyc = new Dialog(NPPMTSend.this);

            dialog_main_trn_kyc.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_main_trn_kyc.setContentView(R.layout.npp_trnconf_dialog);

            btn_ok = (Button) dialog_main_trn_kyc.findViewById(R.id.btn_ok);
            btn_cancel = (Button) dialog_main_trn_kyc.findViewById(R.id.btn_cancel);
            edt_otp = (EditText) dialog_main_trn_kyc.findViewById(R.id.edit_otp);
            txt_msg = (TextView) dialog_main_trn_kyc.findViewById(R.id.txt_msg);
            txt_resendotp = (TextView) dialog_main_trn_kyc.findViewById(R.id.txt_resendotp);
            txt_msg.setText(msg);
            ivDoneFinger = (ImageView) dialog_main_trn_kyc.findViewById(R.id.iv_done_finger);
            ivDoneFace = (ImageView) dialog_main_trn_kyc.findViewById(R.id.iv_done_face);
            tvTxtService = (TextView) dialog_main_trn_kyc.findViewById(R.id.tv_txt_service);
             llCaptureFace = (LinearLayout) dialog_main_trn_kyc.findViewById(R.id.ll_capture_face);
            llCaptureFingerprint = (LinearLayout) dialog_main_trn_kyc.findViewById(R.id.ll_capture_finger);

            Spinner sp_kyctype = (Spinner) dialog_main_trn_kyc.findViewById(R.id.kyc_status);
            Spinner sp_serviceOption = (Spinner) dialog_main_trn_kyc.findViewById(R.id.npp_serviceOption);

            HashMap<String, String> detail_Status = new HashMap<>();

            // Kyc type Spinner
            String[] kycType = getResources().getStringArray(R.array.kyctypeoption);
            String[] kycTypeId = getResources().getStringArray(R.array.kyctypeid);

            List<String> list = new ArrayList<String>(Arrays.asList(kycType));

            for (int i = 0; i < kycType.length; i++) {
                detail_Status.put(kycType[i], kycTypeId[i]);
            }

            // Both spinners here use the listview_raw row layout with its desc text view, while
            // the e-KYC dialog uses the platform dropdown layout.
            ArrayAdapter<String> dataAdapter = new ArrayAdapter(NPPMTSend.this, R.layout.listview_raw, R.id.desc, list);
            sp_kyctype.setAdapter(dataAdapter);

            // Servicetype Spinner
            HashMap<String, String> detail_service = new HashMap<>();
            String[] serviceType = getResources().getStringArray(R.array.RDserviceType);
            String[] service = getResources().getStringArray(R.array.RDservicePackage);

            List<String> listService = new ArrayList<String>(Arrays.asList(serviceType));

            for (int i = 0; i < serviceType.length; i++) {
                detail_service.put(serviceType[i], service[i]);

            }

            ArrayAdapter<String> dataAdapterService = new ArrayAdapter(NPPMTSend.this, R.layout.listview_raw, R.id.desc, listService);
            sp_serviceOption.setAdapter(dataAdapterService);

            sp_kyctype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                 // A type change drops any capture already taken, so a capture never carries over
                 // to a newly chosen type.
                 NPRDCI = "";
                    faceBase64 = "";
                    ivDoneFinger.setVisibility(View.GONE);
                    ivDoneFace.setVisibility(View.GONE);
                    tvTxtService.setVisibility(View.GONE);
                    sp_serviceOption.setVisibility(View.GONE);
                    // Position 2 shows the fingerprint row, position 3 the face row, and any
                    // other position hides both.
                    if (position == 2) {
                        llCaptureFingerprint.setVisibility(View.VISIBLE);
                        tvTxtService.setVisibility(View.VISIBLE);
                        sp_serviceOption.setVisibility(View.VISIBLE);
                        llCaptureFace.setVisibility(View.GONE);
                    } else if (position == 3) {
                        llCaptureFingerprint.setVisibility(View.GONE);
                        llCaptureFace.setVisibility(View.VISIBLE);
                    } else {
                        llCaptureFingerprint.setVisibility(View.GONE);
                        llCaptureFace.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The OTP must be entered before capture. The device-info intent then goes to the
            // package chosen in the service spinner, and its result returns under
            // NPRD_SERVICE_INFO.
            llCaptureFingerprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ivDoneFace != null){
                        ivDoneFace.setVisibility(View.GONE);
                    }

                    if(ivDoneFinger != null){
                        ivDoneFinger.setVisibility(View.GONE);
                    }

                    faceBase64 = "";
                     NPRDCI = "";

                    if (edt_otp.getText().toString().trim().isEmpty()) {
                        BasePage.toastValidationMessage(NPPMTSend.this, "Please enter OTP", R.drawable.error);
                    } else {
                        try {
                            Intent rdIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            rdIntent.setPackage(NPRD_SERVICE_PACKAGE);
                            Intent chooser = Intent.createChooser(rdIntent, "Select app for fingerprint capture");
                            startActivityForResult(chooser, NPRD_SERVICE_INFO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // Also needs the OTP. With camera and storage permissions granted it opens the camera;
            // otherwise it requests them, and onRequestPermissionsResult opens the camera once
            // they are granted.
            llCaptureFace.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ivDoneFace != null){
                        ivDoneFace.setVisibility(View.GONE);
                    }

                    if(ivDoneFinger != null){
                        ivDoneFinger.setVisibility(View.GONE);
                    }

                    faceBase64 = "";
                     NPRDCI = "";

                    if (edt_otp.getText().toString().trim().isEmpty()) {
                        BasePage.toastValidationMessage(NPPMTSend.this, "Please enter OTP", R.drawable.error);
                    } else {
                        if (!checkPermissionsAllForCam()) {
                            requestAllCamPermission();
                        } else {
                            openCameraForKYC();
                        }
                    }
                }
            });

            sp_serviceOption.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Index 0 is the prompt and is ignored; any other label sets the capture
                    // package and saves it in preferences.
                    if (position > 0) {
                        String label = sp_serviceOption.getSelectedItem().toString();

                        NPRD_SERVICE_PACKAGE = detail_service.get(label);

                        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
                        if (sharedPreferences != null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString(getString(R.string.selectedservies), NPRD_SERVICE_PACKAGE);
                            editor.apply();
                        }
                    }
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // kycId is the id string mapped from the chosen label; the transfer also reads
                    // OtpRefID and selectedRecp, both set in the charge step.
                    String selectedKycId = sp_kyctype.getSelectedItem().toString();
                    String kycId = detail_Status.get(selectedKycId);

                    // The chosen KYC type goes with its capture: the fingerprint's PID or the
                    // face photo. The OTP is trimmed.
                    FinalNTDMTSend(strAmount, TrnMode, edt_otp.getText().toString().trim(), kycId, NPRDCI);
                }

            });

            // Regenerates the OTP; a successful reply replaces OtpRefID.
            txt_resendotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetGenerate_Restotp();
                }

            });

            // Cancel closes only this dialog; the send sheet behind it stays open with its values.
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_main_trn_kyc.dismiss();
                }
            });


            btn_cancel.setVisibility(View.VISIBLE);
            // Not cancelable, so only its buttons or a successful transfer close it.
            dialog_main_trn_kyc.setCancelable(false);
            dialog_main_trn_kyc.show();
        } catch (
                ClassCastException exception) {
            exception.printStackTrace();
            BasePage.toastValidationMessage(NPPMTSend.this, getResources()
                    .getString(R.string.error_occured), R.drawable.error);
        }
    }
    /**
     * Sends NGO with the stored sender mobile as the customer number. On STCODE 0 it stores the
     * new OTPREF in OtpRefID, so the final transfer pairs it with the newly sent OTP. Failures
     * show the message, and parse or network errors reset stage to 0.
     */
    private void GetGenerate_Restotp() {
         String mrReq = "<MRREQ><REQTYPE>NGO</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><CUSTOMERNO>" + xmlText(strSenderMob) + "</CUSTOMERNO><LT>" + ResponseString.getLatitude() + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>"+ xmlText(sAPIbankname) +"</BNKPP></MRREQ>";
        String strReq = basePage.soapRequestdata(mrReq, "NPP_GenerateOTP");
        BasePage.showProgressDialog(NPPMTSend.this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(strReq.getBytes())
                .setTag("NPP_GenerateOTP")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                JSONObject json = new JSONObject(response);
                                Log.d(TAG, json + "");

                                JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                int StatusCode = carddetailObject.getInt("STCODE");

                                if (StatusCode == 0) {
                                    // The reference from this reply replaces the one from the
                                    // charge lookup.
                                    OtpRefID = carddetailObject.getString("OTPREF");
                                    nBasePage.showSuccessDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));

                                } else {
                                    nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();

                        if (anError.getErrorCode() != 0) {
                            // received anError from server
                            // error.getErrorCode() - the anError code from server
                            // error.getErrorBody() - the anError body from server
                            // error.getErrorDetail() - just a anError detail
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }

                        nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Sends the final transfer with OTP, KYC type and capture, stopping early only when all three
     * location values are empty. On STCODE 0 it closes the send sheet and confirmation dialog,
     * stores the new balances and resets the form. Any other code keeps the dialog open so the
     * user can retry.
     */
    private void FinalNTDMTSend(String strAmount, int TrnMode, String OTP, String kycType, String Pid) {

        try {
             // Stops here only when all three values are empty; if just some are missing, the
             // request is sent with the blanks.
             if(ResponseString.getLongitude().isEmpty() && ResponseString.getLatitude().isEmpty() && ResponseString.getAccurcy().isEmpty()) {
                 getlocation();
                return;
            }


            BasePage.showProgressDialog(NPPMTSend.this);

            // MODE is 1 or 2, PID is the Base64 capture from NPRDCI (empty when none was taken),
            // and OTPREF is the reference from the charge step; user-given values pass through
            // xmlText.
            String mrReq = "<MRREQ><REQTYPE>NTR</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><CM>" + xmlText(session.getString(NPPSessionManager.PREFS_Sender_Mob_No_KEY, "")) + "</CM><RNO>" + xmlText(selectedRecp.getRecepientNo()) + "</RNO><AMT>" + xmlText(strAmount) + "</AMT><MODE>" + TrnMode + "</MODE><LG>" + ResponseString.getLongitude() + "</LG><LT>" + ResponseString.getLatitude() + "</LT><GAC>" + ResponseString.getAccurcy() + "</GAC><PID>" + xmlText(Pid) + "</PID><OTPREF>" + xmlText(OtpRefID) + "</OTPREF><OTP>" + xmlText(OTP) + "</OTP><KYCTYPE>" + xmlText(kycType) + "</KYCTYPE><BNKPP>" + xmlText(sAPIbankname) + "</BNKPP></MRREQ>";

            String result = basePage.soapRequestdata(mrReq, "NPP_TransactionRequest");

            // This string only tags the request in AndroidNetworking; the name passed to
            // soapRequestdata above is separate.
            String requestType = "NSDL_TransactionRequest";

            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .build();

             AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(result.getBytes())
                    .setTag(requestType)
                    .setPriority(Priority.HIGH)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {

                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                    JSONObject json = new JSONObject(response);
                                    Log.d(TAG, json + "");

                                    JSONObject carddetailObject = json.getJSONObject("MRRESP");

                                    int StatusCode = carddetailObject.getInt("STCODE");
                                    BasePage.closeProgressDialog();

                                    if (StatusCode == 0) {

                                        bottomDialog.dismiss();
                                        nBasePage.showSuccessDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));

                                        ResponseString.setBal(carddetailObject.getString("BALANCE"));
                                        ResponseString.setCommision(carddetailObject.getString("DISCOUNT"));
                                        ResponseString.setOutstanding(carddetailObject.getString("OS"));
                                        txtSenderLimit.setText(carddetailObject.getString("LIMIT"));

                                        summaryRecpName.setText("");
                                        summaryRecpAcNo.setText("");

                                        rb_imps.setChecked(true);

                                        bd_amount.setText("");
                                        bd_smspin.setText("");

                                        BasePage.updateHomeUI(NPPMTSend.this);
                                         // Closes the confirmation dialog after success, returning
                                         // to the recipient list.
                                         if (dialog_main_trn_kyc != null && dialog_main_trn_kyc.isShowing()) {
                                            dialog_main_trn_kyc.dismiss();
                                        }
                                    } else {
                                        nBasePage.showErrorDialog(NPPMTSend.this, carddetailObject.getString("STMSG"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                // received anError from server
                                // error.getErrorCode() - the anError code from server
                                // error.getErrorBody() - the anError body from server
                                // error.getErrorDetail() - just a anError detail
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(NPPMTSend.this, getResources().getString(R.string.common_error));
             }
    }

    /**
     * Does nothing unless both fine and coarse permission are granted. It picks the best provider
     * for coarse accuracy without cost, not restricted to enabled providers, and stores that
     * provider's last known location. With none known, it starts a fine-location request through
     * requestPermission for a live fix.
     */
    void getlocation() {
        if (ActivityCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);

            Location location = locationManager.getLastKnownLocation(locationManager.getBestProvider(criteria, false));

            if (location != null) {
                // Values are stored as strings, so a latitude of 12.5 becomes "12.5", which the
                // XML requests insert directly.
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setAccurcy("" + location.getAccuracy());

            } else {
                locationUtility = new EasyLocationUtility(NPPMTSend.this);
                PERMISSIONS = new String[]{ACCESS_FINE_LOCATION};
                requestPermission(PERMISSIONS);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        switch (code) {
            // grantResults follows the order of the array in requestAllCamPermission. Below API
            // 33, index 0 is READ_EXTERNAL_STORAGE and index 1 is WRITE_EXTERNAL_STORAGE; the
            // camera is last in both arrays.
            case CAMERA_REQ:
                // Only non-empty results are read; an empty array, as when the prompt is
                // interrupted, leaves the camera closed.
                if (grantResults.length > 0) {
                    boolean writeExternalStorage = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean readExternalStorage = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                    boolean cameraPermission = (grantResults[grantResults.length - 1] == PackageManager.PERMISSION_GRANTED);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (readExternalStorage && writeExternalStorage && cameraPermission) {

                            File photoFile = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()) + ".jpg");

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            // With all needed permissions granted, the camera opens under
                            // CAMERA_REQUEST, the same path openCameraForKYC takes.
                            startActivityForResult(intent, CAMERA_REQUEST);
                        } else {
                            Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                        }
                    } else {

                        boolean readExternalStorage1 = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                        if (cameraPermission && readExternalStorage1 && writeExternalStorage) {

                            File photoFile = new File(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()) + ".jpg");

                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                            startActivityForResult(intent, CAMERA_REQUEST);
                        } else {
                            Toast.makeText(this, "Please Enable Storage Permissions", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            break;
            // Location results always call getlocation, which checks the grants itself, so a
            // denial just leaves the location empty.
            case PERMISSIONS_REQUEST:
                getlocation(); // initialize location

                break;
        }
    }
    /**
     * Without the permission, it asks through PermissionHelper, whose grant comes back to
     * onPermissionsGranted and calls this method again. With it, the device location settings are
     * checked and live updates start; the first fix is stored and updates stop.
     */
    private void requestPermission(String[] permission) {
        if (!BasePage.hasPermissions(NPPMTSend.this, permission)) {
            permissionHelper = PermissionHelper.Builder().with(NPPMTSend.this)
                    .requestCode(PERMISSIONS_REQUEST)
                    .setPermissionResultCallback(this)
                    .askFor(Permission.LOCATION)
                    .rationalMessage("Permissions are required for app to work properly")
                    .build();
            permissionHelper.requestPermissions();
        } else {
            if (locationUtility.permissionIsGranted()) {
                locationUtility.checkDeviceSettings(1);

                locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                    @Override
                    public void onLocationResult(Location location) {

                            ResponseString.setLatitude(String.valueOf(location.getLatitude()));
                            ResponseString.setLongitude(String.valueOf(location.getLongitude()));
                            ResponseString.setAccurcy(String.valueOf(location.getAccuracy()));
                            locationUtility.stopLocationUpdates();
                    }

                    @Override
                    public void onFailedRequest(String result) {

                    }
                });
            }
        }
    }
    /**
     * Retries only when the number of granted permissions equals the number in PERMISSIONS.
     */
    @Override
    public void onPermissionsGranted(int code, ArrayList<String> perms) {

        if (PERMISSIONS.length == perms.size()) {
            requestPermission(PERMISSIONS);
        }

    }

    /**
     * Denial does nothing; location stays empty and the send paths ask again on the next tap.
     */
    @Override
    public void onPermissionsDenied(int code, ArrayList<String> perms) {

    }

    /**
     * Launches the system camera without an output file, so it returns a thumbnail Bitmap in the
     * "data" extra, which onActivityResult encodes as the face capture.
     */
    public void openCameraForKYC(){
        File photoFile = new File(
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES), String.valueOf(System.currentTimeMillis()) + ".jpg");

        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, CAMERA_REQUEST);
    }

    /**
     * On API 33 and above it checks READ_MEDIA_IMAGES and CAMERA; below that it checks external
     * storage read and write plus CAMERA. Every listed permission must be granted.
     */
    public Boolean checkPermissionsAllForCam() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    ? true : false;
        } else {
            return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                    ? true : false;
        }
    }

    /**
     * Requests the same set that checkPermissionsAllForCam tests, under CAMERA_REQ.
     */
    public void requestAllCamPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA
            }, CAMERA_REQ);

        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
            }, CAMERA_REQ);
        }
    }
    /**
     * When any location value is missing, it asks for fine and coarse permission under
     * PERMISSIONS_REQUEST or, if already granted, reads the location directly.
     */
    public void checkLocationAndGet()
    {
        if(ResponseString.getLongitude().isEmpty() || ResponseString.getLatitude().isEmpty() || ResponseString.getAccurcy().isEmpty() ) {
            if (!BasePage.hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSIONS_REQUEST);
            } else {
                getlocation();
            }
        }
    }
    /**
     * Passes the txnId, the action "auth" and the digest from getWADH to createPidOptions.
     */
    public String createPidOptionForAuth(String txnId, String purpose) {
        return createPidOptions(txnId, "auth", getWADH(), purpose);
    }
    /**
     * Produces the PidOptions XML with env "P", pidVer "2.0", the wadh attribute filled from
     * Facewadhvalue, the txnId parameter, purpose "auth" and language "en"; the other Opts
     * attributes are empty strings.
     */
    private String createPidOptions(String txnId, String action, String wadh,String purpose) {
        return "<PidOptions ver=\"1.0\" env=\"P\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\n" +
                "format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\n" +
                "wadh=\"" + Facewadhvalue + "\" posh=\"\" /><CustOpts><Param\n" +
                "name=\"txnId\" value=\"" + txnId + "\"/><Param name=\"purpose\" value=\"auth\"/><Param name=\"language\"\n" +
                "value=\"en\"/></CustOpts></PidOptions>";

    }
    /**
     * Hashes a fixed key with getWADHValue; a missing digest algorithm is rethrown unchecked, so
     * capture setup stops with a RuntimeException.
     */
    public String getWADH() {
        try {
            String REFERRAL_KEY="1000PYNNN";
            return getWADHValue(REFERRAL_KEY);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Hashes the serial's bytes in the platform charset. A 32-byte SHA-256 digest Base64-encodes
     * to 44 characters ending in one '=', and NO_WRAP keeps it on one line.
     */
    private String getWADHValue(String serial) throws NoSuchAlgorithmException {
        MessageDigest mDigest = MessageDigest.getInstance("SHA256");
        byte[] msgDigest = mDigest.digest(serial.getBytes());
        return Base64.encodeToString(msgDigest,Base64.NO_WRAP);
    }

    /**
     * String.valueOf turns null into "null", and htmlEncode escapes &, <, >, quotes and
     * apostrophes, so "A&B<1>" becomes "A&amp;B&lt;1&gt;".
     */
    private static String xmlText(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Runs only with a connection and sends DMRBGL with the service type constant and the current
     * gateway name, which is empty at start. On STCODE 0 the list is rebuilt from an array or
     * single object and set on the spinner. The spinner then reports its first item as selected,
     * filling sAPIbankname and selectAPIGId. Other codes toast STMSG.
     */
    private void GetBankGatewayList() {

        if (BasePage.isInternetConnected(NPPMTSend.this)) {
            String strReq = "<MRREQ>"
                    + "<REQTYPE>DMRBGL</REQTYPE>"
                    + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                    + "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>"
                    + "<SPTP>" + Constants.SPTP + "</SPTP>"
                    + "<BNKPP>" + sAPIbankname + "</BNKPP>"
                    + "</MRREQ>";

            String result = basePage.soapRequestdata(strReq, "NPP_BankGatewayList");
            BasePage.showProgressDialog(NPPMTSend.this);
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "DMRService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(result.getBytes())
                    .setTag("NPP_BankGatewayList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject json = new JSONObject(response);
                                    Log.d(TAG, json + "");
                                    JSONObject MRRESP = json.getJSONObject("MRRESP");

                                    int statusCode = MRRESP.getInt("STCODE");

                                    if (statusCode == 0) {
                                        bankGatewayArray.clear();

                                        Object msg_obj = MRRESP.get("STMSG");

                                        if (msg_obj instanceof JSONArray) {
                                            JSONArray RecpArray = MRRESP.getJSONArray("STMSG");

                                            // Each entry gives a gateway id, display name and API
                                            // gateway name; the last becomes sAPIbankname when
                                            // selected.
                                            for (int i = 0; i < RecpArray.length(); i++) {
                                                JSONObject object = RecpArray.getJSONObject(i);

                                                NPPBankGatewayGeSe rdg = new NPPBankGatewayGeSe();
                                                rdg.setGatewayId(object.getInt("GTID"));
                                                rdg.setGatewayName(object.getString("GTNAME"));
                                                rdg.setAPIGatewayName(object.getString("APIGN"));

                                                bankGatewayArray.add(rdg);
                                            }
                                        } else if (msg_obj instanceof JSONObject) {
                                            JSONObject object = MRRESP.getJSONObject("STMSG");

                                            NPPBankGatewayGeSe rdg = new NPPBankGatewayGeSe();
                                            rdg.setGatewayId(object.getInt("GTID"));
                                            rdg.setGatewayName(object.getString("GTNAME"));
                                            rdg.setAPIGatewayName(object.getString("APIGN"));
                                            bankGatewayArray.add(rdg);
                                        }

                                         // A new adapter is built each time the list arrives and
                                         // replaces the spinner's previous one.
                                         spinnerAdapter = new NPPAdapterBANK(NPPMTSend.this, R.layout.bank_spinner_item_row, bankGatewayArray);
                                        spbanklink.setAdapter(spinnerAdapter);

                                    } else {
                                        // A failed list leaves the spinner without an adapter, so
                                        // sAPIbankname stays empty.
                                        BasePage.toastValidationMessage(NPPMTSend.this, MRRESP.getString("STMSG"), R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(NPPMTSend.this, getResources().getString(R.string.common_error), R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                // received anError from server
                                // error.getErrorCode() - the anError code from server
                                // error.getErrorBody() - the anError body from server
                                // error.getErrorDetail() - just a anError detail
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                // error.getErrorDetail() : connectionError, parseError, requestCancelledError
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(NPPMTSend.this, getResources().getString(R.string.common_error), R.drawable.error);
                        }
                    });
        }
    }

}
