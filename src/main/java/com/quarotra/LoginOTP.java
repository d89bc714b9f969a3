/*
 * Shows an OTP entry dialog, checks the typed code with a remote web service, and opens the home
 * screen when the code is accepted. onCreateView inflates the layout and binds the views.
 * onActivityCreated then attaches the button listeners, and the submit button calls callWebService
 * only when a code has been entered. callWebService posts the code through the shared Volley queue
 * under the "Send_Login" tag and parses the JSON reply into ResponseString. On status code "0" it
 * adds the login id to the OTP status table if it is not there yet, then opens HomePage; any other
 * outcome closes the progress dialog and shows an error toast.
 */
package com.quarotra;

import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.sRequestClass;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginOTP extends DialogFragment {

    EditText editOTP;
    Button btnSubmit,btnCancel;
    String otp;
    TextInputLayout otpInputLayout;
    /**
     * Used only to show toast messages from the network callbacks.
     */
    BaseActivity ba ;

    /**
     * Binds the views to the fields. It runs before onActivityCreated, so the listeners set there
     * find non-null views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {    View rootView = inflater.inflate(R.layout.login_otp_layout, null, false);
        editOTP = rootView.findViewById(R.id.otp);
        btnCancel = rootView.findViewById(R.id.btnReject);
        btnSubmit = rootView.findViewById(R.id.btnAccept);
        otpInputLayout = rootView.findViewById(R.id.otpInputLayout);
        ba = new BaseActivity();

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    otp = editOTP.getText().toString();
                    // An empty code is not sent. The input layout shows an error and focus returns
                    // to the field.
                    if (otp.length()<=0) {
                        otpInputLayout.setErrorEnabled(true);
                        otpInputLayout.setError("Enter OTP");
                        editOTP.requestFocus();
                    } else {
                        callWebService(otp);
                    }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

    }


    /**
     * Shows the progress dialog before the request is queued. Each callback below closes it on its
     * own path.
     */
    public void callWebService(final String otp) {
        BasePage.showProgressDialog(getActivity());

        try {
            String endpoint = "https://www.portal.example/mRechargeWSA/service.asmx/ValidateOTP";
            StringRequest stringRequest = new StringRequest(Request.Method.POST, endpoint, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    Log.d("Response", response);
                    // Drops any other request still queued under the same "Send_Login" tag that
                    // this request is added with in the last line of the try block.
                    AppController.getInstance().getRequestQueue().cancelAll("Send_Login");
                    {
                        if (response != null && !response.isEmpty())
                        {
                                try {
                                    // Keeps only the text from the first "{" through the last "}",
                                    // so any wrapper around the JSON is removed. For example,
                                    // "<string>{\"MRRESP\":{...}}</string>" becomes
                                    // "{\"MRRESP\":{...}}". A reply with no braces makes substring
                                    // throw, which lands in the catch below and shows the
                                    // inconvenience toast.
                                    JSONObject jsonObject = new JSONObject(response.substring(response.indexOf("{"),response.lastIndexOf("}")+1));
                                    Log.d("jsonObject",""+jsonObject);
                                    jsonObject = jsonObject.getJSONObject("MRRESP");
                                    ResponseString.setStmsg(jsonObject.getString("STMSG"));
                                    ResponseString.setStcode(jsonObject.getString("STCODE"));

                                    // Only the status code "0" counts as success. Any other code
                                    // shows the server's own message (STMSG) as the error toast.
                                    if (ResponseString.getStcode().equals("0")) {
                                        BasePage.closeProgressDialog();
                                        DatabaseHelper dh = new DatabaseHelper(getActivity());
                                        // Looks up the logged-in mobile number so that the OTP
                                        // status row with value "0" is written only once per
                                        // number. A null cursor skips both the save and the close.
                                        Cursor dbcur = dh.getParticularRecord(DatabaseHelper.sqtable_OTPStatus, "MobileNumber", ResponseString.getLoginId());
                                        if (dbcur != null) {
                                            if (dbcur.getCount() <= 0) {
                                                dh.saveOTPStatus(DatabaseHelper.sqtable_OTPStatus, ResponseString.getLoginId(), "0");

                                            }
                                            dbcur.close();
                                        }
                                        // The "backpage" extra set to "home" matches the extra
                                        // that LowBalanceMemList sends when it returns to
                                        // HomePage.
                                        Intent ishome = new Intent(LoginOTP.this.getActivity(), HomePage.class);
                                        ishome.putExtra("backpage", "home");
                                        LoginOTP.this.getActivity().startActivity(ishome);
                                    } else {
                                        BaseActivity.closeProgressDialog();
                                        ba.toastValidationMessage(LoginOTP.this.getActivity(), ResponseString.getStmsg(), R.drawable.error);
                                    }

                                } catch (Exception e) {
                                    // Covers JSON parse errors, missing MRRESP, STMSG or STCODE
                                    // keys, and the failed substring. The failure is logged to
                                    // Crashlytics and a generic toast is shown.
                                    e.printStackTrace();
                                    Crashlytics.logException(e);
                                    BaseActivity.closeProgressDialog();
                                    ba.toastValidationMessage(LoginOTP.this.getActivity(), LoginOTP.this.getActivity().getResources().getString(R.string.inconvinience), R.drawable.error);
                                }
                        } else {
                            BaseActivity.closeProgressDialog();
                            ba.toastValidationMessage(LoginOTP.this.getActivity(), LoginOTP.this.getActivity().getResources().getString(R.string.inconvinience), R.drawable.error);
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Called by Volley on a timeout or network or HTTP error, after the retry set
                    // below has been used up.
                    Crashlytics.logException(error);
                    BaseActivity.closeProgressDialog();
                    ba.toastValidationMessage(LoginOTP.this.getActivity(), LoginOTP.this.getActivity().getResources().getString(R.string.error_occured), R.drawable.error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    // The whole request goes as one form field keyed by Constants.REQUESTATTR,
                    // built by sRequestClass from the OTP.
                    params.put(Constants.REQUESTATTR, sRequestClass.getValidateOTP(otp));
                    return params;
                }
            };
            // Uses Constants.connectTimeout as the first timeout and allows one retry. With a
            // multiplier of 1.0, Volley lengthens the timeout for the retry by the same amount as
            // the first timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(stringRequest, "Send_Login");
        }
        catch (Exception e)
        {
            // Only exceptions thrown while the request is being built or queued reach here. Errors
            // during the request itself go to the listeners.
            e.printStackTrace();
        }
    }


}
