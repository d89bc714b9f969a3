/*
 * Sends a request string to the server as a SOAP 1.2 POST through the app's Volley queue and turns
 * the reply into the MRRESP JSON object. Before the listener runs, STCODE and any plain STMSG are
 * stored in ResponseString, which the tasks read to decide success; rows flattens STMSG for their
 * loops. Parse failures, exceptions thrown by the listener and network errors are all logged,
 * close the progress dialog and show a toast.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;
import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SOAP call the tasks of this package share, made as AsynctaskTrnReports makes its own: the MRREQ
 * request goes to service.asmx as the operation methodName; the reply's MRRESP, with its STCODE kept in
 * ResponseString, goes to the listener. A failure closes the progress dialog and shows a message.
 */
public class ServiceCall {
    public interface Listener {
        void onReply(JSONObject mrresp) throws Exception;
    }

    /** STMSG's rows: an array's objects, or the one object. */
    public static JSONObject[] rows(JSONObject mrresp) throws Exception {
        // get throws when MRRESP has no STMSG. Example: an array of three objects gives three
        // rows, one object gives one, and a plain string such as an error text gives none.
        Object stmsg = mrresp.get("STMSG");
        if (stmsg instanceof JSONArray) {
            JSONObject[] rows = new JSONObject[((JSONArray) stmsg).length()];
            for (int i = 0; i < rows.length; i++) {
                rows[i] = ((JSONArray) stmsg).getJSONObject(i);
            }
            return rows;
        }
        return stmsg instanceof JSONObject ? new JSONObject[]{(JSONObject) stmsg} : new JSONObject[0];
    }

    public static void post(final Context context, final String methodName, String mrreq, final Listener listener) {
        post(context, "service.asmx", methodName, mrreq, listener);
    }

    /** The same call to another of the server's services, such as AppService.asmx. */
    public static void post(final Context context, String service, final String methodName, String mrreq, final Listener listener) {
        final BasePage ba = new BasePage();
        final String envelope = ba.soapRequestdata(mrreq, methodName);
        StringRequest request = new StringRequest(Request.Method.POST, CommonSettingGeSe.getURL() + service,
                response -> {
                    try {
                        // The JSON sits inside the SOAP reply's XML, so it is cut from the first {
                        // to the last }; a reply with no brace makes substring throw, which lands
                        // in the catch below.
                        JSONObject resp = new JSONObject(response.substring(response.indexOf("{"),
                                response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                        ResponseString.setStcode(resp.getString("STCODE"));
                        Object stmsg = resp.get("STMSG");
                        // Only a scalar STMSG is stored as the message; when it holds rows,
                        // ResponseString keeps the message set by an earlier reply.
                        if (!(stmsg instanceof JSONArray) && !(stmsg instanceof JSONObject)) {
                            ResponseString.setStmsg(String.valueOf(stmsg));
                        }
                        listener.onReply(resp);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        BasePage.closeProgressDialog();
                        BasePage.toastValidationMessage(context, methodName + "  "
                                + context.getResources().getString(R.string.error_occured), R.drawable.error);
                    }
                }, error -> {
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(context, ba.ErrorChecking(context, methodName, error), R.drawable.error);
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The envelope in the platform's default charset, UTF-8 on Android.
                return envelope.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/soap+xml";
            }
        };
        // Zero retries: a request is sent once and fails after Constants.connectTimeout
        // milliseconds.
        request.setRetryPolicy(new DefaultRetryPolicy(Constants.connectTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tagged with the operation name, so requests can be cancelled by that name through the
        // queue.
        AppController.getInstance().addToRequestQueue(request, methodName);
    }
}
