/*
 * Signs the user in and routes them onward. login checks the fields and the connection, then hands
 * the credentials to LoginLib. Its callback resets session-wide state held in BaseActivity and
 * Constants and stores or clears the remembered credentials. It then either shows the OTP dialog
 * or opens HomePage. onCreate reads the remembered id and password back from SessionManage.
 * forgotPassword builds its own Volley POST and parses the raw response body itself.
 */
package com.quarotra;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.norvalia.AppController;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.LoginLib;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.ForgotpwdBinding;
import com.quarotra.databinding.LoginBinding;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher: signs the user in through LoginLib, asks for the OTP when the server wants one for a login
 * not yet validated on this device, then opens the home screen. Also the forgot-password request.
 */
public class Login extends BaseActivity {
    /**
     * Keys for the remembered login id and password in SessionManage. An empty stored id means
     * remember-me was off at the last successful login.
     */
    private static final String PREF_REMEMBER_ID = "RememberLoginId";
    private static final String PREF_REMEMBER_PWD = "RememberPassword";
    private LoginBinding binding;
    private SessionManage session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        session = new SessionManage(this);
        binding.tvVersion.setText("Version: " + CommonSettingGeSe.getVersion());
        binding.username.setText(session.getStringper(PREF_REMEMBER_ID));
        binding.password.setText(session.getStringper(PREF_REMEMBER_PWD));
        // The checkbox starts checked only if an id was remembered last time.
        binding.chkRem.setChecked(!session.getStringper(PREF_REMEMBER_ID).isEmpty());
        binding.btn.setOnClickListener(v -> login());
        binding.forgotPassword.setOnClickListener(v -> forgotPassword());
        binding.txtWhatsapp.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://wa.me/" + getResources().getString(R.string.support_whatsapp)))));
    }

    private void login() {
        final String user = binding.username.getText().toString().trim();
        final String pwd = binding.password.getText().toString().trim();
        if (user.isEmpty()) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterusername), R.drawable.error);
            binding.username.requestFocus();
            return;
        }
        if (pwd.isEmpty()) {
            toastValidationMessage(this, getResources().getString(R.string.plsenterpassword), R.drawable.error);
            binding.password.requestFocus();
            return;
        }
        if (!isInternetConnected(this)) {
            toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
            return;
        }
        // The callback receives the status code. On anything but 0, the server's message is
        // toasted and the user stays on this screen.
        new LoginLib(this).callData("Login", "Login", user, pwd, sRequestClass.getLogin(user, pwd), stcode -> {
            closeProgressDialog();
            if (!stcode.equals("0")) {
                toastValidationMessage(Login.this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // A new session: its menu, startup loads and banners are its own.
            Constants.finalArray = null;
            required = true;
            required1 = true;
            newsInfo = "";
            ResponseString.setBannerImagesGeSe(null);
            // With remember-me unchecked, empty strings are written, which clears credentials
            // saved by an earlier login.
            session.setString(PREF_REMEMBER_ID, binding.chkRem.isChecked() ? user : "");
            session.setString(PREF_REMEMBER_PWD, binding.chkRem.isChecked() ? pwd : "");
            // The OTP dialog is shown only when the server's OTP status is 1 and this login id has
            // no row in the local OTP table. Otherwise HomePage opens and this activity finishes,
            // so Back does not return to the login form.
            if (ResponseString.getOTPStatus() == 1 && !otpValidated(user)) {
                new LoginOTP().show(getFragmentManager(), "otp");
            } else {
                Intent intent = new Intent(Login.this, HomePage.class);
                intent.putExtra("backpage", "home");
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Looks the login id up in the MobileNumber column of the OTP status table. Any matching row
     * counts as validated, and the cursor is closed before the result is returned.
     */
    private boolean otpValidated(String loginId) {
        Cursor c = new DatabaseHelper(this).getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", loginId);
        boolean found = c.getCount() > 0;
        c.close();
        return found;
    }

    /** The forgot-password dialog: the server sends the password to the member's mobile when all three match. */
    private void forgotPassword() {
        final Dialog dialog = new Dialog(this);
        final ForgotpwdBinding fp = ForgotpwdBinding.inflate(getLayoutInflater());
        dialog.setContentView(fp.getRoot());
        fp.btnForgot.setOnClickListener(v -> {
            String mobile = fp.mobileno.getText().toString().trim();
            // Only the mobile number's length is checked, and it must be ten characters. Email and
            // SMS pin are sent trimmed but unchecked.
            if (mobile.length() != 10) {
                fp.forgotMobileno.setError(getResources().getString(R.string.plsentermobno));
                return;
            }
            final String req = sRequestClass.getForgotPassword(mobile, fp.email.getText().toString().trim(),
                    fp.smspin.getText().toString().trim());
            showProgressDialog(this);
            StringRequest request = new StringRequest(Request.Method.POST, CommonSettingGeSe.getURL() + "service.asmx/ForgotPassword",
                    response -> {
                        closeProgressDialog();
                        try {
                            // The JSON object is cut from the first { to the last } of the body,
                            // so any text around it is ignored. If a brace is missing, substring
                            // throws and the catch shows the generic message.
                            JSONObject resp = new JSONObject(response.substring(response.indexOf("{"),
                                    response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                            toastValidationMessage(this, resp.getString("STMSG"),
                                    resp.getString("STCODE").equals("0") ? R.drawable.success : R.drawable.error);
                            // The dialog stays open on failure so the user can correct the fields
                            // and try again.
                            if (resp.getString("STCODE").equals("0")) {
                                dialog.dismiss();
                            }
                        } catch (Exception e) {
                            toastValidationMessage(this, getResources().getString(R.string.inconvinience), R.drawable.error);
                        }
                    }, error -> {
                        closeProgressDialog();
                        toastValidationMessage(this, ErrorChecking(this, "ForgotPassword", error), R.drawable.error);
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put(Constants.REQUESTATTR, req);
                    return params;
                }
            };
            // No retries are made and the backoff multiplier is 1, so a request that times out
            // after Constants.connectTimeout goes straight to the error handler.
            request.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 0, 1.0f));
            AppController.getInstance().addToRequestQueue(request, "ForgotPassword");
        });
        dialog.show();
    }
}
