/*
 * Collects a contact mobile number, fetches KYC workflow ids from the server, runs the Torvenor
 * KYC workflow and reports its outcome back to the server. onCreate asks for the camera and calls
 * config, which initialises the shared torvenorWorkflowSession before any start call. The submit
 * button checks the number and calls GetKycdigioparameter, which posts a GDKP request and, on
 * STCODE 0, stores REQID, TOKENID and IDENTIFIER in fields and starts the session. The session
 * later calls onWorkflowSuccess or onWorkflowFailure, and both pass requestId and the message to
 * GetKycResponse, which posts a DKRU request with status 1 or 2. The permission and settings
 * callbacks lead to startWorkFlow, which does nothing until requestId has been set.
 */
package com.quarotra;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorTheme;
import in.torvenor.sdk.kyc.TorvenorWorkflowSession;
import in.torvenor.sdk.kyc.workflow.WorkflowResponseListener;
import in.torvenor.sdk.kyc.workflow.model.WorkflowResponse;

import org.json.JSONObject;

/**
 * Collects a WhatsApp number, fetches Torvenor workflow parameters from the server, starts the Torvenor
 * KYC workflow, and reports the workflow result back to the server through the
 * WorkflowResponseListener callbacks.
 */
public class OnlineKYC extends BaseActivity implements WorkflowResponseListener {


