/*
 * The RD service answers in two activity results that must come in order. onRDServiceInfoResponse
 * reads the INFO reply's device status and, if the device is ready, starts the CAPTURE activity
 * with PidOptions chosen by the device spinner. onRDServiceCaptureResponse then checks the PID XML
 * that CAPTURE returns, using XmlUtils. spinnerfingerStatus and the tick views may be null, and
 * every use checks for that.
 */
package com.solritra.nppmoneytransfer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.core.util.Pair;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.solritra.nppmoneytransfer.utils.XmlUtils;

import java.io.UnsupportedEncodingException;

/**
 * Base of the NPP money-transfer screens. It answers the RD service for the screens that capture a
 * fingerprint (the sender's e-KYC in NPPMTSend, the account check in NPPAddRecipient): the INFO reply
 * starts the CAPTURE, and the capture's PID data is kept in NPRDCI with its done tick.
 */
public class NPPBasePage extends BasePage {
    /**
     * NPRD_SERVICE_CAPTURE is the request code the capture is started with, so its result comes
     * back under 7000.
     */
    int NPRD_SERVICE_INFO = 7006, NPRD_SERVICE_CAPTURE = 7000;
    String NPRD_SERVICE_PACKAGE = "";
    /**
     * NPRDCI holds the last capture result as Base64 of the capture XML, or "" when there is none
     * or the capture failed.
     */
    String NPRDCI = "", Fingerwadhvalue = "18f4CEiXeXcfGXvgWA/blxD+w2pw7hfQPY45JMytkPw=";
    /**
     * Cleared together with NPRDCI whenever a capture fails, so no earlier capture is left beside
     * a failed one.
     */
    String faceBase64 = "";
    /** The RD device chosen (RDserviceType): options 1 and 3 take other PidOptions than the rest. */
    Spinner spinnerfingerStatus;
    /**
     * ivDoneFinger is shown only after a capture with errCode 0. Both ticks are hidden after any
     * failed or unreadable capture.
     */
    ImageView ivDoneFinger, ivDoneFace;

    public NPPBasePage() {
        super();
    }

    /** Fetches the location for a capture, where the screen has a way to. */
    void getlocation() {
    }

    /**
     * Has three outcomes: a NOTREADY status only shows a toast, any other non-empty
     * RD_SERVICE_INFO starts the capture, and an empty one shows a generic error.
     */
    void onRDServiceInfoResponse(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            String customOptions = "";
            Log.i("", "onRDServiceInfoResponse: Device Info: \n" +
                     "Device = " + extras.getString("DEVICE_INFO", "") + "\n" +
                     "RDService = " + extras.getString("RD_SERVICE_INFO", ""));

            // NOTREADY is tested first, so a device reporting it never reaches the capture.
            if (extras.getString("RD_SERVICE_INFO", "") != null && extras.getString("RD_SERVICE_INFO", "").contains("NOTREADY")) {
                BasePage.toastValidationMessage(this, "YOUR DEVICE IS NOT CONNECTED.or Other error Display", R.drawable.error);
            } else if (extras.getString("RD_SERVICE_INFO", "") != null && !extras.getString("RD_SERVICE_INFO", "").isEmpty()) {
                try {
                    Intent captureIntent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                    captureIntent.setPackage(NPRD_SERVICE_PACKAGE);
                    getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

                    // device specific options sent by the RD service
                    try {
                        String deviceInfo = extras.getString("DEVICE_INFO", "");
                        if (deviceInfo.contains("<additional_info>")) {
                            // 17 is the length of "<additional_info>". For DEVICE_INFO
                            // "...<additional_info><Param/></additional_info>" this gives
                            // "<Param/>", which goes inside CustOpts.
                            customOptions = deviceInfo.substring(deviceInfo.indexOf("<additional_info>") + 17);
                            customOptions = customOptions.substring(0, customOptions.indexOf("</additional_info>"));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    String combinedPIDORPv2RBSELECT = "";
                    // Devices 1 and 3 get fType 0, env PP and no CustOpts. Every other choice,
                    // including no spinner, gets fType 2, env P and the device's own options.
                    if (spinnerfingerStatus != null && (spinnerfingerStatus.getSelectedItemPosition() == 1||spinnerfingerStatus.getSelectedItemPosition() == 3) ) {
                        combinedPIDORPv2RBSELECT= "<PidOptions ver=\"1.0\">'+'<Opts fCount=\"1\" fType=\"0\" iCount=\"0\" iType=\"0\" pCount=\"0\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\""+ Fingerwadhvalue+"\" posh=\"UNKNOWN\" env=\"PP\"/></PidOptions>";
                         } else {
                        combinedPIDORPv2RBSELECT = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" wadh=\""+ Fingerwadhvalue+"\" posh=\"UNKNOWN\" env=\"P\" /><CustOpts>"+customOptions+"</CustOpts></PidOptions>";

                    }

                        try {
                            captureIntent.putExtra("PID_OPTIONS", combinedPIDORPv2RBSELECT);
                            captureIntent.setPackage(NPRD_SERVICE_PACKAGE);
                            // If no activity handles the capture intent, the "Device not found"
                            // toast is shown instead.
                            startActivityForResult(captureIntent, NPRD_SERVICE_CAPTURE);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                             BasePage.toastValidationMessage(this, "Device not found", R.drawable.error);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BasePage.toastValidationMessage(this, "Other error Display", R.drawable.error);
            }
        }
    }

    /**
     * NPRDCI first holds the raw PID XML, is checked through its Resp element, and on success is
     * replaced by its Base64.
     */
    void onRDServiceCaptureResponse(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
             NPRDCI = extras.getString("PID_DATA", "");
            if (NPRDCI.isEmpty()) {
                BasePage.toastValidationMessage(this, "Empty data capture , please try again", R.drawable.error);
            } else {
                Pair<String, String> pair = XmlUtils.getErrorDetails(NPRDCI);
                if (pair != null) {
                    String error_code = pair.first;
                    String error_message = pair.second;

                    // Putting the constant first makes a missing errCode attribute (null) count as
                    // a failure.
                    if ("0".equals(error_code)) {
 
                        byte[] bytes = null;

                        // fetch the location if it is not known yet
                        if (ResponseString.getLatitude().equals("") || ResponseString.getLongitude().equals("")) {
                            getlocation();
                        }

                        try {
                            bytes = NPRDCI.getBytes("UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // NO_WRAP gives one line with no newlines. For example, the XML "<a/>"
                        // becomes "PGEvPg==".
                        NPRDCI = Base64.encodeToString(bytes, Base64.NO_WRAP);

                        if (!NPRDCI.isEmpty()) {
                            if (ivDoneFinger != null) {
                                ivDoneFinger.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        // On a device error both captures are cleared and the RD service's errInfo
                        // is shown.
                        if (ivDoneFace != null) {
                            ivDoneFace.setVisibility(View.GONE);
                        }

                        if (ivDoneFinger != null) {
                            ivDoneFinger.setVisibility(View.GONE);
                        }

                        faceBase64 = "";
                        NPRDCI = "";

                         BasePage.toastValidationMessage(this, error_message, R.drawable.error);
                    }
                }else
                {
                // A null pair means the XML could not be parsed or had no Resp element.
                if (ivDoneFace != null) {
                    ivDoneFace.setVisibility(View.GONE);
                }

                if (ivDoneFinger != null) {
                    ivDoneFinger.setVisibility(View.GONE);
                }

                faceBase64 = "";
                NPRDCI = "";
                BasePage.toastValidationMessage(this, "Failed to parse XML Data", R.drawable.error);
            }
            }
        }
    }
}
