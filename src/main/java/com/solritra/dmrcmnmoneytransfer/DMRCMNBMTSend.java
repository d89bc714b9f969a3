/*
 * Runs a money-transfer screen. A sender is looked up by mobile number and is registered or
 * verified by OTP or biometric KYC when the server's status code calls for it; money is then sent
 * to one of the sender's listed recipients. Each server call builds an MRREQ XML string, wraps it
 * with basePage.soapRequestdata and posts it to AppService.asmx. It then cuts the JSON out of the
 * reply and branches on MRRESP.STCODE. Shared fields carry the flow between callbacks: stage
 * drives the submit button, OTPType the shared OTP sheet, selectedRecp and OtpRefID the transfer,
 * and DMRCMNRDCI the captured biometric data.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AdapterLib.SPStateAdapter;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.StateData;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeErrorDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeSuccessDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility;
import com.dmgdesignuk.locationutils.easylocationutility.LocationRequestCallback;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.github.javiersantos.bottomdialogs.BottomDialog;
import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNBankGatewayGeSe;
import com.solritra.dmrcmnmoneytransfer.Beans.DMRCMNRecepientDetailGeSe;
import com.solritra.dmrcmnmoneytransfer.DBHelper.DMRCMNDatabaseHelper;
import com.solritra.dmrcmnmoneytransfer.Interface.onSendListener;
import com.solritra.dmrcmnmoneytransfer.adapter.DMRCMNAdapterBANK;
import com.solritra.dmrcmnmoneytransfer.adapter.DMRCMNRecyclerViewAdapter;
import com.solritra.dmrcmnmoneytransfer.utils.XmlUtils;
import com.somesh.permissionmadeeasy.enums.Permission;
import com.somesh.permissionmadeeasy.helper.PermissionHelper;
import com.somesh.permissionmadeeasy.intefaces.PermissionListener;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements onSendListener so that selectRecepient, verifyRecepient and deleteRecepient can reach
 * this screen, and PermissionListener so the location permission helper can report back to
 * onPermissionsGranted and onPermissionsDenied.
 */
public class DMRCMNBMTSend extends DMRCMNBasePage implements onSendListener, PermissionListener {

    private static final int STORAGE_REQ = 100;
    private static final int CAMERA_REQ = 101;
    /**
     * basePage builds the SOAP bodies and reads the local state list, while nBasePage shows most
     * of the success and error dialogs; both are created in onCreate before any request is sent.
     */
    private BasePage basePage;
    private LoadingButton btnSubmit;
    private EditText editSenderMobile, editSenderOTP;

    private LinearLayout senderInputLayout, senderDetailLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView txtSenderResendOTP;
    private Spinner spbanklink;
    private TextView txtSenderName, txtSenderMob, txtSenderLimit, txtNoRecp;
    /**
     * Created only in initView, which runs once a login returns at least one recipient;
     * verifyRecepient, deleteRecepient and the delete-OTP reply call into it and so depend on that
     * having happened.
     */
    private DMRCMNRecyclerViewAdapter adapter;
    private DMRCMNBSessionManager session;
    /**
     * Recipients of the current sender, filled from the login reply or the delete reply;
     * selectRecepient indexes it by the position it is given, so it must stay in step with the
     * list handed to the adapter.
     */
    private ArrayList<DMRCMNRecepientDetailGeSe> RecpArrayList;
    private DMRCMNBasePage nBasePage;
    /**
     * Gateways read from the DMRBGL reply; cleared and refilled on each successful fetch and
     * handed to spinnerAdapter.
     */
    private ArrayList<DMRCMNBankGatewayGeSe> bankGatewayArray;
    DMRCMNAdapterBANK spinnerAdapter;

    private ArrayList<StateData> stateArray;
    /**
     * Static, so the chosen gateway name outlives this activity instance; it goes out as BNKPP in
     * every request built here and changes only when the gateway spinner reports a selection.
     */
    public static String sAPIbankname = "";
    /**
     * Static gateway id from the spinner, 0 until one is chosen; 1 and 3 pick different capture
     * values below, 3 blocks face capture, and 1 or 3 make a successful KYC open registration
     * instead of a login.
     */
    public static int selectAPIGId;
    /**
     * Sheet views inflated once and reused by every BottomDialog built around them, so their
     * fields keep text between showings unless a handler clears them.
     */
    private View customView, registrationCustomView, otpCustomView;
    private BottomDialog bottomDialog, bdRegistration, btmOTPDialog;

    /**
     * Set by selectRecepient and cleared by the send sheet's cancel; GetTransactionCharge, the
     * confirmation text and FinalPayTMBPMTSend all dereference it.
     */
    private DMRCMNRecepientDetailGeSe selectedRecp;
    private EditText bd_sendMob, bd_sendFName, bd_sendLName, bd_sendAddress1, bd_sendAddress2, bd_sendAddress3,
            bd_sendPincode, bd_sendCity, bd_amount, bd_smspin;
    private RadioButton rb_neft, rb_imps;
    private EditText bd_db_sendOTP;
    private TextView bd_db_txtResendOTP;

