/*
 * Fetches a transaction report from the server with a Volley SOAP POST and turns its JSON reply
 * into a list of TrnReportStatusGeSe rows for a TrnReportCallback. The constructor stores the
 * date, operator and status filters, plus the JSON key names to read from each row. onPreExecute
 * must then be called with a method name: it resets the list, shows the progress dialog and runs
 * doInBackground, which builds the SOAP envelope and queues the request. The response listener
 * parses the reply, fills the list and passes it to the callback; failures close the dialog and
 * show an error toast instead.
 */
package com.norvalia.AsyncLib;

import android.content.Context;
import android.util.Log;

import com.norvalia.AppController;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.CommonSettingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.Constants;
import com.norvalia.InterfaceLib.TrnReportCallback;
import com.norvalia.R;
import com.norvalia.sRequestClass;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsynctaskTrnReports {
    /**
     * Each instance keeps its own tags and filters, so a second report started before the first
     * one's reply arrives leaves the first one's keys as they were.
     */
    private String envelope, membercodetag, stcode, resString = "",
            resStr,
            fdate, tdate, opratorId, statusId,
            trnnoFetch, trndateFetch, custMobFetch, amountFetch,
            trnnoTag, trndateTag, custMobTag, amountTag, statusTextFetch, statusTextTag,
            serviceIdFetch, serviceTypeFetch, oprIdFetch, id, serviceTag, serviceIdTag, serviceTypeTag, oprIdTag;
    /**
     * OprImageTag is fixed to "OPRI" rather than passed in, and edited_serviceid holds the
     * drawable name built from it for each row.
     */
    private String OprImageTag = "OPRI", OprImageFetch,
            edited_serviceid, methodName, statusmsgTag, statusmsgFetch;
    /**
     * This list is replaced by a new one on every onPreExecute call and handed to the callback.
     */
    public ArrayList<TrnReportStatusGeSe> trnreportArray;
    /**
     * Receives trnreportArray once a reply has been parsed; it is not called on any error path.
     */
    TrnReportCallback call;
    private Context context;
    /**
     * Recreated on each onPreExecute and used both to wrap the request in an envelope and to turn
     * Volley errors into a message.
     */
    BasePage ba;
    /**
     * The single-object branch fills the instance made in onPreExecute, while the array branch
     * replaces it with a new one for each row.
     */
    private TrnReportStatusGeSe reportSetterGetter;
    /**
     * jsonObject holds the whole parsed reply and object holds its MRRESP part.
     */
    JSONObject object, jsonObject;
    /**
     * Holds the raw STMSG value so its runtime type can choose between the list, single-row and
     * message branches.
     */
    Object objectType;

    /**
     * Tid through statusmsg are JSON key names looked up in each STMSG row, not values. memTag is
     * sent only with GetTransactionReport. Nothing is requested until onPreExecute is called.
     */
    public AsynctaskTrnReports(Context context, TrnReportCallback callback, String fdate,
                               String tdate, String opratorId, String statusId, String memTag,
                               String Tid, String Tdate, String CusMob, String amt, String statusText,
                               String service, String serviceId, String serviceType, String oprId,
                               String statusmsg) {
        this.context = context;
        this.fdate = fdate;
        this.tdate = tdate;
        this.opratorId = opratorId;
        this.statusId = statusId;
        this.membercodetag = memTag;
        this.trnnoTag = Tid;
        this.trndateTag = Tdate;
        this.custMobTag = CusMob;
        this.amountTag = amt;
        this.statusTextTag = statusText;
        this.serviceTag = service;
        this.call = callback;
        this.serviceIdTag = serviceId;
        this.serviceTypeTag = serviceType;
        this.oprIdTag = oprId;
        this.statusmsgTag = statusmsg;

    }

    /**
     * Runs on the caller's thread only until the request is queued; parsing happens later in the
     * Volley listener.
     */
    public void onPreExecute(String method) {
        this.methodName = method;

        ba = new BasePage();
        reportSetterGetter = new TrnReportStatusGeSe();
        // A fresh list per run means the callback gets only this run's rows.
        trnreportArray = new ArrayList<TrnReportStatusGeSe>();
        // The dialog is closed after a parsed reply, a parse failure or a Volley error.
        BasePage.showProgressDialog(context);
        doInBackground();
    }

    protected void doInBackground() {
        // Only these two names set resStr. UB_TransactionReport sends UBTRNREP with an empty
        // member value, and GetTransactionReport sends TRNREP with the member tag. Any other name
        // leaves resStr as it was.
        switch (methodName) {
            case "UB_TransactionReport":
                resStr = sRequestClass.getTransactionReport("UBTRNREP", fdate, tdate, opratorId, statusId, "");
                break;
            case "GetTransactionReport":
                resStr = sRequestClass.getTransactionReport("TRNREP", fdate, tdate, opratorId, statusId, membercodetag);
                break;
        }

        // The method name goes into the envelope too, so the operation named there matches the
        // request text.
        envelope = ba.soapRequestdata(resStr, methodName);

        try {
            // The base URL comes from shared settings, with the service endpoint appended.
            String URL = CommonSettingGeSe.getURL() + "service.asmx";

            final StringRequest trnReportrequest = new StringRequest(Request.Method.POST, URL,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("641", response);
                            // Cancels every queued request tagged TrnReport_Req, including those
                            // of other instances. Once one reply arrives, the other pending
                            // reports under this tag are not delivered.
                            AppController.getInstance().getRequestQueue().cancelAll("TrnReport_Req");
                            resString = response;
                            // An empty reply skips parsing entirely, so the dialog stays open and
                            // the callback is not run.
                            if (!resString.isEmpty()) {
                                try {

                                    // Cuts out the JSON wrapped in the SOAP text, from the first
                                    // "{" to the last "}". For example, "<r>{"MRRESP":{}}</r>"
                                    // yields {"MRRESP":{}}. With no "{", indexOf gives -1 and
                                    // substring throws, which the general catch below turns into
                                    // the error toast.
                                    jsonObject = new JSONObject(resString.substring(resString.indexOf("{"), resString.lastIndexOf("}") + 1));
                                    Log.d("jsonObject  group2", "" + jsonObject);


                                    // getJSONObject throws JSONException if MRRESP is missing or
                                    // is not an object.
                                    object = jsonObject.getJSONObject("MRRESP");
                                    String stCode = object.getString("STCODE");
                                    // STCODE is stored before any branch runs, so the callback can
                                    // read it even when the list comes back empty.
                                    ResponseString.setStcode(stCode);

                                    objectType = object.get("STMSG");

                                    // An array is treated as a list of rows whatever STCODE says.
                                    if (objectType instanceof JSONArray)
                                    {   JSONArray arr = object.getJSONArray("STMSG");

                                        for (int i = 0; i < arr.length(); i++) {
                                            final JSONObject obj = arr.getJSONObject(i);
                                            // getString throws when a key is absent. One row
                                            // missing any of these fields therefore aborts the
                                            // whole reply: no rows are delivered and the error
                                            // toast is shown.
                                            trnnoFetch = obj.getString(trnnoTag);
                                            trndateFetch = obj.getString(trndateTag);
                                            custMobFetch = obj.getString(custMobTag);
                                            amountFetch = obj.getString(amountTag);
                                            statusTextFetch = obj.getString(statusTextTag);
                                            serviceIdFetch = obj.getString(serviceIdTag);
                                            serviceTypeFetch = obj.getString(serviceTypeTag);
                                            oprIdFetch = obj.getString(oprIdTag);
                                            OprImageFetch = obj.getString(OprImageTag);
                                            statusmsgFetch = obj.getString(statusmsgTag);
                                            // The drawable name comes from the service type plus
                                            // OPRI. For example, type "2" with OPRI "15" gives
                                            // "d15", and type "3" gives "po15". An unknown type or
                                            // an empty OPRI gives "imagenotavailable".
                                            if (OprImageFetch.length() >= 1) {
                                                switch (serviceTypeFetch) {
                                                    case "1":
                                                        edited_serviceid = "pr" + OprImageFetch;
                                                        break;
                                                    case "2":
                                                        edited_serviceid = "d" + OprImageFetch;
                                                        break;
                                                    case "3":
                                                        edited_serviceid = "po" + OprImageFetch;
                                                        break;
                                                    default:
                                                        edited_serviceid = "imagenotavailable";
                                                        break;
                                                }
                                            } else {
                                                edited_serviceid = "imagenotavailable";
                                            }

                                            // getIdentifier returns 0 when no drawable has that
                                            // name, so such a row carries icon 0.
                                            int imageResource = context.getResources().getIdentifier(edited_serviceid, "drawable", context.getPackageName());

                                            // Each row needs its own object; reusing one would
                                            // make every list entry point to the same last row.
                                            reportSetterGetter = new TrnReportStatusGeSe();

                                            reportSetterGetter.setTrnNo(trnnoFetch);
                                            reportSetterGetter.setTrnDate(trndateFetch);
                                            reportSetterGetter.setCustomerMob(custMobFetch);
                                            reportSetterGetter.setAmount(amountFetch);
                                            reportSetterGetter.setStatusText(statusTextFetch);
                                            reportSetterGetter.setIcon(imageResource);
                                            // These fields are read with fixed key names straight
                                            // from the row, not through the tags given to the
                                            // constructor.
                                            reportSetterGetter.setOPRI(obj.getString("OPRI"));
                                            reportSetterGetter.setOPRID(obj.getString("OPRID"));
                                            reportSetterGetter.setService(obj.getString(serviceTag));
                                            reportSetterGetter.setFirmname(obj.getString("FIRMNAME"));
                                            reportSetterGetter.setServiceType(obj.getString("SERVICETYPE"));
                                            reportSetterGetter.setRTDiscountP(obj.getString("RTDP"));
                                            reportSetterGetter.setRTDiscountR(obj.getString("RTDR"));
                                            reportSetterGetter.setServiceId(obj.getString("SERVICEID"));
                                            reportSetterGetter.setStatusMsg(statusmsgFetch);



                                            // Adds the entry to the report list
                                            trnreportArray.add(reportSetterGetter);
                                        }
                                    }
                                    else if(objectType instanceof JSONObject){
                                        // A single-object STMSG becomes a row only when STCODE is
                                        // "0"; any other code leaves the list empty, but it is
                                        // still passed to the callback.
                                        if (stCode.equals("0")) {
                                        JSONObject obj = object.getJSONObject("STMSG");

                                        trnnoFetch = obj.getString(trnnoTag);
                                        trndateFetch = obj.getString(trndateTag);
                                        custMobFetch = obj.getString(custMobTag);
                                        amountFetch = obj.getString(amountTag);
                                        statusTextFetch = obj.getString(statusTextTag);
                                        serviceIdFetch = obj.getString(serviceIdTag);
                                        serviceTypeFetch = obj.getString(serviceTypeTag);
                                        oprIdFetch = obj.getString(oprIdTag);
                                        OprImageFetch = obj.getString(OprImageTag);
                                        statusmsgFetch = obj.getString(statusmsgTag);

                                        if (OprImageFetch.length() >= 1) {
                                            switch (serviceTypeFetch) {
                                                case "1":
                                                    edited_serviceid = "pr" + OprImageFetch;
                                                    break;
                                                case "2":
                                                    edited_serviceid = "d" + OprImageFetch;
                                                    break;
                                                case "3":
                                                    edited_serviceid = "po" + OprImageFetch;
                                                    break;
                                                default:
                                                    edited_serviceid = "imagenotavailable";
                                                    break;
                                            }
                                        } else {
                                            edited_serviceid = "imagenotavailable";
                                        }

                                        int imageResource = context.getResources().getIdentifier(edited_serviceid, "drawable", context.getPackageName());

                                        // Fills the object created in onPreExecute, which is safe
                                        // here because at most one row is added in this branch.
                                        reportSetterGetter.setTrnNo(trnnoFetch);
                                        reportSetterGetter.setTrnDate(trndateFetch);
                                        reportSetterGetter.setCustomerMob(custMobFetch);
                                        reportSetterGetter.setAmount(amountFetch);
                                        reportSetterGetter.setStatusText(statusTextFetch);
                                        reportSetterGetter.setIcon(imageResource);
                                        reportSetterGetter.setService(obj.getString(serviceTag));
                                        reportSetterGetter.setOPRI(obj.getString("OPRI"));
                                        reportSetterGetter.setFirmname(obj.getString("FIRMNAME"));
                                        reportSetterGetter.setServiceType(obj.getString("SERVICETYPE"));
                                        reportSetterGetter.setRTDiscountP(obj.getString("RTDP"));
                                        reportSetterGetter.setRTDiscountR(obj.getString("RTDR"));
                                        reportSetterGetter.setOPRID(obj.getString("OPRID"));
                                        reportSetterGetter.setServiceId(obj.getString("SERVICEID"));
                                        reportSetterGetter.setStatusMsg(statusmsgFetch);

                                        // Adds the entry to the report list
                                        trnreportArray.add(reportSetterGetter);

                                    }
                                    }
                                    else
                                    {

                                        // An STMSG that is neither an array nor an object, such as
                                        // plain text, is stored as the status message, and the
                                        // callback gets an empty list.
                                        ResponseString.setStmsg(object.getString("STMSG"));
                                    }

                                    // Every parsed path reaches this point, so the callback runs
                                    // even with zero rows.
                                    BasePage.closeProgressDialog();
                                    call.run(trnreportArray);

                                } catch (JSONException e) {
                                    // A malformed reply or a missing key ends here: the error is
                                    // logged, the dialog is closed and the "641" toast is shown,
                                    // and the callback is skipped.
                                    e.printStackTrace();
                                    Crashlytics.logException(e);
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(context,
                                            "641" + "  " + context.getResources().getString(R.string.error_occured),
                                            R.drawable.error);
                                } catch (Exception e) {
                                    // Catches the other failures inside parsing, such as the
                                    // substring error when the reply holds no braces.
                                    Crashlytics.logException(e);
                                    e.printStackTrace();
                                    BasePage.closeProgressDialog();
                                    BasePage.toastValidationMessage(context,
                                            "641" + "  " + context.getResources().getString(R.string.error_occured),
                                            R.drawable.error);
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Runs when Volley gives up on the request after its retries; the dialog is
                    // closed and the message built by ErrorChecking is shown.
                    VolleyLog.d("641", "Error: " + error.getMessage());
                    Crashlytics.logException(error);
                    BasePage.closeProgressDialog();
                    String ErrorMsg = ba.ErrorChecking(context, "641", error);
                    BasePage.toastValidationMessage(context, ErrorMsg, R.drawable.error);
                }
            }) {

                @Override
                public byte[] getBody() throws AuthFailureError {
                    // Sends the prepared envelope as the POST body, encoded with the platform
                    // default charset.
                    return envelope.getBytes();
                }

                @Override
                public String getBodyContentType() {
                    // application/soap+xml is the SOAP 1.2 content type, which matches the
                    // envelope being sent.
                    return "application/soap+xml";
                }
            };
            // Adding request to request queue
            int socketTimeout = Constants.connectTimeout;
            // Each attempt waits up to Constants.connectTimeout, and Volley's default retry count
            // and backoff multiplier apply.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            trnReportrequest.setRetryPolicy(policy);

            // The tag must match the one passed to cancelAll in onResponse.
            AppController.getInstance().addToRequestQueue(trnReportrequest, "TrnReport_Req");
        } catch (Exception e) {
            // Covers only building and queuing the request. Failures here are logged without a
            // toast or callback, and the dialog opened in onPreExecute is not closed here.
            e.printStackTrace();
            Crashlytics.logException(e);
        }

    }
}