    /**
     * Runs when the user comes back from the app details screen. The settings screen returns no
     * grant result, so the code checks the camera permission again. If it is still missing,
     * settings open again, and this repeats until the camera is allowed.
     */
    private final ActivityResultLauncher<Intent> systemSettingCallback =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    activityResult -> {
                        if (ContextCompat.checkSelfPermission(OnlineKYC.this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
                            startWorkFlow();
                        } else {
                            openSettings();
                        }
                    });
    /**
     * A grant starts the workflow once the server has given its ids. A denial sends the user to app
     * settings, because a repeated system prompt may no longer be shown.
     */
    private final ActivityResultLauncher<String> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    startWorkFlow();
                } else {
                    openSettings();
                }
            });
    /**
     * edtcusmob supplies the number sent as WAMN. The other three fields are filled from
     * ResponseString in onCreate and are never read back.
     */
    EditText edtcusmob,edtmembername,edtmobileno,edtemail;
    Button btnsubmit;
    /**
     * Set by the submit handler just before GetKycdigioparameter reads it for the WAMN element.
     */
    String mobileno;
    // Torvenor workflow session and its credentials
    TorvenorWorkflowSession torvenorWorkflowSession = new TorvenorWorkflowSession();
    /**
     * requestId, tokenId and Userno are filled only by a successful GDKP response, and
     * startWorkFlow passes them to Torvenor exactly as they stand.
     */
    String Userno, requestId, tokenId,stmsg,logourl;
    /**
     * Builds the screen, deals with the camera permission first, then sets up the session and the
     * form. The workflow is not started here; it needs ids that only the submit path fetches.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_torvenor);
        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.kyc_upload));
        ImageView backarrow = findViewById(R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // shouldShowRequestPermissionRationale is true only after the user has already denied the
        // camera once, so that case goes straight to settings. Any other case gets the system
        // prompt.
        boolean isDenied;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isDenied = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
        } else {
            // Below API 23 permissions are granted at install, so there is no earlier denial to
            // detect.
            isDenied = false;
        }

        // When the camera is already granted, neither branch runs and the screen waits for the
        // submit.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_GRANTED) {
            if(isDenied) {
                openSettings();
            }else{
                requestPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
        // The Torvenor session is initialised here, before any start call can reach it.
        config();
        edtcusmob = findViewById(R.id.edt_whatsappno);
        edtmembername = findViewById(R.id.edt_membername);
        edtmobileno = findViewById(R.id.edt_mobileno);
        edtemail = findViewById(R.id.edt_emailid);


        btnsubmit = findViewById(R.id.btn_kycsubmint);
        // Prefills the member's name, email and mobile from ResponseString.
        edtmembername.setText(ResponseString.getFirm());
        edtemail.setText(ResponseString.getFirmEmail());
        edtmobileno.setText(ResponseString.getMobno());


        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mobileno = edtcusmob.getText().toString();
                // Only emptiness is checked. Any other text, including spaces, is HTML-encoded and
                // sent.
                if (edtcusmob.getText().toString().isEmpty()) {
                    BasePage.toastValidationMessage(OnlineKYC.this, getResources().getString(R.string.plsenterwspmobileno), R.drawable.icon);
                } else {
                    GetKycdigioparameter();
                }
            }
        });

    }



    private void GetKycdigioparameter() {
        showProgressDialog(OnlineKYC.this);
        // The user-typed number is HTML-encoded so characters such as < or & cannot break the XML.
        // The stored mobile and password are only trimmed.
        String siReq = "<MRREQ>" +
                "<REQTYPE>GDKP</REQTYPE>" +
                "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                "<WAMN>" + TextUtils.htmlEncode(mobileno) + "</WAMN>" +
                "</MRREQ>";
        String inputRequest = soapRequestdata(siReq,"GetDigoKYCParameters");
        // The envelope is sent as raw bytes with the SOAP 1.2 content type application/soap+xml.
        // The reply is read as a plain string.
        AndroidNetworking.post("https://www.topupservice.example/mRechargeWSA/OtherService.asmx")
                .setContentType("application/soap+xml")
                .addByteBody(inputRequest.getBytes())
                .setTag("GetDigoKYCParameters")
                .setPriority(com.androidnetworking.common.Priority.HIGH)
                .build()
                .getAsString(new StringRequestListener() {
                    @Override
                    public void onResponse(String responses) {
                        if (!responses.isEmpty()) {
                            try {
                                // Cuts the JSON out of the SOAP reply, from the first { to the
                                // last }. For example, <r>{"MRRESP":{…}}</r> yields
                                // {"MRRESP":{…}}. With no brace, indexOf gives -1, substring
                                // throws, and the catch below shows the generic error.
                                String jsonResponse = responses.substring(responses.indexOf("{"), responses.lastIndexOf("}") + 1);
                                JSONObject jobj = new JSONObject(jsonResponse);
                                JSONObject objJsonResp = jobj.getJSONObject("MRRESP");
                                // STCODE 0 means success, and then STMSG is a nested object rather
                                // than text. stmsg is read first so a failure can show it.
                                int stcode = objJsonResp.getInt("STCODE");
                                String stmsg = objJsonResp.getString("STMSG");
                                if (stcode == 0) {
                                    // REQID, TOKENID, IDENTIFIER and LOGOURL must all be present.
                                    // A missing key throws before the session is started and goes
                                    // to the outer catch.
                                    JSONObject objRes = objJsonResp.getJSONObject("STMSG");
                                    requestId = objRes.getString("REQID");
                                    tokenId=objRes.getString("TOKENID");
                                    Userno=objRes.getString("IDENTIFIER");
                                    logourl=objRes.getString("LOGOURL");

                                    try {
                                        // Opens the Torvenor screen. Its outcome arrives later
                                        // through onWorkflowSuccess or onWorkflowFailure. A start
                                        // exception is only logged, and the dialog below still
                                        // closes.
                                        torvenorWorkflowSession.start(requestId, Userno, tokenId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // For a nonzero STCODE, the server's STMSG text is shown as it
                                    // is.
                                    toastValidationMessage(OnlineKYC.this, stmsg, R.drawable.error);
                                }
                                // Reached on both branches, so the progress dialog closes whether
                                // or not the start succeeded.
                                BasePage.closeProgressDialog();

                            } catch (Exception ex) {
                                BasePage.closeProgressDialog();
                                ex.printStackTrace();
                                BasePage.toastValidationMessage(OnlineKYC.this, getResources().getString(R.string.error_occured), R.drawable.error);
                            }
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // An error code of 0 means no HTTP response arrived, so there is no body
                        // to log and only the detail is written.
                        if (error.getErrorCode() != 0) {
                            Log.d("Sample", error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                        } else {
                            Log.d("Sample", error.getErrorDetail());
                        }
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(OnlineKYC.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                });
    }
    /**
     * Called from both permission callbacks. After a successful GDKP reply, a later grant starts
     * the session again with the same stored ids.
     */
    void startWorkFlow(){
        // The workflow's ids come from the GDKP reply, so a grant before the submit starts nothing.
        if (requestId == null) {
            return;
        }
        try {
            // launch torvenor workflow screen
            torvenorWorkflowSession.start(requestId, Userno, tokenId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens this app's system details page, where the camera can be allowed. The return goes to
     * systemSettingCallback, which checks the permission again.
     */
    public void openSettings() {
        Intent intent = new Intent();
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri);
        systemSettingCallback.launch(intent);
    }

    // Called when back is pressed.
    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings an existing HomePage forward and closes the activities above it. The
        // backpage extra "profile" goes to HomePage, and finish removes this screen so back does
        // not return here.
        Intent intent = new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage","profile");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public void onWorkflowFailure(@NonNull WorkflowResponse workflowResponse) {
        // Status 2 marks a failed workflow in the DKRU report; onWorkflowSuccess sends 1.
        GetKycResponse(requestId,workflowResponse.getMessage(),2);

    }

    @Override
    public void onWorkflowSuccess(@NonNull WorkflowResponse workflowResponse) {
        GetKycResponse(requestId,workflowResponse.getMessage(),1);

    }
    /**
     * Reports the workflow result for requestId. When there is no internet connection, nothing is
     * sent and nothing is shown. The outer catch only logs failures that happen while building the
     * request.
     */
    private void GetKycResponse(String requestId,String msg,int status) {
        try {
        if (BasePage.isInternetConnected(OnlineKYC.this)) {
            BasePage.showProgressDialog(OnlineKYC.this);
            // A null msg is added to the string as the text "null". Any other message is
            // HTML-encoded before it goes into MSG.
            String siReq = "<MRREQ>" +
                    "<REQTYPE>DKRU</REQTYPE>" +
                    "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>" +
                    "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>" +
                    "<REQID>" + requestId + "</REQID>" +
                    "<STATUS>" + status + "</STATUS>" +
                    "<MSG>" + (msg == null ? null : TextUtils.htmlEncode(msg)) + "</MSG>" +
                    "</MRREQ>";

            String inputRequest = soapRequestdata(siReq,"GetDKYC_ResponseUpdate");

            // The base address comes from CommonSettingGeSe.getURL(), not the fixed address used
            // for GDKP.
            AndroidNetworking.post(CommonSettingGeSe.getURL()+"OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(inputRequest.getBytes())
                    .setTag("GetDKYC_ResponseUpdate")
                    .setPriority(com.androidnetworking.common.Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Sample", response);
                            if (!response.isEmpty()) {
                                try {
                                    // The dialog is closed before parsing, so a parse failure
                                    // below still leaves it closed.
                                    BasePage.closeProgressDialog();
                                    String resdata = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject json = new JSONObject(resdata);
                                    Log.d("Sample", "" + json);
                                    JSONObject jsnobj = json.getJSONObject("MRRESP");
                                    int stcode = jsnobj.getInt("STCODE");
                                    String stmsg = jsnobj.getString("STMSG");
                                    // Either way STMSG is shown as text; STCODE 0 only changes the
                                    // icon to the success one.
                                    if (stcode==0){
                                        toastValidationMessage(OnlineKYC.this, stmsg, R.drawable.success);
                                    }else {
                                        toastValidationMessage(OnlineKYC.this, stmsg, R.drawable.error);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    toastValidationMessage(OnlineKYC.this, getResources().getString(R.string.common_error), R.drawable.error);
                                }
                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            if (error.getErrorCode() != 0) {
                                Log.d("Sample", "onError errorCode : " + error.getErrorCode());
                                Log.d("Sample", "onError errorBody : " + error.getErrorBody());
                                Log.d("Sample", "onError errorDetail : " + error.getErrorDetail());

                            } else {
                                Log.d("Sample", "onError errorDetail : " + error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            toastValidationMessage(OnlineKYC.this, getResources().getString(R.string.common_error), R.drawable.error);
                        }
                    });
        }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the production configuration with both theme colours taken from colorAccent, then
     * initialises the session. An init failure is only logged, and onCreate carries on.
     */
    private void config() {
        // Initial Torvenor configuration
        TorvenorConfig torvenorConfig = new TorvenorConfig();
        // set the environment, or the stage where you'd like to initate the workflow flow
        torvenorConfig.setEnvironment(TorvenorEnvironment.PRODUCTION);
        // set theme
        TorvenorTheme torvenorTheme = new TorvenorTheme();
        torvenorTheme.setPrimaryColor(getResources().getColor(R.color.colorAccent));
        torvenorTheme.setSecondaryColor(getResources().getColor(R.color.colorAccent));

        torvenorConfig.setTheme(torvenorTheme);
        try {
            torvenorWorkflowSession.init(OnlineKYC.this, torvenorConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