    private Calendar cal;
    private static int birthDay, birthMonth, birthYear;
    private Spinner bd_sendState;
    private TextView summaryRecpName, summaryRecpAcNo;
    /**
     * Submit-button state: 0 means the next click logs the sender in, 2 means the OTP field is
     * shown and the click submits it; CustomerLogin sets 1 after a successful login, and its error
     * paths set 0 again.
     */
    private int stage = 0;
    private String TAG = DMRCMNBMTSend.class.getSimpleName();
    /**
     * Charge text from the last DMRGTC reply, placed in the confirmation message; set to empty
     * when the server rejects the charge request.
     */
    private String TrnCharge = "";
    /**
     * Colour index handed to the adapter on each pull-to-refresh; it cycles through 1 to 5.
     */
    private int color_2 = 0;
    /**
     * Keeps every options-menu item hidden until a sender login succeeds.
     */
    private boolean isHideMenu = true;
    /**
     * Tells the shared OTP sheet which flow it serves: 1 after enrolment asked for a customer OTP,
     * 2 after a delete asked for an OTP, 0 when neither is pending; its submit and resend handlers
     * test only for 1 and treat every other value as a delete.
     */
    private int OTPType = 0;
    /**
     * Recipient number from the last deleteRecepient call, sent as RNO when the delete OTP is
     * submitted or resent.
     */
    private String deleteRecpNo;
    private EasyLocationUtility locationUtility;
    private PermissionHelper permissionHelper;
    /**
     * Reassigned by onCreate (fine and coarse location) and by getlocation (fine only);
     * onRequestPermissionsResult and onPermissionsGranted check whichever array it holds at that
     * moment.
     */
    String[] PERMISSIONS;
    int PERMISSION_ALL = 1;
    private EditText bd_aadhaar;
    Dialog dialog_kyc, dialog_main_trn_kyc;
    TextView edtcusno;
    EditText edtadharno;
    String sendMobile, kycId;
    Button btnsubmit;
    Spinner spinnerfingerStatus, spinnerkycStatus;
    /**
     * Request codes for the RD service INFO and CAPTURE intents; onActivityResult tells the
     * replies apart by them.
     */
    int DMRCMNRD_SERVICE_INFO = 7006, DMRCMNRD_SERVICE_CAPTURE = 7000;
    /**
     * stmsg keeps the last DMRGO message. DMRCMNRDCI holds the biometric capture: first the raw
     * XML from the RD service, then its Base64 form once the error code is 0.
     * DMRCMNRD_SERVICE_PACKAGE is the RD app picked in the device spinner. OtpRefID comes from
     * DMRGTC or DMRGO and is sent with the transfer.
     */
    String stmsg = "", DMRCMNRDCI = "", DMRCMNRD_SERVICE_PACKAGE = "", OtpRefID = "";
    /**
     * detailStatus maps KYC option labels to ids and detailservice maps device labels to packages;
     * both are rebuilt each time the KYC dialog opens.
     */
    HashMap<String, String> detailStatus, detailservice;
    TextView tvTxtService;
    ImageView ivDoneFinger, ivDoneFace;
    LinearLayout llCaptureFingerprint, llCaptureFace;
    private int CAMERA_REQUEST = 102;
    /**
     * Request code for face capture; onActivityResult tests it only after the add-recipient, INFO
     * and CAPTURE codes.
     */
    int CAPTURE_REQ_CODE = 100;
    /**
     * Values placed in the wadh attribute of the face and fingerprint PID options; the gateway
     * spinner swaps them on each selection, and these starting values equal the ones set for
     * gateway id 1.
     */
    String Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
    String Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dmrcmn_mt_sendmoney);
        basePage = new BasePage();
        btnSubmit = (LoadingButton) findViewById(R.id.btnSubmit);
        editSenderMobile = (EditText) findViewById(R.id.senderMob);
        senderInputLayout = (LinearLayout) findViewById(R.id.senderInputLayout);
        senderDetailLayout = (LinearLayout) findViewById(R.id.senderDetailLayout);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_recycler_view);
        spbanklink = (Spinner) findViewById(R.id.Sp_Banklist);
        bankGatewayArray = new ArrayList<>();
        // The gateway list is fetched and the spinner shown only when Constants.SPTP is "2";
        // otherwise no gateway is fetched and sAPIbankname keeps whatever value the static field
        // already holds.
        if (Constants.SPTP.equals("2")) {
            spbanklink.setVisibility(View.VISIBLE);
            GetBankGatewayList();
        }
        txtSenderName = (TextView) findViewById(R.id.sender_name);
        txtSenderMob = (TextView) findViewById(R.id.sender_mobile);
        txtSenderLimit = (TextView) findViewById(R.id.sender_limit);
        txtNoRecp = (TextView) findViewById(R.id.nofound);
        editSenderOTP = (EditText) findViewById(R.id.senderOTP);
        txtSenderResendOTP = (TextView) findViewById(R.id.resendOTPTxt);
        session = new DMRCMNBSessionManager(DMRCMNBMTSend.this);
        RecpArrayList = new ArrayList<>();
        nBasePage = new DMRCMNBasePage();
        stateArray = new ArrayList<>();
        // The state list is read from the local state table here, before GetCustEnroll builds the
        // registration form's state spinner from it, so this order must be kept.
        stateArray = basePage.GetStateList(DMRCMNBMTSend.this, DatabaseHelper.sqtable_StateInfo);

        // Location is sought only if the cached longitude, latitude or accuracy string is empty;
        // most requests below send these values as LT, LG and GAC, and an empty value goes out as
        // an empty tag.
        if (ResponseString.getLongitude().isEmpty() || ResponseString.getLatitude().isEmpty() || ResponseString.getAccurcy().isEmpty()) {
            PERMISSIONS = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            };
            // Without both permissions the system dialog opens, and onRequestPermissionsResult
            // calls getlocation once they are held; with them the location is read at once.
            if (!BasePage.hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            } else {
                getlocation();
            }
        }
        // The selection reads from spinnerAdapter, which is created only when the gateway list
        // arrives, so this listener first fires after GetBankGatewayList binds the adapter.
        spbanklink.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                DMRCMNBankGatewayGeSe selectedAuthType = spinnerAdapter.getItem(position);
                sAPIbankname = selectedAuthType.getAPIGatewayName();
                selectAPIGId = selectedAuthType.getGatewayId();

                // Gateway id 1 restores the starting capture values. Id 3 changes only the
                // fingerprint value, so the face value stays from the last gateway chosen. Any
                // other id changes both.
                if (selectAPIGId == 1) {
                    Facewadhvalue = "mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=";
                    Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
                } else {
                    if (selectAPIGId == 3) {
                        Fingerwadhvalue = "TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=";
                    } else {
                        Facewadhvalue = "sgydIC09zzy6f8Lb3xaAqzKquKe9lFcNR9uTvYxFp+A=";
                        Fingerwadhvalue = "E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=";
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // One button serves two steps chosen by stage: at 0 it starts the login, at 2 it submits
        // the OTP; the response handlers end the loading animation with loadingSuccessful or
        // loadingFailed.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only emptiness is checked here; the server judges whether the number is valid.
                if (editSenderMobile.getText().toString().isEmpty()) {
                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Mobile No.");
                } else {
                    final String strSenderMob = editSenderMobile.getText().toString();
                    btnSubmit.startLoading();
                    if (stage == 0) {
                        CustomerLogin(strSenderMob);
                    } else if (stage == 2) {
                        if (editSenderOTP.getText().toString().length() == 0) {
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide OTP");
                            btnSubmit.loadingFailed();
                        } else {
                            // Submits the customer OTP (DMRSCO). Typed values go through
                            // TextUtils.htmlEncode so characters such as < and & cannot break the
                            // XML; the stored session values are inserted as they are.
                            String mRequest = "<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                                    + ResponseString.getSmspwd() + "</SMSPWD><CM>" + TextUtils.htmlEncode(editSenderMobile.getText().toString()) + "</CM><OTP>"
                                    + TextUtils.htmlEncode(editSenderOTP.getText().toString()) + "</OTP><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude()
                                    + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

                            // The SOAP body is built from the MRREQ string and the service method
                            // name; the same name is used as the request tag.
                            String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_SubmitCOTP");

                            AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                                    .setContentType("application/soap+xml")
                                    .addByteBody(sRequest.getBytes())
                                    .setTag("DMRCMN_SubmitCOTP")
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
                                                    // The button shows its success state for 2000 ms and
                                                    // then resets so it can be pressed again.
                                                    btnSubmit.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            btnSubmit.reset();
                                                        }
                                                    }, 2000);
                                                    // The reply is a SOAP envelope with a JSON object
                                                    // inside, so everything from the first { to the last
                                                    // } is kept; if the reply holds no braces the
                                                    // substring throws and the catch shows the common
                                                    // error.
                                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                                    JSONObject parentObject = new JSONObject(response);
                                                    parentObject = parentObject.getJSONObject("MRRESP");
                                                    int stcode = parentObject.getInt("STCODE");
                                                    // STCODE 0 hides the OTP controls and repeats the
                                                    // login to load the sender; 4 opens the KYC dialog
                                                    // for the typed number; any other code shows the
                                                    // server's message.
                                                    if (stcode == 0) {
                                                        nBasePage.showSuccessDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                                        editSenderOTP.setVisibility(View.GONE);
                                                        txtSenderResendOTP.setVisibility(View.GONE);
                                                        CustomerLogin(editSenderMobile.getText().toString());
                                                    } else if (stcode == 4) {
                                                        btnSubmit.loadingFailed();
                                                        Getcustkycdialog(editSenderMobile.getText().toString());
                                                    } else {
                                                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                                    BasePage.closeProgressDialog();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(ANError anError) {
                                            // handle error
                                            if (anError.getErrorCode() != 0) {
                                                // received ANError from server
                                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                            } else {
                                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                            }
                                            // A network or server error closes any progress dialog
                                            // and marks the button failed, so the user can press
                                            // it again.
                                            BasePage.closeProgressDialog();
                                            btnSubmit.loadingFailed();
                                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                        }
                                    });

                        }
                    }
                }
            }
        });

        txtSenderResendOTP.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Resends the customer OTP (DMRCO) for the number in the sender field; ResendOTP
                // posts it and fills the OTP field from the reply.
                String mRequest = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                        + ResponseString.getSmspwd() + "</SMSPWD><CM>" + TextUtils.htmlEncode(editSenderMobile.getText().toString()) + "</CM><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude()
                        + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

                String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_ResendCOTP");
                ResendOTP(sRequest, "DMRCMN_ResendCOTP");
            }
        });

        // The send-money sheet view is inflated once and reused by every BottomDialog built in
        // selectRecepient, so its fields keep their text until the cancel button or a successful
        // transfer clears them.
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            customView = inflater.inflate(R.layout.dmrcmn_send_detail_custom_view, null);
            Button bottomDialog_cancel = customView.findViewById(R.id.bottomDialog_cancel);
            Button bottomDialog_send = customView.findViewById(R.id.bottomDialog_send);
            bd_amount = customView.findViewById(R.id.send_amount);
            bd_smspin = customView.findViewById(R.id.smsPin);
            rb_neft = customView.findViewById(R.id.radioNEFT);
            rb_imps = customView.findViewById(R.id.radioIMPS);
            summaryRecpName = customView.findViewById(R.id.summary_recepient_name);
            summaryRecpAcNo = customView.findViewById(R.id.summary_recepient_acno);

            bottomDialog_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The IMPS and NEFT flags come from the session values saved at login; when
                    // both are 0 no transfer mode is on offer and nothing is sent.
                    if (session.getInt(DMRCMNBSessionManager.PREFS_NEFT_Status_KEY, 0) == 0 && session.getInt(DMRCMNBSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Temporary Services Not Available");
                    } else {
                        String Amount = bd_amount.getText().toString();
                        String smspin = bd_smspin.getText().toString();
                        if (Amount.length() <= 0) {
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Enter Amount");
                        } else if (!smspin.equals(ResponseString.getSmspwd())) {
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Check SMS Pin");
                        } else {
                            int TrnMode = (rb_imps.isChecked()) ? 1 : 2; //1 for IMPS, 2 For NEFT
                            // The charge lookup runs first; the transfer itself starts only from
                            // the confirmation dialog it opens.
                            GetTransactionCharge(Amount, TrnMode);
                        }
                    }
                }
            });

            // Clears the chosen recipient and every field of the sheet and restores IMPS as the
            // default before dismissing, so the next recipient starts from a blank sheet.
            bottomDialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedRecp = null;
                    bd_amount.setText("");
                    bd_smspin.setText("");
                    summaryRecpName.setText("");
                    summaryRecpAcNo.setText("");
                    rb_imps.setChecked(true); //Default Select IMPS
                    bottomDialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
        }
        // Must run before any path that shows bdRegistration, since it inflates
        // registrationCustomView and wires its buttons; it also needs stateArray, loaded above.
        GetCustEnroll();
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The OTP sheet view is shared by the add-customer and delete-recipient flows;
            // OTPType, set just before the sheet opens, decides which request its buttons send.
            otpCustomView = inflater.inflate(R.layout.dmrcmn_db_otp_custom_layout, null);
            Button bottomDialog_cancel = otpCustomView.findViewById(R.id.bottomDialog_cancel);
            Button submitOTP = otpCustomView.findViewById(R.id.bottomDialog_submit);
            bd_db_sendOTP = otpCustomView.findViewById(R.id.benOTP);
            bd_db_txtResendOTP = otpCustomView.findViewById(R.id.resendDBOTPTxt);

            bottomDialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Re-enables the resend link, which a successful resend disables.
                    bd_db_sendOTP.setText("");
                    bd_db_txtResendOTP.setEnabled(true);
                    btmOTPDialog.dismiss();
                }
            });

            submitOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strOTP = bd_db_sendOTP.getText().toString();
                    if (strOTP.isEmpty() || strOTP.equals("")) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Enter OTP");
                    } else {
                        BasePage.showProgressDialog(DMRCMNBMTSend.this);
                        String sRequest, requestTag, mRequest;
                        // OTPType 1 sends the customer OTP for the number in the sender field. Any
                        // other value sends the delete-recipient OTP (DMRSDBO) for deleteRecpNo,
                        // taking the sender number from the session rather than from the text
                        // field.
                        if (OTPType == 1) {
                            mRequest = "<MRREQ><REQTYPE>DMRSCO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                                    + ResponseString.getSmspwd() + "</SMSPWD><CM>" + TextUtils.htmlEncode(editSenderMobile.getText().toString()) + "</CM><OTP>"
                                    + TextUtils.htmlEncode(strOTP) + "</OTP><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude()
                                    + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
                            requestTag = "DMRCMN_SubmitCOTP";
                        } else {
                            mRequest = "<MRREQ><REQTYPE>DMRSDBO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                                    + ResponseString.getSmspwd() + "</SMSPWD><CM>" + session.getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "") + "</CM><RNO>"
                                    + deleteRecpNo + "</RNO><OTP>" + TextUtils.htmlEncode(strOTP) + "</OTP><SPTP>" + Constants.SPTP + "</SPTP><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
                            requestTag = "DMRCMN_SubmitDBOTP";
                        }
                        sRequest = basePage.soapRequestdata(mRequest, requestTag);
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(sRequest.getBytes())
                                .setTag(requestTag)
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
                                                JSONObject parentObject = new JSONObject(response);
                                                Log.d(TAG, "" + parentObject);
                                                parentObject = parentObject.getJSONObject("MRRESP");
                                                int stcode = parentObject.getInt("STCODE");
                                                // On success the sheet closes; for OTPType 1 the
                                                // login is repeated, otherwise STMSG carries the
                                                // recipients left after the delete.
                                                if (stcode == 0) {
                                                    btmOTPDialog.dismiss();
                                                    if (OTPType == 1) {
                                                        nBasePage.showSuccessDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                                        CustomerLogin(editSenderMobile.getText().toString());
                                                    } else {
                                                        // The list is cleared and rebuilt from STMSG, which
                                                        // may be an array or a single object; a single
                                                        // object without RNO leaves the list empty.
                                                        RecpArrayList.clear();
                                                        Object ob_recpData = parentObject.get("STMSG");
                                                        if (ob_recpData instanceof JSONArray) {
                                                            JSONArray recpArray = parentObject.getJSONArray("STMSG");
                                                            for (int i = 0; i < recpArray.length(); i++) {
                                                                JSONObject recpDetail = recpArray.getJSONObject(i);
                                                                DMRCMNRecepientDetailGeSe recp = new DMRCMNRecepientDetailGeSe();
                                                                recp.setRecepientNo(recpDetail.getString("RNO"));
                                                                recp.setRecepientId(recpDetail.getString("RID"));
                                                                recp.setRecepientName(recpDetail.getString("RNM"));
                                                                recp.setRecepientMob(recpDetail.getString("RMNO"));
                                                                recp.setRecepientBank(recpDetail.getString("RBNM"));
                                                                recp.setRecepientIFSC(recpDetail.getString("RIFSC"));
                                                                recp.setRecepientAcNo(recpDetail.getString("RACNO"));
                                                                recp.setAPIStatus(recpDetail.getInt("ASTATUS"));

                                                                RecpArrayList.add(recp);
                                                            }
                                                        } else if (ob_recpData instanceof JSONObject) {
                                                            JSONObject recpDetail = parentObject.getJSONObject("STMSG");
                                                            if (recpDetail.has("RNO")) {
                                                                DMRCMNRecepientDetailGeSe recp = new DMRCMNRecepientDetailGeSe();
                                                                recp.setRecepientNo(recpDetail.getString("RNO"));
                                                                recp.setRecepientId(recpDetail.getString("RID"));
                                                                recp.setRecepientName(recpDetail.getString("RNM"));
                                                                recp.setRecepientMob(recpDetail.getString("RMNO"));
                                                                recp.setRecepientBank(recpDetail.getString("RBNM"));
                                                                recp.setRecepientIFSC(recpDetail.getString("RIFSC"));
                                                                recp.setRecepientAcNo(recpDetail.getString("RACNO"));
                                                                recp.setAPIStatus(recpDetail.getInt("ASTATUS"));

                                                                RecpArrayList.add(recp);
                                                            }
                                                        }
                                                        // The sheet's OTP field is cleared for the next use;
                                                        // the resend link keeps its current enabled state.
                                                        bd_db_sendOTP.setText("");
                                                        nBasePage.showSuccessDialog(DMRCMNBMTSend.this, "Beneficiary Deleted Successfully");
                                                        // A non-empty result refreshes the adapter in place;
                                                        // an empty one swaps the list for the no-recipient
                                                        // text.
                                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                                            adapter.removeItems();
                                                            adapter.setItems(RecpArrayList);
                                                            adapter.notifyDataSetChanged();
                                                        } else {
                                                            txtNoRecp.setVisibility(View.VISIBLE);
                                                            swipeRefreshLayout.setVisibility(View.GONE);
                                                        }
                                                    }
                                                } else {
                                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                                BasePage.closeProgressDialog();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // handle error
                                        if (anError.getErrorCode() != 0) {
                                            // received ANError from server
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        BasePage.closeProgressDialog();
                                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            // Resend mirrors submit: OTPType 1 resends the customer OTP (DMRCO); any other value
            // resends the delete OTP (DMRDBO) for deleteRecpNo.
            bd_db_txtResendOTP.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The progress dialog opened here is closed by ResendOTP's response or error
                    // handler.
                    BasePage.showProgressDialog(DMRCMNBMTSend.this);
                    String mRequest, requestType, sRequest;
                    if (OTPType == 1) {
                        mRequest = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()
                                + "</SMSPWD><CM>" + TextUtils.htmlEncode(editSenderMobile.getText().toString()) + "</CM><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude() + "</LT><LG>"
                                + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
                        requestType = "DMRCMN_ResendCOTP";
                    } else {
                        mRequest = "<MRREQ><REQTYPE>DMRDBO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd()
                                + "</SMSPWD><CM>" + session.getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "") + "</CM><RNO>" + deleteRecpNo + "</RNO><SPTP>" + Constants.SPTP + "</SPTP><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
                        requestType = "DMRCMN_ResendDBOTP";
                    }
                    sRequest = basePage.soapRequestdata(mRequest, requestType);
                    ResendOTP(sRequest, requestType);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**
     * Inflates the sender registration form and wires it once. CustomerLogin shows the form on
     * STCODE 2, and a successful KYC shows it for gateways 1 and 3. The address, city, pincode and
     * state fields start from the logged-in firm's details in ResponseString. Exceptions are only
     * printed, so a failure here leaves registrationCustomView unset.
     */
    private void GetCustEnroll() {
        try {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            registrationCustomView = inflater.inflate(R.layout.dmrcmn_registration_custom_layout, null);

            Button bottomDialog_cancel = registrationCustomView.findViewById(R.id.bottomDialog_cancel);
            Button bottomDialog_register = registrationCustomView.findViewById(R.id.bottomDialog_register);
            bd_sendMob = (EditText) registrationCustomView.findViewById(R.id.SenderMob);
            bd_aadhaar = (EditText) registrationCustomView.findViewById(R.id.edt_aadhaarcard_no);

            // The Aadhaar field is shown only for SPTP "2", but its text is sent as CANO in every
            // enrolment request.
            if (Constants.SPTP.equals("2")) {
                bd_aadhaar.setVisibility(View.VISIBLE);
            } else {
                bd_aadhaar.setVisibility(View.GONE);
            }
            bd_sendFName = (EditText) registrationCustomView.findViewById(R.id.SenderFName);
            bd_sendLName = (EditText) registrationCustomView.findViewById(R.id.SenderLName);
            bd_sendAddress1 = (EditText) registrationCustomView.findViewById(R.id.SenderAddr1);
            bd_sendAddress2 = (EditText) registrationCustomView.findViewById(R.id.SenderAddr2);
            bd_sendAddress3 = (EditText) registrationCustomView.findViewById(R.id.SenderAddr3);
            bd_sendPincode = (EditText) registrationCustomView.findViewById(R.id.SenderPincode);
            bd_sendCity = (EditText) registrationCustomView.findViewById(R.id.SenderCity);
            bd_sendState = (Spinner) registrationCustomView.findViewById(R.id.senderState);
            // The spinner rows come from stateArray, so the same index names the same state in
            // both; the register handler relies on this to read the state name.
            SPStateAdapter spstateadp = new SPStateAdapter(DMRCMNBMTSend.this, R.layout.listview_raw, stateArray);
            spstateadp.notifyDataSetChanged();
            bd_sendState.setAdapter(spstateadp);
            // Finds the first state whose id equals the firm's state id, copies its name into the
            // third address line and selects it; if none matches, the spinner stays at position 0
            // and the third line stays empty.
            boolean statefound = false;
            for (int i = 0; i < stateArray.size(); i++) {
                if (stateArray.get(i).getStateID() == ResponseString.getStateID()) {
                    bd_sendAddress3.setText(stateArray.get(i).getStateName());
                    bd_sendState.setSelection(i);
                    statefound = true;
                }
                if (statefound) {
                    break;
                }
            }
            bd_sendAddress1.setText(ResponseString.getFirmCity());
            bd_sendAddress2.setText(ResponseString.getFirmCity());
            bd_sendCity.setText(ResponseString.getFirmCity());
            bd_sendPincode.setText(ResponseString.getPincode());

            //on click of bottom screen 's register button
            bottomDialog_register.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String sendMobile = bd_sendMob.getText().toString();
                    String sendFName = bd_sendFName.getText().toString();
                    String sendLName = bd_sendLName.getText().toString();
                    String sendAddress1 = bd_sendAddress1.getText().toString();
                    String sendAddress2 = bd_sendAddress2.getText().toString();
                    String sendAddress3 = bd_sendAddress3.getText().toString();
                    String sendPincode = bd_sendPincode.getText().toString();
                    String sendCity = bd_sendCity.getText().toString();
                    // Checks run in order and stop at the first failure, focusing that field; the
                    // mobile must be exactly 10 characters, so a 9-digit entry gets the 10-digit
                    // message.
                    if (sendMobile.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Mobile No.");
                        bd_sendMob.requestFocus();
                    } else if (sendMobile.length() != 10) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide 10 Digit Sender Mobile No.");
                        bd_sendMob.requestFocus();
                    } else if (sendFName.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Name");
                        bd_sendFName.requestFocus();
                    } else if (sendLName.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Name");
                        bd_sendLName.requestFocus();
                    } else if (sendAddress1.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress1.requestFocus();
                    } else if (sendAddress2.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress2.requestFocus();
                    } else if (sendAddress3.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Address");
                        bd_sendAddress3.requestFocus();
                    } else if (sendPincode.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender Pincode");
                        bd_sendPincode.requestFocus();
                    } else if (sendCity.isEmpty()) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Provide Sender City");
                        bd_sendCity.requestFocus();
                    } else if (bd_sendState.getSelectedItemPosition() < 0) {
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Kindly Select Sender State");
                        bd_sendState.requestFocus();
                    } else {
                        // The state is sent by name, taken from stateArray at the spinner's
                        // position.
                        String sendState = stateArray.get(bd_sendState.getSelectedItemPosition()).getStateName();
                        // Enrolment request (DMRCE): each typed field is HTML-encoded, and the
                        // Aadhaar text is trimmed and sent as CANO even when that field is hidden.
                        String mRequest = "<MRREQ><REQTYPE>DMRCE</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                                + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><CUSTOMERNO>" + TextUtils.htmlEncode(sendMobile) + "</CUSTOMERNO><FNAME>" + TextUtils.htmlEncode(sendFName) + "</FNAME><LNAME>" + TextUtils.htmlEncode(sendLName) + "</LNAME>"
                                + "<AD1>" + TextUtils.htmlEncode(sendAddress1) + "</AD1><AD2>" + TextUtils.htmlEncode(sendAddress2) + "</AD2>" + "<AD3>" + TextUtils.htmlEncode(sendAddress3) + "</AD3><PC>" + TextUtils.htmlEncode(sendPincode) + "</PC><CITY>" + TextUtils.htmlEncode(sendCity) + "</CITY>" + "" +
                                "<STATE>" + TextUtils.htmlEncode(sendState) + "</STATE><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude() + "</LT><LG>"
                                + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP><CANO>" + TextUtils.htmlEncode(bd_aadhaar.getText().toString().trim()) + "</CANO></MRREQ>";

                        String requestData = basePage.soapRequestdata(mRequest, "DMRCMN_CustomerEnroll");
                        BasePage.showProgressDialog(DMRCMNBMTSend.this);
                        AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                                .setContentType("application/soap+xml")
                                .addByteBody(requestData.getBytes())
                                .setTag("DMRCMN_CustomerEnroll")
                                .setPriority(Priority.HIGH)
                                .build()
                                .getAsString(new StringRequestListener() {
                                    @Override
                                    public void onResponse(String response) {
                                        Log.d(TAG, response);
                                        if (!response.isEmpty()) {
                                            try {
                                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                                JSONObject parentObject = new JSONObject(response);
                                                Log.d(TAG, "" + parentObject);
                                                parentObject = parentObject.getJSONObject("MRRESP");
                                                int stcode = parentObject.getInt("STCODE");
                                                BasePage.closeProgressDialog();
                                                // With OTPREQ 1 the shared OTP sheet opens with
                                                // OTPType 1, so its submit sends DMRSCO for the
                                                // typed sender. Otherwise OTPType goes back to 0,
                                                // and the success dialog's OK button logs the new
                                                // sender in.
                                                if (stcode == 0) {
                                                    int OTPREQ = parentObject.getInt("OTPREQ");

                                                    OTPType = 1;
                                                    // Only the mobile field is cleared here; the other
                                                    // form fields keep their text for the next time the
                                                    // sheet opens.
                                                    bd_sendMob.setText("");
                                                    bdRegistration.dismiss();
                                                    if (OTPREQ == 1) {
                                                        OTPType = 1;
                                                        btmOTPDialog = new BottomDialog.Builder(DMRCMNBMTSend.this)
                                                                .setTitle("Add Customer OTP")
                                                                .setIcon(CommonSettingGeSe.getAppIcon())
                                                                .setCancelable(false)
                                                                .setCustomView(otpCustomView)
                                                                .build();
                                                        btmOTPDialog.show();
                                                    } else {
                                                        OTPType = 0;
                                                        new AwesomeSuccessDialog(DMRCMNBMTSend.this)
                                                                .setTitle(CommonSettingGeSe.getAppName())
                                                                .setMessage(parentObject.getString("STMSG"))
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
                                                                        // sendMobile here is the local copy taken when
                                                                        // register was pressed, not the form field, which
                                                                        // has just been cleared.
                                                                        editSenderMobile.setText(sendMobile);
                                                                        CustomerLogin(sendMobile);
                                                                    }
                                                                })
                                                                .show();
                                                    }
                                                } else {
                                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                                }
                                            } catch (Exception e) {
                                                BasePage.closeProgressDialog();
                                                nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                                e.printStackTrace();
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(ANError anError) {
                                        // handle error
                                        BasePage.closeProgressDialog();
                                        if (anError.getErrorCode() != 0) {
                                            // received ANError from server
                                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                                        } else {
                                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                                        }
                                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                    }
                                });
                    }
                }
            });

            // Empties every field, including the defaults filled in above, selects the first state
            // and clears OTPType before closing.
            bottomDialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a request that is already wrapped, under the given tag, and shows STMSG as a toast. It
     * serves the customer OTP resend from both the main screen and the OTP sheet, and also the
     * delete-OTP resend.
     */
    private void ResendOTP(String mRequest, String Tag) {
        try {
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(mRequest.getBytes())
                    .setTag(Tag)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject parentObject = new JSONObject(response);
                                    parentObject = parentObject.getJSONObject("MRRESP");
                                    int STCode = parentObject.getInt("STCODE");

                                    // On STCODE 0 the sheet's resend link is disabled until the
                                    // sheet's cancel enables it again, and the main-screen link is
                                    // enabled; the null check covers the case where the OTP sheet
                                    // view was not built.
                                    if (STCode == 0) {
                                        if (bd_db_txtResendOTP != null) {
                                            bd_db_txtResendOTP.setEnabled(false);
                                        }
                                        txtSenderResendOTP.setEnabled(true);
                                    }
                                    // Whatever the status, the OTP field is set to the reply's OTP
                                    // value if present and cleared otherwise.
                                    String strOTP = parentObject.has("OTP") ? parentObject.getString("OTP") : "";
                                    editSenderOTP.setText(strOTP);
                                    Toast.makeText(DMRCMNBMTSend.this, parentObject.getString("STMSG"), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // handle error
                            if (anError.getErrorCode() != 0) {
                                // received ANError from server
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    /**
     * Looks up a sender (DMRCL) and routes on STCODE: 0 shows the sender and recipients, 2 offers
     * registration, 3 switches to OTP entry and asks for a fresh OTP, 4 opens KYC, and any other
     * code returns to the mobile-entry layout.
     */
    private void CustomerLogin(final String strSenderMob) {
        String mRequest = "<MRREQ><REQTYPE>DMRCL</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                + ResponseString.getSmspwd() + "</SMSPWD><CM>" + TextUtils.htmlEncode(strSenderMob) + "</CM><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude()
                + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

        String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_CustomerLogin");

        AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(sRequest.getBytes())
                .setTag("DMRCMN_CustomerLogin")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject parentObject = new JSONObject(response);
                                Log.d(TAG, "" + parentObject);
                                parentObject = parentObject.getJSONObject("MRRESP");
                                int stcode = parentObject.getInt("STCODE");
                                if (stcode == 0) {
                                    btnSubmit.loadingSuccessful();
                                    btnSubmit.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            btnSubmit.reset();
                                        }
                                    }, 2000);
                                    // Marks the sender as logged in, so the submit handler no
                                    // longer starts a login.
                                    stage = 1;
                                    // Hides the soft keyboard, if any view has focus, before the
                                    // detail layout replaces the input layout.
                                    View view = DMRCMNBMTSend.this.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    JSONObject detailobj = parentObject.getJSONObject("STMSG");
                                    // Saves the sender details in the session; later code reads
                                    // the IMPS and NEFT status keys and the sender mobile key from
                                    // the same session.
                                    session.setSenderDetail(detailobj.getInt("CNO"), detailobj.getString("CMNO"), detailobj.getString("CNM"), detailobj.getString("LIMIT"), detailobj.getString("RVC"), detailobj.getInt("IMPS"), detailobj.getInt("NEFT"), detailobj.getInt("LOCATION"));

                                    txtSenderName.setText(detailobj.getString("CNM"));
                                    txtSenderMob.setText(detailobj.getString("CMNO"));
                                    txtSenderLimit.setText(detailobj.getString("LIMIT"));

                                    // RECP may be an array or a single object. Recipients are
                                    // appended to RecpArrayList without clearing it, so callers
                                    // that reload must clear the list first, as onActivityResult
                                    // does. Without RECP the list views stay as they were.
                                    if (detailobj.has("RECP")) {
                                        Object ob_recpData = detailobj.get("RECP");
                                        if (ob_recpData instanceof JSONArray) {
                                            JSONArray recpArray = detailobj.getJSONArray("RECP");
                                            for (int i = 0; i < recpArray.length(); i++) {
                                                JSONObject recpDetail = recpArray.getJSONObject(i);
                                                DMRCMNRecepientDetailGeSe recp = new DMRCMNRecepientDetailGeSe();
                                                recp.setRecepientNo(recpDetail.getString("RNO"));
                                                recp.setRecepientId(recpDetail.getString("RID"));
                                                recp.setRecepientName(recpDetail.getString("RNM"));
                                                recp.setRecepientMob(recpDetail.getString("RMNO"));
                                                recp.setRecepientBank(recpDetail.getString("RBNM"));
                                                recp.setRecepientIFSC(recpDetail.getString("RIFSC"));
                                                recp.setRecepientAcNo(recpDetail.getString("RACNO"));
                                                recp.setAPIStatus(recpDetail.getInt("ASTATUS"));

                                                RecpArrayList.add(recp);
                                            }
                                        } else if (ob_recpData instanceof JSONObject) {
                                            JSONObject recpDetail = detailobj.getJSONObject("RECP");
                                            DMRCMNRecepientDetailGeSe recp = new DMRCMNRecepientDetailGeSe();
                                            recp.setRecepientNo(recpDetail.getString("RNO"));
                                            recp.setRecepientId(recpDetail.getString("RID"));
                                            recp.setRecepientName(recpDetail.getString("RNM"));
                                            recp.setRecepientMob(recpDetail.getString("RMNO"));
                                            recp.setRecepientBank(recpDetail.getString("RBNM"));
                                            recp.setRecepientIFSC(recpDetail.getString("RIFSC"));
                                            recp.setRecepientAcNo(recpDetail.getString("RACNO"));
                                            recp.setAPIStatus(recpDetail.getInt("ASTATUS"));

                                            RecpArrayList.add(recp);
                                        }

                                        // initView builds the list and its adapter only when at
                                        // least one recipient came back.
                                        if (RecpArrayList != null && RecpArrayList.size() > 0) {
                                            initView();
                                        } else {
                                            txtNoRecp.setVisibility(View.VISIBLE);
                                            swipeRefreshLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    // Unhides the add-recipient menu; invalidateOptionsMenu makes
                                    // the system call onCreateOptionsMenu again.
                                    isHideMenu = false;
                                    invalidateOptionsMenu();
                                    senderInputLayout.setVisibility(View.GONE);
                                    senderDetailLayout.setVisibility(View.VISIBLE);
                                } else if (stcode == 2) {
                                    btnSubmit.loadingFailed();
                                    new AwesomeErrorDialog(DMRCMNBMTSend.this)
                                            .setTitle(CommonSettingGeSe.getAppName())
                                            .setMessage(parentObject.getString("STMSG"))
                                            .setColoredCircle(R.color.dialogErrorBackgroundColor)
                                            .setDialogIconAndColor(R.drawable.ic_dialog_error, R.color.white)
                                            .setCancelable(true)
                                            .setButtonText(getString(R.string.dialog_ok_button))
                                            .setButtonBackgroundColor(R.color.dialogErrorBackgroundColor)
                                            .setButtonText(getString(R.string.dialog_ok_button))
                                            .setErrorButtonClick(new Closure() {
                                                @Override
                                                public void exec() {
                                                    bd_sendMob.setText(strSenderMob);
                                                    bdRegistration = new BottomDialog.Builder(DMRCMNBMTSend.this)
                                                            .setTitle(getResources().getString(R.string.ntd_registration))
                                                            .setIcon(CommonSettingGeSe.getAppIcon())
                                                            .setCancelable(false)
                                                            .setCustomView(registrationCustomView)
                                                            .build();
                                                    bdRegistration.show();
                                                }
                                            })
                                            .show();
                                } else if (stcode == 3) {
                                    editSenderOTP.setVisibility(View.VISIBLE);
                                    txtSenderResendOTP.setVisibility(View.VISIBLE);
                                    stage = 2;
                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                    //Resend New OTP.
                                    String mRequest = "<MRREQ><REQTYPE>DMRCO</REQTYPE><MOBILENO>" + ResponseString.getMobno() + "</MOBILENO><SMSPWD>"
                                            + ResponseString.getSmspwd() + "</SMSPWD><CM>" + TextUtils.htmlEncode(editSenderMobile.getText().toString()) + "</CM><SPTP>"
                                            + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude()
                                            + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

                                    String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_ResendCOTP");
                                    ResendOTP(sRequest, "DMRCMN_ResendCOTP");
                                    btnSubmit.loadingFailed();
                                } else if (stcode == 4) {
                                    btnSubmit.loadingFailed();
                                    Getcustkycdialog(strSenderMob);
                                } else {
                                    btnSubmit.loadingFailed();
                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                    senderInputLayout.setVisibility(View.VISIBLE);
                                    senderDetailLayout.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                btnSubmit.loadingFailed();
                                e.printStackTrace();
                                nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // handle error
                        if (anError.getErrorCode() != 0) {
                            // received ANError from server
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }
                        btnSubmit.loadingFailed();
                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Asks the server for the charge on Amount in TrnMode (DMRGTC) for selectedRecp and the
     * session's sender. On success it stores TrnCharge and OtpRefID and builds the confirmation
     * text. For SPTP "2" it opens the OTP confirmation dialog; otherwise it opens a yes/no dialog
     * whose yes sends the transfer without an OTP.
     */
    private void GetTransactionCharge(final String Amount, final int TrnMode) {
        try {
            BasePage.showProgressDialog(DMRCMNBMTSend.this);
            String mRequest = "<MRREQ><REQTYPE>DMRGTC</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                    + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><CM>" + session.getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "") + "</CM><RNO>"
                    + selectedRecp.getRecepientNo() + "</RNO><AMT>" + TextUtils.htmlEncode(Amount) + "</AMT><MODE>" + TrnMode + "</MODE><SPTP>" + Constants.SPTP + "</SPTP><LT>" + ResponseString.getLatitude() + "</LT><LG>"
                    + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

            String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_GetTransactionCharge");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(sRequest.getBytes())
                    .setTag("DMRCMN_GetTransactionCharge")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject parentObject = new JSONObject(response);
                                    Log.d(TAG, "" + parentObject);
                                    parentObject = parentObject.getJSONObject("MRRESP");
                                    int stcode = parentObject.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    if (stcode == 0) {
                                        // Only mode 1 is labelled IMPS; any other mode value is
                                        // shown as NEFT.
                                        String TrnType = (TrnMode == 1) ? "IMPS" : "NEFT";
                                        TrnCharge = parentObject.getString("STMSG");
                                        OtpRefID = parentObject.getString("OTPREF");
                                        String strConfirm = "Recpient Name : " + selectedRecp.getRecepientName() + "\nBank Name : " + selectedRecp.getRecepientBank()
                                                + "\nA/c no : " + selectedRecp.getRecepientAcNo() + "\nMobile No : " + selectedRecp.getRecepientMob() + "\nAmount : " + Amount + "\nTrnMode : " + TrnType
                                                + "\nCharge : " + TrnCharge;
                                        // For SPTP "2" the transfer waits for an OTP typed into
                                        // GetTranactionKycdialog and goes out with kyctype 2; the
                                        // other branch sends kyctype 0 and an empty OTP.
                                        if (Constants.SPTP.equals("2")) {
                                            GetTranactionKycdialog(strConfirm, Amount, TrnMode);
                                        } else {
                                            new AwesomeInfoDialog(DMRCMNBMTSend.this)
                                                    .setTitle(CommonSettingGeSe.getAppName())
                                                    .setMessage(strConfirm)
                                                    .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                                    .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                                    .setCancelable(true)
                                                    .setPositiveButtonText(getString(R.string.dialog_yes_button))
                                                    .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                                    .setPositiveButtonTextColor(R.color.white)
                                                    .setNegativeButtonText(getString(R.string.dialog_no_button))
                                                    .setNegativeButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                                    .setNegativeButtonTextColor(R.color.white)
                                                    .setPositiveButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {
                                                            FinalPayTMBPMTSend(Amount, TrnMode, "", 0, "");
                                                        }
                                                    })
                                                    .setNegativeButtonClick(new Closure() {
                                                        @Override
                                                        public void exec() {
                                                        }
                                                    })
                                                    .show();
                                        }
                                    } else {
                                        // A rejected charge request shows the server's message and
                                        // clears TrnCharge; the send sheet stays open for another
                                        // try.
                                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                        TrnCharge = "";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // handle error
                            if (anError.getErrorCode() != 0) {
                                // received ANError from server
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            BasePage.closeProgressDialog();
            e.printStackTrace();
        }
    }

    /**
     * Sets up the recipient list: the column count comes from the screen width in dp, a new
     * adapter is filled from RecpArrayList, and pull-to-refresh recolours the list. Each call
     * replaces the previous adapter.
     */
    private void initView() {
        RecyclerView rv = (RecyclerView) findViewById(R.id.recycler_view_recycler_view);
        // Example: 1080 px at density 2.625 is about 411 dp, giving one column; 800 to 1199 dp
        // gives two columns and 1200 dp or more gives three.
        if (getScreenWidthDp() >= 1200) {
            rv.setLayoutManager(new GridLayoutManager(this, 3));
        } else if (getScreenWidthDp() >= 800) {
            rv.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        adapter = new DMRCMNRecyclerViewAdapter(DMRCMNBMTSend.this);
        rv.setAdapter(adapter);
        adapter.setItems(RecpArrayList);
        adapter.addFooter();
        adapter.removeFooter();
        // pull refresh implement
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_recycler_view);
        // Showing the list and hiding the no-recipient text reverses what an earlier empty result
        // may have set.
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        txtNoRecp.setVisibility(View.GONE);
        swipeRefreshLayout.setColorSchemeResources(R.color.google_blue, R.color.google_green, R.color.google_red, R.color.google_yellow);

        // implement setOnRefreshListener event on SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The refresh does not reload from the server; after 2000 ms it only steps
                        // the colour and stops the refresh spinner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // color_2 runs 1, 2, 3, 4, 5: when it reaches 5 it is reset to 0
                                // and the pre-increment passes 1.
                                if (color_2 > 4) color_2 = 0;
                                adapter.setColor(++color_2);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }, 2000);
                    }
                }
        );
    }

    /**
     * Sends the transfer (DMRTR) for selectedRecp with the stored OtpRefID. otp and kyctype come
     * from the caller: empty and 0 from the yes dialog, or the typed OTP and 2 from the OTP
     * dialog. On success the sheet closes and the balance values are updated.
     */
    private void FinalPayTMBPMTSend(String Amount, int TrnMode, String otp, int kyctype, String pid) {
        try {
            BasePage.showProgressDialog(DMRCMNBMTSend.this);
            String mRequest = "<MRREQ><REQTYPE>DMRTR</REQTYPE><MOBILENO>" + ResponseString.getMobno()
                    + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><CM>" + session.getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "") + "</CM><RNO>"
                    + selectedRecp.getRecepientNo() + "</RNO><AMT>" + TextUtils.htmlEncode(Amount) + "</AMT><TTYP>" + TrnMode + "</TTYP>" +
                    "<LG>" + ResponseString.getLongitude() + "</LG><LT>" + ResponseString.getLatitude() + "</LT><GAC>" + ResponseString.getAccurcy()
                    + "</GAC><GI></GI><TMOD>APP</TMOD><SPTP>" + Constants.SPTP + "</SPTP><OTP>" + TextUtils.htmlEncode(otp) + "</OTP><OTPREF>" + OtpRefID + "</OTPREF><PID></PID><KYCTYPE>" + kyctype + "</KYCTYPE><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

            String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_TransactionRequest");

            // This request gets its own OkHttp client with 3-minute connect, read and write
            // timeouts instead of the library's shared default client.
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build();
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(sRequest.getBytes())
                    .setTag("DMRCMN_TransactionRequest")
                    .setPriority(Priority.HIGH)
                    .setOkHttpClient(okHttpClient)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);

                                    JSONObject parentObject = new JSONObject(response);
                                    Log.d(TAG, "" + parentObject);
                                    parentObject = parentObject.getJSONObject("MRRESP");
                                    int stcode = parentObject.getInt("STCODE");
                                    BasePage.closeProgressDialog();
                                    // On success the send sheet closes, OtpRefID is cleared, the
                                    // balance, commission and outstanding values and the sender
                                    // limit are refreshed, and the sheet's fields return to their
                                    // defaults.
                                    if (stcode == 0) {
                                        bottomDialog.dismiss();
                                        OtpRefID = "";
                                        nBasePage.showSuccessDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                        ResponseString.setBal(parentObject.getString("BALANCE"));
                                        ResponseString.setCommision(parentObject.getString("DISCOUNT"));
                                        ResponseString.setOutstanding(parentObject.getString("OS"));
                                        txtSenderLimit.setText(parentObject.getString("LIMIT"));
                                        summaryRecpName.setText("");
                                        summaryRecpAcNo.setText("");
                                        rb_imps.setChecked(true);
                                        bd_amount.setText("");
                                        bd_smspin.setText("");
                                        // Called only after ResponseString holds the new balance,
                                        // commission and outstanding values.
                                        BasePage.updateHomeUI(DMRCMNBMTSend.this);
                                    } else {
                                        // A failed transfer keeps the sheet and its fields as they
                                        // are, so the user can correct them and try again.
                                        nBasePage.showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // handle error
                            if (anError.getErrorCode() != 0) {
                                // received ANError from server
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            BasePage.closeProgressDialog();
            nBasePage.showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_menu, menu);
        // Items are hidden while isHideMenu is true; returning true still lets the menu be
        // created, so invalidateOptionsMenu can later show them.
        if (isHideMenu) {
            for (int i = 0; i < menu.size(); i++) {
                menu.getItem(i).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add_beneficiary) {
            // The recipient is added in another screen; a RESULT_OK return under
            // Constants.add_recepient_code reloads the sender in onActivityResult.
            startActivityForResult(new Intent(DMRCMNBMTSend.this, DMRCMNAddRecipient.class), Constants.add_recepient_code);
            return true;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the request code picks the handler; after adding
        // a recipient the list is cleared and the login repeated, so the list is rebuilt from the
        // server.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.add_recepient_code) {
                RecpArrayList.clear();
                CustomerLogin(editSenderMobile.getText().toString());
            } else if (requestCode == DMRCMNRD_SERVICE_INFO) {
                if (data != null) {
                    onRDServiceInfoResponse(data);
                }
            } else if (requestCode == DMRCMNRD_SERVICE_CAPTURE) {
                if (data != null) {
                    onRDServiceCaptureResponse(data);
                }
            } else if (requestCode == CAPTURE_REQ_CODE) {
                if (data != null) {
                    onRDServicefaceInfoResponse(data);
                }
            }
        } else {
            // On cancel or failure only the RD INFO and CAPTURE requests report an error; a face
            // capture that does not return RESULT_OK shows nothing.
            if (requestCode == DMRCMNRD_SERVICE_INFO) {
                showErrorDialog(this, "Service Discovery Failed! , please try again");
            } else if (requestCode == DMRCMNRD_SERVICE_CAPTURE) {
                showErrorDialog(this, "Fingerprint capture failed! , please try again");
            }
        }
    }

    /**
     * Uses the content provider's display name for content URIs and falls back to the last path
     * segment; for example /storage/docs/a.pdf gives a.pdf, and a path with no slash is returned
     * whole.
     */
    public String getFileName(Uri uri, Context context) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex("_display_name"));
                    }
                } finally {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            // fall back to the last path segment
            result = uri.getPath();
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Runs with a list position when a recipient is chosen. Only modes whose session flag is
     * non-zero are shown, and one is preselected: NEFT off gives IMPS, IMPS off gives NEFT, both
     * on gives IMPS. With both off an error appears and no sheet opens.
     */
    @Override
    public void selectRecepient(int postion) {
        if (session.getInt(DMRCMNBSessionManager.PREFS_NEFT_Status_KEY, 0) == 0 && session.getInt(DMRCMNBSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
            rb_imps.setChecked(false);
            rb_neft.setChecked(false);
            nBasePage.showErrorDialog(DMRCMNBMTSend.this, "Temporary Services Not Available");
        } else {
            if (session.getInt(DMRCMNBSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
                rb_imps.setVisibility(View.GONE);
            } else {
                rb_imps.setVisibility(View.VISIBLE);
            }

            if (session.getInt(DMRCMNBSessionManager.PREFS_NEFT_Status_KEY, 0) == 0) {
                rb_neft.setVisibility(View.GONE);
            } else {
                rb_neft.setVisibility(View.VISIBLE);
            }
            if (session.getInt(DMRCMNBSessionManager.PREFS_NEFT_Status_KEY, 0) == 0) {
                rb_imps.setChecked(true); //Default Select IMPS
            } else if (session.getInt(DMRCMNBSessionManager.PREFS_IMPS_Status_KEY, 0) == 0) {
                rb_neft.setChecked(true);
            } else {
                rb_imps.setChecked(true); //Default Select IMPS
            }
            // The position indexes RecpArrayList, the same list the adapter was given.
            selectedRecp = RecpArrayList.get(postion);
            summaryRecpName.setText(selectedRecp.getRecepientName() + " - " + selectedRecp.getRecepientMob());
            summaryRecpAcNo.setText(selectedRecp.getRecepientBank() + " - " + selectedRecp.getRecepientAcNo());

            // A new BottomDialog is built on each call around the same customView, whose send and
            // cancel handlers were wired once in onCreate.
            bottomDialog = new BottomDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.ntd_send_money))
                    .setIcon(CommonSettingGeSe.getAppIcon())
                    .setCancelable(false)
                    .setCustomView(customView)
                    .build();
            bottomDialog.show();
        }
    }

    /**
     * Replaces the list with the array passed back, through the adapter created by initView; a
     * null or empty array switches to the no-recipient text instead.
     */
    @Override
    public void verifyRecepient(ArrayList<DMRCMNRecepientDetailGeSe> updatedRecepArray) {
        nBasePage.showSuccessDialog(DMRCMNBMTSend.this, "Beneficiary Added Successfully");
        if (updatedRecepArray != null && updatedRecepArray.size() > 0) {
            RecpArrayList.clear();
            RecpArrayList.addAll(updatedRecepArray);
            adapter.removeItems();
            adapter.setItems(RecpArrayList);
        } else {
            txtNoRecp.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With otpType 1 the delete waits for an OTP: deleteRecpNo and OTPType 2 are set, the given
     * OTP is pre-filled and the shared OTP sheet opens, whose submit then sends DMRSDBO. Otherwise
     * the delete is already done and the passed list replaces the current one. Exceptions are
     * swallowed without a message.
     */
    @Override
    public void deleteRecepient(String recpNo, int otpType, String strOTP, ArrayList<DMRCMNRecepientDetailGeSe> updatedRecepArray) {
        try {
            deleteRecpNo = recpNo;
            if (otpType == 1) {
                OTPType = 2;
                bd_db_sendOTP.setText(strOTP);
                btmOTPDialog = new BottomDialog.Builder(this)
                        .setTitle("Delete Beneficiary OTP")
                        .setIcon(CommonSettingGeSe.getAppIcon())
                        .setCancelable(false)
                        .setCustomView(otpCustomView)
                        .build();
                btmOTPDialog.show();
            } else {
                OTPType = 0;
                nBasePage.showSuccessDialog(DMRCMNBMTSend.this, "Beneficiary Deleted Successfully");
                if (updatedRecepArray != null && updatedRecepArray.size() > 0) {
                    RecpArrayList.clear();
                    RecpArrayList.addAll(updatedRecepArray);
                    adapter.removeItems();
                    adapter.setItems(RecpArrayList);
                } else {
                    txtNoRecp.setVisibility(View.VISIBLE);
                    swipeRefreshLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pixels divided by density gives the width in dp, truncated toward zero; initView uses it to
     * choose the column count.
     */
    int getScreenWidthDp() {
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        return (int) dpWidth;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    /**
     * Tries the last known location from the best coarse, no-cost provider first, whether or not
     * that provider is enabled. If there is none, it creates EasyLocationUtility and hands fine
     * location to requestPermission. That call either asks for the permission or starts live
     * updates. Nothing happens unless both location permissions are already held.
     */
    private void getlocation() {
        if (ActivityCompat.checkSelfPermission(DMRCMNBMTSend.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(DMRCMNBMTSend.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            criteria.setCostAllowed(false);
            String bestProvider = locationManager.getBestProvider(criteria, false);
            Location location = locationManager.getLastKnownLocation(bestProvider);
            if (location != null) {
                ResponseString.setLongitude("" + location.getLongitude());
                ResponseString.setLatitude("" + location.getLatitude());
                ResponseString.setAccurcy("" + location.getAccuracy());
            } else {
                locationUtility = new EasyLocationUtility(DMRCMNBMTSend.this);
                PERMISSIONS = new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                requestPermission(PERMISSIONS);
            }
        }
    }

    /**
     * When every permission in PERMISSIONS came back granted, requestPermission runs again and
     * this time reaches the live-update branch.
     */
    @Override
    public void onPermissionsGranted(int requestCode, ArrayList<String> grantedPermissions) {
        if (PERMISSIONS.length == grantedPermissions.size()) {
            requestPermission(PERMISSIONS);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, ArrayList<String> deniedPermissions) {

    }

    /**
     * With permissions missing, PermissionHelper asks for the location group under request code
     * 5000 and reports to onPermissionsGranted. Otherwise it checks the device location settings
     * and starts live updates. locationUtility must already exist, which getlocation ensures
     * before calling here.
     */
    private void requestPermission(String[] PERMISSIONS) {
        if (!BasePage.hasPermissions(this, PERMISSIONS)) {
            permissionHelper = PermissionHelper.Builder()
                    .with(this)
                    .requestCode(5000)
                    .setPermissionResultCallback(this)
                    .askFor(Permission.LOCATION)
                    .rationalMessage("Permissions are required for app to work properly")
                    .build();
            permissionHelper.requestPermissions();
        } else if (locationUtility.permissionIsGranted()) {
            locationUtility.checkDeviceSettings(1);
            locationUtility.getCurrentLocationUpdates(new LocationRequestCallback() {
                @Override
                public void onLocationResult(Location location) {
                    ResponseString.setLatitude(String.valueOf(location.getLatitude()));
                    ResponseString.setLongitude(String.valueOf(location.getLongitude()));
                    ResponseString.setAccurcy(String.valueOf(location.getAccuracy()));
                    // Updates stop after the first result, so only one fix is stored.
                    locationUtility.stopLocationUpdates();
                }

                @Override
                public void onFailedRequest(String result) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Serves the system dialog opened in onCreate; getlocation is retried only if every
        // permission in the current PERMISSIONS array is held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (BasePage.hasPermissions(this, PERMISSIONS)) {
            getlocation();
        }
    }


    /**
     * Fetches the gateway list (DMRBGL) only when a connection is reported and binds it to
     * spbanklink. Binding normally leads the spinner to report a selection, which fills
     * sAPIbankname, selectAPIGId and the capture values. With no connection nothing is fetched and
     * the spinner stays empty.
     */
    private void GetBankGatewayList() {

        DMRCMNDatabaseHelper dmrcmbdb = new DMRCMNDatabaseHelper(DMRCMNBMTSend.this);

        if (BasePage.isInternetConnected(DMRCMNBMTSend.this)) {
            BasePage.showProgressDialog(DMRCMNBMTSend.this);
            String mRequest = "<MRREQ><REQTYPE>DMRBGL</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD><SPTP>" + Constants.SPTP + "</SPTP><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
            String sRequest = basePage.soapRequestdata(mRequest, "DMRCMN_BankGatewayList");
            AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(sRequest.getBytes())
                    .setTag("DMRCMN_BankGatewayList")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    BasePage.closeProgressDialog();
                                    response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject parentObject = new JSONObject(response);
                                    Log.d(TAG, "" + parentObject);
                                    parentObject = parentObject.getJSONObject("MRRESP");
                                    int STCode = parentObject.getInt("STCODE");
                                    if (STCode == 0) {
                                        bankGatewayArray.clear();
                                        // STMSG may be an array of gateways or a single object;
                                        // both are read into bankGatewayArray, which was cleared
                                        // first.
                                        Object ob_stateData = parentObject.get("STMSG");
                                        if (ob_stateData instanceof JSONArray) {
                                            JSONArray stateArray = parentObject.getJSONArray("STMSG");
                                            for (int i = 0; i < stateArray.length(); i++) {
                                                JSONObject stateDetail = stateArray.getJSONObject(i);
                                                DMRCMNBankGatewayGeSe state = new DMRCMNBankGatewayGeSe();
                                                state.setGatewayId(stateDetail.getInt("GTID"));
                                                state.setGatewayName(stateDetail.getString("GTNAME"));
                                                state.setAPIGatewayName(stateDetail.getString("APIGN"));

                                                bankGatewayArray.add(state);
                                            }
                                        } else if (ob_stateData instanceof JSONObject) {
                                            JSONObject stateDetail = parentObject.getJSONObject("STMSG");
                                            DMRCMNBankGatewayGeSe state = new DMRCMNBankGatewayGeSe();
                                            state.setGatewayId(stateDetail.getInt("GTID"));
                                            state.setGatewayName(stateDetail.getString("GTNAME"));
                                            state.setAPIGatewayName(stateDetail.getString("APIGN"));
                                            bankGatewayArray.add(state);
                                        }
                                        spinnerAdapter = new DMRCMNAdapterBANK(DMRCMNBMTSend.this, R.layout.bank_spinner_item_row, bankGatewayArray);
                                        spbanklink.setAdapter(spinnerAdapter);
                                    } else {
                                        showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                } finally {
                                    // The database helper opened above is closed here after any
                                    // non-empty reply, whether parsing succeeded or not.
                                    dmrcmbdb.close();
                                }
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            if (anError.getErrorCode() != 0) {
                                // received ANError from server
                                Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                                Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                            } else {
                                Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        }
                    });
        }
    }

    /**
     * Builds and shows the KYC dialog for the given mobile. The KYC type spinner picks fingerprint
     * or face capture, the device spinner picks the RD app package, and submit sends the Aadhaar
     * number and the capture through CustomerKycRegistraion. DMRCMNRDCI is cleared first, so a
     * capture from an earlier dialog cannot be submitted.
     */
    private void Getcustkycdialog(String ekycMobno) {
        DMRCMNRDCI = "";
        dialog_kyc = new Dialog(this, R.style.DialogSlideAnim);
        dialog_kyc.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_kyc.setContentView(R.layout.dmrcmn_kyc_dialog_layout);
        dialog_kyc.setCancelable(true);
        // Preferences private to this activity keep the last chosen device position between
        // openings of the dialog.
        SharedPreferences sharedPreferences = getPreferences(Context.MODE_PRIVATE);
        edtcusno = (TextView) dialog_kyc.findViewById(R.id.edt_cus_no);
        edtadharno = (EditText) dialog_kyc.findViewById(R.id.edt_aadhaarcard_no);
        btnsubmit = (Button) dialog_kyc.findViewById(R.id.submitBtn);
        spinnerkycStatus = (Spinner) dialog_kyc.findViewById(R.id.kyc_status);
        spinnerfingerStatus = (Spinner) dialog_kyc.findViewById(R.id.dmrcmn_serviceOption);
        ivDoneFinger = dialog_kyc.findViewById(R.id.iv_done_finger);
        ivDoneFace = dialog_kyc.findViewById(R.id.iv_done_face);
        tvTxtService = dialog_kyc.findViewById(R.id.tv_txt_service);
        llCaptureFace = dialog_kyc.findViewById(R.id.ll_capture_face);
        llCaptureFingerprint = dialog_kyc.findViewById(R.id.ll_capture_finger);
        detailStatus = new HashMap<>();
        edtcusno.setText(ekycMobno);
        String kycStatus[] = getResources().getStringArray(R.array.kyctypeoption);
        String kycIds[] = getResources().getStringArray(R.array.kyctypeid);
        // The label and id arrays are paired by index, so both resources must keep the same length
        // and order; an id array shorter than the label array makes this loop throw.
        for (int i = 0; i < kycStatus.length; i++) {
            detailStatus.put(kycStatus[i], kycIds[i]);
        }
        detailservice = new HashMap<>();
        String RDserviceType[] = getResources().getStringArray(R.array.RDserviceType);
        String RDservicePackage[] = getResources().getStringArray(R.array.RDservicePackage);
        for (int i = 0; i < RDserviceType.length; i++) {
            detailservice.put(RDserviceType[i], RDservicePackage[i]);
        }
        ArrayAdapter<String> RDserviceAdapter = new ArrayAdapter<String>(DMRCMNBMTSend.this, android.R.layout.simple_spinner_dropdown_item, RDserviceType);
        spinnerfingerStatus.setAdapter(RDserviceAdapter);
        // Restores the saved device position, 0 if none was saved.
        spinnerfingerStatus.setSelection(sharedPreferences.getInt(getString(R.string.selectedservies), 0));
        spinnerfingerStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                String getservicedata = spinnerfingerStatus.getSelectedItem().toString();
                // DMRCMNRD_SERVICE_PACKAGE follows the selected device label, and the fingerprint
                // INFO and CAPTURE intents are sent to this package.
                DMRCMNRD_SERVICE_PACKAGE = detailservice.get(getservicedata);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getString(R.string.selectedservies), i);
                editor.apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(DMRCMNBMTSend.this, android.R.layout.simple_spinner_dropdown_item, kycStatus);
        spinnerkycStatus.setAdapter(statusAdapter);
        // Position 2 is preselected, which shows the fingerprint controls through the listener
        // below.
        spinnerkycStatus.setSelection(2);

        spinnerkycStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of KYC type drops the previous capture and hides both done marks, so
                // a capture counts only for the type shown when submitting.
                DMRCMNRDCI = "";
                ivDoneFinger.setVisibility(View.GONE);
                ivDoneFace.setVisibility(View.GONE);
                tvTxtService.setVisibility(View.GONE);
                spinnerfingerStatus.setVisibility(View.GONE);
                // Position 3 shows face capture; position 2 shows fingerprint capture with the
                // device choice; other positions show no capture control, and submit then fails
                // because DMRCMNRDCI stays empty.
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
                } else {
                    llCaptureFingerprint.setVisibility(View.GONE);
                    llCaptureFace.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        llCaptureFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAPIGId == 3) {
                    showErrorDialog(DMRCMNBMTSend.this, "Face KYC not available in NSDL");
                } else {
                    ivDoneFinger.setVisibility(View.GONE);
                    ivDoneFace.setVisibility(View.GONE);
                    DMRCMNRDCI = "";
                    // Face capture goes through a chooser to a fixed face RD package with PID
                    // options holding a random 8-digit transaction id, purpose auth and env P; the
                    // result returns under CAPTURE_REQ_CODE.
                    Intent rdintent = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                    rdintent.setPackage("in.gov.uidai.facerd");
                    String pidOption = createPidOptionForAuth(getRandomNumber(), "P");
                    rdintent.putExtra("request", pidOption);
                    Intent intent = Intent.createChooser(rdintent, "Select app for fingerprint capture");
                    startActivityForResult(intent, CAPTURE_REQ_CODE);
                }
            }
        });
        llCaptureFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivDoneFinger.setVisibility(View.GONE);
                DMRCMNRDCI = "";
                // Device position 0 is treated as no device chosen.
                if (spinnerfingerStatus.getSelectedItemPosition() == 0) {
                    showErrorDialog(DMRCMNBMTSend.this, "Please Select Device Type");
                    spinnerfingerStatus.requestFocus();
                } else {
                    try {
                        // Fingerprint capture starts with an INFO request to the chosen RD
                        // package; onRDServiceInfoResponse checks the device status and then sends
                        // the CAPTURE intent.
                        Intent rdServiceIntent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        rdServiceIntent.setPackage(DMRCMNRD_SERVICE_PACKAGE);
                        Intent intent = Intent.createChooser(rdServiceIntent, "Select app for fingerprint capture");

                        startActivityForResult(intent, DMRCMNRD_SERVICE_INFO);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness of the Aadhaar number is checked; DMRCMNRDCI is non-empty only
                // after a capture passed its error-code check and was encoded.
                if (edtadharno.getText().toString().isEmpty()) {
                    showErrorDialog(DMRCMNBMTSend.this, "Please Enter Valid Aadhaar No.");
                    edtadharno.requestFocus();
                } else if (DMRCMNRDCI.isEmpty()) {
                    showErrorDialog(DMRCMNBMTSend.this, "Invalid Captured Data, Please Try Again");
                } else {
                    String status = spinnerkycStatus.getSelectedItem().toString();
                    // The KYC id is looked up by the selected label in detailStatus and sent as
                    // KYCTYP.
                    kycId = detailStatus.get(status);
                    try {
                        CustomerKycRegistraion(edtadharno.getText().toString(), edtcusno.getText().toString(), kycId);
                    } catch (ClassCastException e) {
                        e.printStackTrace();
                        showErrorDialog(DMRCMNBMTSend.this, getString(R.string.error_occured));
                    }
                }
            }
        });
        dialog_kyc.show();
    }

    /**
     * nextInt(90000000) gives 0 to 89999999, and adding 10000000 gives an 8-digit number from
     * 10000000 to 99999999, used as the capture transaction id; the generator is seeded from
     * System.nanoTime().
     */
    public static String getRandomNumber() {
        Random rand = new Random(System.nanoTime());
        int number = rand.nextInt(90000000) + 10000000;
        return Integer.toString(number);
    }

    /**
     * Builds PID options with purpose auth for the given transaction id and environment.
     */
    public String createPidOptionForAuth(String txtnno, String env) {
        return createPidOptions(txtnno, "auth", getWADH(), env);
    }

    /**
     * Builds the face capture PID options XML: the wadh attribute is filled from Facewadhvalue,
     * txnId from txtno and purpose from the given purpose, with the count and type attributes left
     * empty.
     */
    private String createPidOptions(String txtno, String purpose, String wadh, String env) {
        return "<PidOptions ver=\"1.0\" env=\"" + env + "\"><Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\"\n" +
                "format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"\n" +
                "wadh=\"" + Facewadhvalue + "\" posh=\"\" /><CustOpts><Param\n" +
                "name=\"txnId\" value=\"" + txtno + "\"/><Param name=\"purpose\" value=\"" + purpose + "\"/><Param name=\"language\"\n" +
                "value=\"en\"/></CustOpts></PidOptions>";
    }

    /**
     * Hashes a fixed string through getWADHValue; the checked NoSuchAlgorithmException is rethrown
     * unchecked, so callers need no try block.
     */
    public String getWADH() {
        try {
            return getWADHValue("1000PYNNN");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * SHA-256 digest of the string's bytes in the default charset, returned as Base64 without line
     * breaks; a 32-byte digest always yields 44 characters.
     */
    private String getWADHValue(String s) throws NoSuchAlgorithmException {
        byte[] dataBytes = s.getBytes();
        MessageDigest md = MessageDigest.getInstance("SHA256");
        byte[] hash = md.digest(dataBytes);

        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    /**
     * Reads the face capture XML from the response extra. A capture whose error code is 0 is
     * replaced by the Base64 of its UTF-8 bytes and marked done. An empty, failed or unreadable
     * capture clears DMRCMNRDCI and shows the reason as a toast.
     */
    private void onRDServicefaceInfoResponse(Intent data) {
        String result = "";
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            DMRCMNRDCI = "";
            DMRCMNRDCI = bundle.getString("response", "");

            if (DMRCMNRDCI.isEmpty()) {

                BasePage.toastValidationMessage(DMRCMNBMTSend.this,"Empty data capture , please try again",R.drawable.error);
            } else {
                Pair<String, String> valpair = XmlUtils.getErrorDetails(DMRCMNRDCI);
                if (valpair != null) {
                    String errorCode = valpair.first;
                    String errorMessage = valpair.second;
                    if ("0".equals(errorCode)) {
                        // A missing latitude or longitude triggers getlocation, since the KYC
                        // request sends both as LT and LG.
                        if ((ResponseString.getLatitude().equals("")) || (ResponseString.getLongitude().equals(""))) {
                            getlocation();
                        }
                        byte[] bytes = null;
                        try {
                            bytes = DMRCMNRDCI.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Example: a capture "abc" becomes "YWJj"; this Base64 form is what
                        // CustomerKycRegistraion puts in PID.
                        result = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        DMRCMNRDCI = result;

                        ivDoneFace.setVisibility(View.VISIBLE);
                    } else {
                        DMRCMNRDCI = "";
                        BasePage.toastValidationMessage(DMRCMNBMTSend.this,errorMessage,R.drawable.error);
                    }
                } else {
                    DMRCMNRDCI = "";
                    BasePage.toastValidationMessage(DMRCMNBMTSend.this,"Failed to parse XML Data",R.drawable.error);
                }
            }
        }
    }

    /**
     * Sends the e-KYC request (DMRKYC) with the Aadhaar number, customer number, Base64 capture
     * and KYC type id, using a client with 3-minute timeouts. On success the dialog closes and the
     * registration mobile is pre-filled. Gateways other than 1 and 3 then log the customer in,
     * while 1 and 3 open the registration sheet.
     */
    private void CustomerKycRegistraion(String adharno, String customerNo, String kyctype) {
        String sRequest = "<MRREQ><REQTYPE>DMRKYC</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                + ResponseString.getSmspwd().trim() + "</SMSPWD><CUSTOMERNO>" + TextUtils.htmlEncode(customerNo) + "</CUSTOMERNO><ADRNO>" + TextUtils.htmlEncode(adharno) + "</ADRNO>" +
                "<PID>" + DMRCMNRDCI + "</PID><KYCTYP>" + kyctype + "</KYCTYP><LT>" + ResponseString.getLatitude() +
                "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><SPTP>" + Constants.SPTP + "</SPTP><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";
        String finalrequest = basePage.soapRequestdata(sRequest, "DMRCMN_CustomerEKYC");

        BasePage.showProgressDialog(DMRCMNBMTSend.this);

        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().connectTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES).writeTimeout(3, TimeUnit.MINUTES).build();
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(finalrequest.getBytes())
                .setTag("DMRCMN_CustomerEKYC")
                .setOkHttpClient(okHttpClient)
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject parentObject = new JSONObject(response);
                                Log.d(TAG, "" + parentObject);
                                parentObject = parentObject.getJSONObject("MRRESP");
                                int stcode = parentObject.getInt("STCODE");
                                if (stcode == 0) {
                                    View view = DMRCMNBMTSend.this.getCurrentFocus();
                                    if (view != null) {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                                    }
                                    // Closing the KYC dialog keeps DMRCMNRDCI; the next opening of
                                    // the dialog clears it.
                                    dialog_kyc.dismiss();
                                    bd_sendMob.setText(customerNo);
                                    if (selectAPIGId != 1 && selectAPIGId != 3) {
                                        CustomerLogin(edtcusno.getText().toString());
                                    } else {
                                        try {
                                            bdRegistration = new BottomDialog.Builder(DMRCMNBMTSend.this)
                                                    .setTitle(getResources().getString(R.string.ntd_registration))
                                                    .setIcon(CommonSettingGeSe.getAppIcon())
                                                    .setCancelable(false)
                                                    .setCustomView(registrationCustomView)
                                                    .build();
                                            bdRegistration.show();
                                        } catch (ClassCastException e) {
                                            e.printStackTrace();
                                            showErrorDialog(DMRCMNBMTSend.this, getString(R.string.error_occured));
                                        }
                                    }
                                } else {
                                    showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        // handle error
                        if (anError.getErrorCode() != 0) {
                            // received ANError from server
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }
                        showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Shows the charge confirmation text with an OTP field. Submit requires a non-empty OTP,
     * closes the dialog and sends the transfer with the trimmed OTP and kyctype 2. The resend link
     * asks GetGenerate_Restotp for a new OTP, which replaces OtpRefID.
     */
    private void GetTranactionKycdialog(String errormsg, final String Amount, final int TrnMode) {
        try {
            dialog_main_trn_kyc = new Dialog(this);
            dialog_main_trn_kyc.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_main_trn_kyc.setContentView(R.layout.dmrcmn_trnconf_dialog);
            Button btnotpsubmit = dialog_main_trn_kyc.findViewById(R.id.btn_submit);
            Button btnotpclose = dialog_main_trn_kyc.findViewById(R.id.btn_cancel);
            EditText edtotp = dialog_main_trn_kyc.findViewById(R.id.edit_otp);
            TextView edmsg = dialog_main_trn_kyc.findViewById(R.id.txt_msg);
            TextView restotp = dialog_main_trn_kyc.findViewById(R.id.txt_resendotp);
            edmsg.setText(errormsg);

            restotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GetGenerate_Restotp();
                }
            });

            btnotpsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (edtotp.getText().toString().isEmpty()) {
                        showErrorDialog(DMRCMNBMTSend.this, "Please Enter Otp");
                    } else {
                        dialog_main_trn_kyc.dismiss();
                        FinalPayTMBPMTSend(Amount, TrnMode, edtotp.getText().toString().trim(), 2, "");
                    }
                }
            });
            btnotpclose.setVisibility(View.VISIBLE);
            btnotpclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling clears any stored capture and leaves the send sheet open.
                    DMRCMNRDCI = "";
                    dialog_main_trn_kyc.dismiss();
                }
            });
            dialog_main_trn_kyc.setCancelable(true);
            dialog_main_trn_kyc.show();
        } catch (ClassCastException e) {
            e.printStackTrace();
            showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.error_occured));
        }
    }

    /**
     * Requests a new transfer OTP (DMRGO) for the session's sender. On success STMSG is kept in
     * stmsg and OTPREF replaces OtpRefID, which the following transfer sends; failures set stage
     * back to 0.
     */
    private void GetGenerate_Restotp() {
        String sRequest = "<MRREQ><REQTYPE>DMRGO</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                + ResponseString.getSmspwd().trim() + "</SMSPWD><CUSTOMERNO>" + session.getString(DMRCMNBSessionManager.PREFS_Sender_Mob_No_KEY, "") + "</CUSTOMERNO><LT>" +
                ResponseString.getLatitude() + "</LT><LG>" + ResponseString.getLongitude() + "</LG><GAC>" + ResponseString.getAccurcy() + "</GAC><SPTP>"
                + Constants.SPTP + "</SPTP><BNKPP>" + sAPIbankname + "</BNKPP></MRREQ>";

        String finalrequest = basePage.soapRequestdata(sRequest, "DMRCMN_GenerateOTP");
        BasePage.showProgressDialog(DMRCMNBMTSend.this);
        AndroidNetworking.post(CommonSettingGeSe.getURL() + "AppService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(finalrequest.getBytes())
                .setTag("DMRCMN_GenerateOTP")
                .setPriority(Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String response) {
                        BasePage.closeProgressDialog();
                        if (!response.isEmpty()) {
                            try {
                                response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                JSONObject parentObject = new JSONObject(response);
                                Log.d(TAG, "" + parentObject);
                                parentObject = parentObject.getJSONObject("MRRESP");
                                int stcode = parentObject.getInt("STCODE");
                                if (stcode == 0) {
                                    stmsg = parentObject.getString("STMSG");
                                    OtpRefID = parentObject.getString("OTPREF");
                                    showSuccessDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                } else {
                                    showErrorDialog(DMRCMNBMTSend.this, parentObject.getString("STMSG"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                                stage = 0;
                            }
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        BasePage.closeProgressDialog();
                        // handle error
                        if (anError.getErrorCode() != 0) {
                            // received ANError from server
                            Log.d(TAG, "onError errorCode : " + anError.getErrorCode());
                            Log.d(TAG, "onError errorBody : " + anError.getErrorBody());
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());

                        } else {
                            Log.d(TAG, "onError errorDetail : " + anError.getErrorDetail());
                        }
                        showErrorDialog(DMRCMNBMTSend.this, getResources().getString(R.string.common_error));
                        stage = 0;
                    }
                });
    }

    /**
     * Handles the RD INFO reply: a status containing NOTREADY, or an empty status, stops with an
     * error; otherwise the CAPTURE intent goes to the same package with PID options chosen by
     * device position.
     */
    private void onRDServiceInfoResponse(Intent data) {
        String additionalInfo = "";
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            Log.i("", "onRDServiceInfoResponse: Device Info: \nDevice = " + bundle.getString("DEVICE_INFO", "") + "\nRDService = " + bundle.getString("RD_SERVICE_INFO", ""));
            String status = bundle.getString("RD_SERVICE_INFO", "");

            if (status != null && status.contains("NOTREADY")) {
                showErrorDialog(DMRCMNBMTSend.this, getString(R.string.rdservicestatus));
            } else {
                status = bundle.getString("RD_SERVICE_INFO", "");
                if (status == null || status.isEmpty()) {
                    showErrorDialog(DMRCMNBMTSend.this, getString(R.string.rdservicestatusother));
                } else {
                    try {
                        Intent rdIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        getPackageManager().queryIntentActivities(rdIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        try {
                            String deviceInfo = bundle.getString("DEVICE_INFO", "");
                            if (deviceInfo.contains("<additional_info>")) {
                                // The 17 skipped characters are the length of the
                                // <additional_info> tag, so additionalInfo becomes the text
                                // between the opening and closing tags; without a closing tag the
                                // second substring throws, is caught, and additionalInfo keeps
                                // everything after the opening tag.
                                additionalInfo = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17);
                                additionalInfo = additionalInfo.substring(0, additionalInfo.indexOf("</additional_info>"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String pidOptions = "";
                        // Device positions 1 and 3 get options with fType 0 and no CustOpts; every
                        // other position gets fType 2 with the additional info inside CustOpts.
                        // Both ask for one finger with a 10000 ms timeout and Fingerwadhvalue as
                        // wadh.
                        if (spinnerfingerStatus != null && (spinnerfingerStatus.getSelectedItemPosition() == 1 || spinnerfingerStatus.getSelectedItemPosition() == 3)) {
                            pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"" + Fingerwadhvalue + "\" posh=\"UNKNOWN\" env=\"P\"/></PidOptions>";
                        } else {
                            pidOptions = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\"" + Fingerwadhvalue + "\" posh=\"UNKNOWN\" env=\"P\" /><CustOpts>" + additionalInfo + "</CustOpts></PidOptions>";
                        }
                        try {
                            rdIntent.putExtra("PID_OPTIONS", pidOptions);
                            rdIntent.setPackage(DMRCMNRD_SERVICE_PACKAGE);
                            // Sent straight to DMRCMNRD_SERVICE_PACKAGE without a chooser; if that
                            // package has no matching activity, the dialog reports that the device
                            // was not found.
                            startActivityForResult(rdIntent, DMRCMNRD_SERVICE_CAPTURE);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            showErrorDialog(DMRCMNBMTSend.this, "Device not found");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Compresses the bitmap in the given format and quality into memory and returns it in Base64
     * with the DEFAULT flag, which inserts line breaks, unlike the NO_WRAP used for captures.
     */
    public static String bitmapToBase64(Bitmap bitmap, Bitmap.CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(format, quality, byteArrayOutputStream);
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Handles the fingerprint capture from PID_DATA. Error code 0 replaces DMRCMNRDCI with its
     * Base64 form and shows the done mark. Any other outcome clears DMRCMNRDCI and shows the
     * message, so submit stays blocked.
     */
    private void onRDServiceCaptureResponse(Intent data) {
        String result = "";
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            DMRCMNRDCI = "";
            DMRCMNRDCI = bundle.getString("PID_DATA", "");


            if (DMRCMNRDCI.isEmpty()) {

                showErrorDialog(DMRCMNBMTSend.this, "Empty data capture , please try again");
            } else {
                // A null pair is treated as XML that could not be read.
                Pair<String, String> valpair = XmlUtils.getErrorDetails(DMRCMNRDCI);
                if (valpair != null) {
                    String errorCode = valpair.first;
                    String errorMessage = valpair.second;
                    if ("0".equals(errorCode)) {
                        if ((ResponseString.getLatitude().equals("")) || (ResponseString.getLongitude().equals(""))) {
                            getlocation();
                        }
                        byte[] bytes = null;
                        try {
                            bytes = DMRCMNRDCI.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        result = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        DMRCMNRDCI = result;
                        if (!result.isEmpty()) {
                            ivDoneFinger.setVisibility(View.VISIBLE);
                        }
                    } else {
                        DMRCMNRDCI = "";
                        showErrorDialog(DMRCMNBMTSend.this, errorMessage);
                    }
                } else {
                    DMRCMNRDCI = "";
                    showErrorDialog(DMRCMNBMTSend.this, "Failed to parse XML Data");
                }
            }
        }
    }

}
