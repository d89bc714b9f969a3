/*
 * Runs a customer cash-withdrawal or balance-enquiry flow and a member onboarding flow, each as a
 * round trip between a SOAP web service and an external activity. For a transaction, the submit
 * tap posts a parameters request. setnatmrespons stores the returned reference and keys in refno,
 * parentkey and apiid, setParamaters launches Hostnew under hostRequestCode, and onActivityResult
 * sends Hostnew's result back through GetTransactionResponese. Onboarding has the same shape:
 * GetMemberOnboardpera fetches keys, HostActivity is started with request code 999, and
 * onmerchantonboardResponse reports the outcome through UpdateMemberOnboard. Both taps first read
 * a location through getLocation_2 while ResponseString holds no latitude, longitude or accuracy,
 * and onLocationChanged keeps those values current. The launch extras copied into requestpera and
 * the reply copied into respera are posted back, so the service receives both sides of each
 * exchange.
 */
package com.quarotra

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.norvalia.BeansLib.ResponseString
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.dmgdesignuk.locationutils.easylocationutility.EasyLocationUtility
import com.finopaytech.finosdk.helpers.FinoApplication
import com.google.android.material.textfield.TextInputLayout
import com.paysprint.onboardinglib.activities.HostActivity
import com.service.finopayment.Hostnew
import com.somesh.permissionmadeeasy.helper.PermissionHelper

import org.json.JSONObject

/**
 * Implements LocationListener itself so getLocation_2 can pass this activity to
 * requestLocationUpdates and onDestroy can unregister the same object.
 */
class Psmatm : BaseActivity(), LocationListener {

    var btnSubmit: Button? = null
    var edtremarks: EditText? = null
    var apiid: String? = null
    var parentkey: String? = null
    var backarrow: ImageView? = null
    var txtAmount: EditText? = null
    var edtmobno: EditText? = null
    var radiogroup: RadioGroup? = null
    var rbcash: RadioButton? = null
    var rbbal: RadioButton? = null
    var tv_memberonboard: TextView? = null
    /**
     * Request code for Hostnew. onActivityResult forwards results under this code only when they
     * are RESULT_OK, while code 999 routes onboarding results.
     */
    var hostRequestCode = 9991
    /**
     * Transaction code sent as MT. "14" goes with the cash radio button, ATMCW and the typed
     * amount; "13" goes with the balance button, ATMBE and a fixed amount of "0". It starts at
     * "14", so the amount check on submit applies until balance is chosen.
     */
    var trntype: String? = "14"
    var txt_edt_amt: TextInputLayout? = null
    var typeput: String = ""
    /**
     * JSON copy of the extras last sent to HostActivity or Hostnew, later posted as REQUEST or
     * REQ. Whichever flow launched last overwrites it, so each update sends the request of the
     * most recent launch.
     */
    var requestpera: String? = ""
    /**
     * JSON copy of Hostnew's result extras, sent as RES by GetTransactionResponese. It is not
     * reset, so a result without data sends whatever it held before.
     */
    var respera: String? = ""
    /**
     * Set from REFNO by the onboarding reply and from REQID by the parameters reply. If neither
     * has run, refno.toString() yields the text "null", and that text is what gets encoded into
     * REFNO.
     */
    var refno: String? = null
    var locationUtility: EasyLocationUtility? = null
    var PERMISSIONS: Array<String>? = null
    var permissionHelper: PermissionHelper? = null

    var isGPSEnabled = false
    var isNetworkEnabled = false
    var canGetLocation = false

    /**
     * Last fix read in getLocation_2. While it is non-null, later calls skip registering for GPS
     * updates.
     */
    var location: Location? = null
    var latitude = 0.0
    var longitude = 0.0
    /**
     * Accuracy radius in metres, taken from Location.accuracy (a Float) and widened to Double.
     */
    var accurcy = 0.0

    private val MIN_DISTANCE_CHANGE_FOR_UPDATES: Float = 10f // 10 meters

    /**
     * Passed with the 10 m minimum distance to both requestLocationUpdates calls: 1000L × 60 =
     * 60,000 ms between updates.
     */
    private val MIN_TIME_BW_UPDATES = 1000L * 60 // 1 minute

    /**
     * Stays null until getLocation_2 runs, so the safe call in onDestroy skips removeUpdates when
     * no update was ever requested.
     */
    protected var locationManager: LocationManager? = null



    /**
     * Binds the views, asks for location permissions and installs the radio, onboarding and submit
     * listeners. No request reaches the service until one of the taps.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paysprint)
        Updatetollfrg(resources.getString(R.string.matm))

        backarrow = findViewById(R.id.back)

        backarrow!!.setOnClickListener { onBackPressed() }
        txtAmount = findViewById(R.id.edt_amt)
        txt_edt_amt = findViewById(R.id.txt_edt_amt)

        tv_memberonboard = findViewById(R.id.tv_memberonboard)

        btnSubmit = findViewById(R.id.btn_submint)
        edtmobno = findViewById(R.id.edt_mob)
        edtremarks = findViewById(R.id.edt_remarks)
        radiogroup = findViewById(R.id.radiogroup)
        rbcash = findViewById(R.id.rb_cash)
        rbbal = findViewById(R.id.rb_bal)

        // Asks at start for the same location permissions that both tap handlers check again
        // before reading a location.
        isStoragePermissionGranted()


        // Both radio buttons are tested on every change, so the selected one sets trntype and the
        // amount field's visibility. Choosing balance writes "0" into the hidden amount, and the
        // AMT element then carries that "0".
        radiogroup!!.setOnCheckedChangeListener { _, _ ->

            if (rbcash!!.isChecked) {
                rbcash!!.setTextColor(Color.parseColor("#0D47A1"));
                rbbal!!.setTextColor(Color.BLACK)
                trntype = "14"
                txtAmount!!.visibility = View.VISIBLE
                txt_edt_amt!!.visibility = View.VISIBLE
            }
            if (rbbal!!.isChecked) {
                rbbal!!.setTextColor(Color.parseColor("#0D47A1"));
                rbcash!!.setTextColor(Color.BLACK)
                trntype = "13"
                txtAmount!!.setText("0")
                txtAmount!!.visibility = View.GONE
                txt_edt_amt!!.visibility = View.GONE
            }
        }

        // A location is read only while ResponseString has empty longitude, latitude and accuracy;
        // once any of them is non-empty, the tap goes straight to onboarding. Without permission
        // the tap only requests it under code 1. getLocation_2 records a fix and starts nothing,
        // so onboarding begins on a later tap.
        tv_memberonboard!!.setOnClickListener {
            if (ResponseString.getLongitude()
                    .isEmpty() && ResponseString.getLatitude().isEmpty() && ResponseString.getAccurcy().isEmpty())
                if (!hasPermissions(
                        this@Psmatm,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 1
                    )
                } else
                    getLocation_2()
            else
                GetMemberOnboardpera()
        }

        // Uses the same location gate as the onboarding tap, and only then validates the form.
        btnSubmit!!.setOnClickListener {

            if (ResponseString.getLongitude()
                    .isEmpty() && ResponseString.getLatitude().isEmpty() && ResponseString.getAccurcy().isEmpty())
                if (!hasPermissions(
                        this@Psmatm,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ), 1
                    )
                } else
                    getLocation_2()
            else {

                // An amount is required only for cash withdrawal; balance mode has already filled
                // the field with "0".
                if (trntype == "14" && (txtAmount!!.text.toString() == "")) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.plsenteramnt),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                // The customer mobile is required in both modes, though its format is not checked.
                if ((edtmobno!!.text.isEmpty())) {
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.plsentercustmobileno),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                // Builds the PSMP parameters request. The agent mobile and password are trimmed of
                // every char ≤ ' ' (spaces and control characters). The typed fields go through
                // htmlEncode so that &, < or > cannot break the XML; for example, "5&0" is sent as
                // "5&amp;0".
                val mRequest = "<MRREQ>" +
                        "<REQTYPE>PSMP</REQTYPE>" +
                        "<MOBILENO>${ResponseString.getMobno().trim { it <= ' ' }}</MOBILENO>" +
                        "<SMSPWD>${ResponseString.getSmspwd().trim { it <= ' ' }}</SMSPWD>" +
                        "<MT>$trntype</MT>" +
                        "<CUMOBNO>${TextUtils.htmlEncode(edtmobno!!.text.toString())}</CUMOBNO>" +
                        "<AMT>${TextUtils.htmlEncode(txtAmount!!.text.toString())}</AMT>" +
                        "</MRREQ>"

                // soapRequestdata receives the XML together with the operation name, which is also
                // used as the request tag below.
                val request: String = soapRequestdata(mRequest, "PSMATM_Parameters")

                // The post is asynchronous, and the listener runs when the service answers or the
                // call fails.
                AndroidNetworking.post("https://www.portal.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml")
                    .addByteBody(
                        request.toByteArray()
                    )
                    .setTag("PSMATM_Parameters")
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(response: String) {

                            // An empty body is ignored and shows nothing.
                            if (!response.isEmpty()) {
                                try {

                                    // The JSON sits inside the SOAP reply, so the text from the
                                    // first { to the last } inclusive is cut out; for
                                    // <r>{"MRRESP":{"STCODE":0}}</r> that gives
                                    // {"MRRESP":{"STCODE":0}}. A body without braces makes
                                    // substring throw, which lands in the catch with the generic
                                    // error.
                                    var json: String = response.substring(
                                        response.indexOf("{"),
                                        response.lastIndexOf("}") + 1
                                    )

                                    val obj: JSONObject = JSONObject(json)
                                    val msgObj: JSONObject = obj.getJSONObject("MRRESP")

                                    // On STCODE 0 this stores the keys and launches Hostnew.
                                    setnatmrespons(msgObj)

                                    closeProgressDialog()
                                } catch (e: Exception) {
                                    closeProgressDialog()
                                    e.printStackTrace()
                                    toastValidationMessage(
                                        this@Psmatm,
                                        resources.getString(R.string.error_occured),
                                        R.drawable.error
                                    )
                                }
                            }
                        }

                        override fun onError(error: ANError) {
                            // Logs only errors carrying a non-zero code. Every error still closes
                            // the dialog and shows the generic message.
                            if (error.errorCode != 0) {
                                Log.d(
                                    "Sample",
                                    error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail
                                )
                            }
                            closeProgressDialog()
                            toastValidationMessage(
                                this@Psmatm,
                                resources.getString(R.string.error_occured),
                                R.drawable.error
                            )
                        }
                    })

            }
        }
    }


    /**
     * Requests onboarding keys with PSAMO. Without a connection it returns before the progress
     * dialog is shown, so no dialog is left open.
     */
    private fun GetMemberOnboardpera() {
        if (!isInternetConnected(this@Psmatm)) {
            toastValidationMessage(
                this@Psmatm,
                resources.getString(R.string.checkinternet),
                R.drawable.error
            )
            return
        }
        // The listener branches below close this dialog after parsing or on error.
        showProgressDialog(this@Psmatm)

        val mRequest = "<MRREQ>" +
                "<REQTYPE>PSAMO</REQTYPE>" +
                "<MOBILENO>${ResponseString.getMobno().trim { it <= ' ' }}</MOBILENO>" +
                "<SMSPWD>${ResponseString.getSmspwd().trim { it <= ' ' }}</SMSPWD>" +
                "</MRREQ>"

        val request: String = soapRequestdata(mRequest, "PSAadharpay_MemberOnboard")

        AndroidNetworking.post("https://www.portal.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(
                request.toByteArray()
            )
            .setTag("PSAadharpay_MemberOnboard")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {

                    if (!response.isEmpty()) {
                        try {

                            var json: String = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )

                            val obj: JSONObject = JSONObject(json)
                            val msgObj: JSONObject = obj.getJSONObject("MRRESP")

                            // On success this starts HostActivity and records what was sent to it.
                            setGetMemberOnboardperaResponse(msgObj)

                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@Psmatm,
                                resources.getString(R.string.error_occured),
                                R.drawable.error
                            )
                        }
                    }
                }

                override fun onError(error: ANError) {
                    if (error.errorCode != 0) {
                        Log.d(
                            "Sample",
                            error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@Psmatm,
                        resources.getString(R.string.error_occured),
                        R.drawable.error
                    )
                }
            })
    }

    /**
     * On STCODE 0, STMSG is an object holding REFNO, PID and JWTKEY. The method keeps REFNO in
     * refno, launches HostActivity under 999 and saves the extras into requestpera for
     * UpdateMemberOnboard. STMSG is also read as a string, which works whether it holds an object
     * or plain text, and on a non-zero code that text is shown.
     */
    private fun setGetMemberOnboardperaResponse(`object`: JSONObject) {
        try {
            val status = `object`.getInt("STCODE")
            val msg = `object`.getString("STMSG")
            if (status == 0) {
                val obj: JSONObject = `object`.getJSONObject("STMSG")
                refno = obj.getString("REFNO")

                val intent = Intent(applicationContext, HostActivity::class.java)
                // PID and JWTKEY from the reply go straight into the launch extras; the member
                // code, mobile, location, firm and email come from ResponseString.
                intent.putExtra("pId", obj.getString("PID"));
                intent.putExtra("pApiKey", obj.getString("JWTKEY"));
                intent.putExtra("mCode", ResponseString.getMemberCode());

                intent.putExtra("mobile", ResponseString.getMobno());
                intent.putExtra("lat", ResponseString.getLatitude());
                intent.putExtra("lng", ResponseString.getLongitude());

                intent.putExtra("firm", ResponseString.getFirm());
                intent.putExtra("email", ResponseString.getCUemail());
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                // The result returns to onActivityResult under 999 whatever its result code.
                startActivityForResult(intent, 999);

                // Every extra is copied into a JSON object so UpdateMemberOnboard can send it as
                // REQUEST. A value that JSONObject.put rejects shows an error and is left out,
                // while the remaining keys are still copied.
                val bundle: Bundle
                // Get bundle object from intent.
                bundle = intent.getExtras()!!

                // Convert bundle to json object.
                val jsonObject = JSONObject()
                for (key in bundle.keySet()) {
                    try {
                        jsonObject.put(key, bundle.get(key))
                    } catch (e: Exception) {
                        toastValidationMessage(
                            this,
                            "Data Passing Error",
                            R.drawable.error
                        )
                        e.printStackTrace()
                    }
                }
                requestpera = jsonObject.toString()
            } else {
                // A non-zero STCODE shows STMSG exactly as the service sent it.
                toastValidationMessage(
                    this@Psmatm,
                    `object`.getString("STMSG"),
                    R.drawable.error
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // Parse failures here show the exception's own message, not the generic error text.
            toastValidationMessage(this@Psmatm, e.message.toString(), R.drawable.error)
        }
    }


    /**
     * On STCODE 0, STMSG holds REQID, PID and JWTKEY, which become refno, parentkey and apiid
     * before Hostnew is launched. A parse failure is logged and shown as an error.
     */
    internal fun setnatmrespons(msgObj: JSONObject) {
        try {
            val status = msgObj.getInt("STCODE")
            if (status == 0) {

                val obj = msgObj.getJSONObject("STMSG")

                refno = obj.getString("REQID")
                parentkey = obj.getString("PID")
                apiid = obj.getString("JWTKEY")

                // setParamaters reads refno, parentkey and apiid, so all three must be assigned
                // before this call.
                setParamaters()

            } else {
                toastValidationMessage(
                    this@Psmatm,
                    msgObj.getString("STMSG"),
                    R.drawable.error
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            toastValidationMessage(this@Psmatm, resources.getString(R.string.error_occured), R.drawable.error)
        }
    }

    /**
     * Initialises the SDK with FinoApplication.init, then launches Hostnew with the keys from
     * setnatmrespons, the form values and the stored location. Afterwards it records those extras
     * in requestpera for the PSMTU update that follows the result.
     */
    private fun setParamaters() {
        FinoApplication.init(this)
        val intent = Intent(this, Hostnew::class.java)
        intent.putExtra(
            "partnerId",
            parentkey
        )
        intent.putExtra(
            "apiKey",
            apiid
        )

        intent.putExtra(
            "merchantCode",
            ResponseString.getMemberCode()
        )

        // trntype picks the transaction: "14" sends ATMCW with the typed amount, and any other
        // value sends ATMBE with amount "0", whatever the field holds.
        if (trntype == "14") {
            intent.putExtra(
                "transactionType",
                "ATMCW"
            )
            intent.putExtra(
                "amount",
                txtAmount!!.text.toString()
            )
        } else {
            intent.putExtra(
                "transactionType",
                "ATMBE"
            )
            intent.putExtra(
                "amount",
                "0"
            )
        }


        intent.putExtra(
            "remarks",
            edtremarks!!.text.toString()
        )
        intent.putExtra(
            "mobileNumber",
            edtmobno!!.text.toString()
        )
        intent.putExtra(
            "referenceNumber",
            refno
        )
        intent.putExtra(
            "latitude",
            ResponseString.getLatitude()
        )
        intent.putExtra(
            "longitude",
            ResponseString.getLongitude()
        )
        // subMerchantId repeats the member code that is also sent as merchantCode.
        intent.putExtra("subMerchantId", ResponseString.getMemberCode());
        intent.putExtra(
            "deviceManufacturerId",
            "3"
        )

        // Hostnew reports back under hostRequestCode, 9991.
        startActivityForResult(intent, hostRequestCode)

        // Same extras-to-JSON copy as in the onboarding flow; requestpera now holds this
        // transaction's request and replaces any onboarding request.
        val bundle: Bundle
        val jsonObject = JSONObject()

        // Get bundle object from intent.
        bundle = intent.getExtras()!!
        // Convert bundle to json object.
        for (key in bundle.keySet()) {
            try {
                jsonObject.put(key, bundle.get(key))
            } catch (e: Exception) {
                toastValidationMessage(
                    this,
                    "Data Passing Error",
                    R.drawable.error
                )
                e.printStackTrace()
            }
        }
        requestpera = jsonObject.toString()
    }


    /**
     * Routes results by request code. hostRequestCode forwards only RESULT_OK to
     * GetTransactionResponese, so a cancelled transaction sends no update. Code 999 forwards any
     * result, including a cancel with null data, to onmerchantonboardResponse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == hostRequestCode) {

            if (resultCode == Activity.RESULT_OK) {
                // At first check with intent if it is null or not
                if (data != null) {
                    // Fetching the bundle object from the intent
                    val bundle: Bundle
                    bundle = data.extras!!

                    // Convert bundle to json object.
                    val jsonObject = JSONObject()

                    // Each result extra becomes a JSON field so the whole reply can travel as one
                    // RES string.
                    for (key in bundle.keySet()) {
                        try {
                            jsonObject.put(key, bundle.get(key))
                        } catch (e: Exception) {
                            toastValidationMessage(
                                this,
                                "Data Passing Error",
                                R.drawable.error
                            )
                            e.printStackTrace()
                        }
                    }

                    respera = jsonObject.toString()
                    // JSONObject.toString escapes / as \/ and a newline as \n, so this removes the
                    // escaped form of a <br /> line break. A value "OK<br />\nDone" serialises as
                    // "OK<br \/>\nDone" and ends as "OKDone".
                    respera = respera!!.replace("<br \\/>\\n", "")
                    // RC is always RESULT_OK here, which is -1, because other result codes never
                    // reach this branch.
                    GetTransactionResponese(resultCode)
                } else {
                    // Without data, respera keeps whatever it held before, and that value is sent
                    // as RES.
                    GetTransactionResponese(resultCode)
                }
            }
        } else if (requestCode == 999) {

            onmerchantonboardResponse(data);

        }
    }

    /**
     * Reads status, response and message from HostActivity's result; an absent status or response
     * defaults to false or 0. Null data is reported as a failure with code 1 and the message
     * "Empty Data".
     */
    private fun onmerchantonboardResponse(data: Intent?) {
        // At first check with intent if it is null or not
        if (data != null) {

            val status = data.getBooleanExtra("status",false);
            val rcode = data.getIntExtra("response",0);
            val msg = data.getStringExtra("message");

            // Only success is toasted here; on failure the user sees the service's reply to the
            // update.
            if (status) {
                toastValidationMessage(
                    this,
                    msg,
                    R.drawable.success
                )
            }

            UpdateMemberOnboard(status,rcode,msg!!);

        } else {
            UpdateMemberOnboard(false,1,"Empty Data");
        }
    }

    /**
     * Posts the onboarding outcome with PSAMOU, along with refno and requestpera from the earlier
     * PSAMO step, so it relies on setGetMemberOnboardperaResponse having run first. Otherwise
     * REFNO holds "null" and REQUEST holds whatever requestpera last held. It returns early
     * without a connection, so the outcome is then never reported.
     */
    private fun UpdateMemberOnboard(status: Boolean,rc:Int,msg:String) {
        if (!isInternetConnected(this@Psmatm)) {
            toastValidationMessage(
                this@Psmatm,
                resources.getString(R.string.checkinternet),
                R.drawable.error
            )
            return
        }
        showProgressDialog(this@Psmatm)


        // status is written as true or false. msg, refno and requestpera are HTML-encoded so that
        // any <, > or & inside them, such as a <br /> in the JSON, stays text inside the element.
        val mRequest = "<MRREQ>" +
                "<REQTYPE>PSAMOU</REQTYPE>" +
                "<MOBILENO>${ResponseString.getMobno().trim { it <= ' ' }}</MOBILENO>" +
                "<SMSPWD>${ResponseString.getSmspwd().trim { it <= ' ' }}</SMSPWD>" +
                "<STATUS>${status}</STATUS>" +
                "<RC>${rc}</RC>" +
                "<MSG>${TextUtils.htmlEncode(msg)}</MSG>" +
                "<REFNO>${TextUtils.htmlEncode(refno.toString())}</REFNO>" +
                "<REQUEST>${TextUtils.htmlEncode(requestpera.toString())}</REQUEST>" +
                "</MRREQ>"

        val request: String = soapRequestdata(mRequest, "PSAadharpay_MemberOnboardUpdate")

        AndroidNetworking.post("https://www.portal.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(
                request.toByteArray()
            )
            .setTag("PSAadharpay_MemberOnboardUpdate")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {

                    if (!response.isEmpty()) {
                        try {

                            var json: String = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )

                            val obj: JSONObject = JSONObject(json)
                            val msgObj: JSONObject = obj.getJSONObject("MRRESP")


                            // The reply is only displayed; no fields change.
                            setUpdateMemberOnboardResponse(msgObj)

                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@Psmatm,
                                resources.getString(R.string.error_occured),
                                R.drawable.error
                            )
                        }
                    }
                }

                override fun onError(error: ANError) {
                    if (error.errorCode != 0) {
                        // received error from server
                        // error.getErrorCode() - the error code from server
                        // error.getErrorBody() - the error body from server
                        // error.getErrorDetail() - just an error detail
                        Log.d(
                            "Sample",
                            error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@Psmatm,
                        resources.getString(R.string.error_occured),
                        R.drawable.error
                    )
                }
            })
    }

    /**
     * Success shows STMSG in a plain long toast, and failure shows it in the error toast. Parse
     * errors are only printed, so nothing is shown.
     */
    private fun setUpdateMemberOnboardResponse(`object`: JSONObject) {
        try {
            val status = `object`.getInt("STCODE")
            val msg = `object`.getString("STMSG")
            if (status == 0) {
                Toast.makeText(this, `object`.getString("STMSG"), Toast.LENGTH_LONG).show()
            } else {
                toastValidationMessage(
                    this@Psmatm,
                    `object`.getString("STMSG"),
                    R.drawable.error
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sends Hostnew's outcome with PSMTU: the trntype used, the result code, the reply JSON in
     * respera and the request JSON in requestpera, tied together by the refno that setnatmrespons
     * stored. Unlike the onboarding calls, it has no connectivity check before posting.
     */
    private fun GetTransactionResponese(resultcode: Int) {

        val mRequest = "<MRREQ>" +
                "<REQTYPE>PSMTU</REQTYPE>" +
                "<MOBILENO>${ResponseString.getMobno().trim()}</MOBILENO>" +
                "<SMSPWD>${ResponseString.getSmspwd().trim()}</SMSPWD>" +
                "<MT>${trntype}</MT>" +
                "<RC>${resultcode}</RC>" +
                "<RES>${TextUtils.htmlEncode(respera.toString())}</RES>" +
                "<REFNO>${TextUtils.htmlEncode(refno.toString())}</REFNO>" +
                "<REQ>${TextUtils.htmlEncode(requestpera.toString())}</REQ>" +
                "</MRREQ>"

        val request: String = soapRequestdata(mRequest, "PSMATM_TransactionUpdate")

        AndroidNetworking.post("https://www.portal.example/mRechargeWSA/OtherService.asmx")
            .setContentType("application/soap+xml")
            .addByteBody(
                request.toByteArray()
            )
            .setTag("PSMATM_TransactionUpdate")
            .setPriority(Priority.HIGH)
            .build()
            .getAsString(object : StringRequestListener {
                override fun onResponse(response: String) {

                    if (!response.isEmpty()) {
                        try {

                            var json: String = response.substring(
                                response.indexOf("{"),
                                response.lastIndexOf("}") + 1
                            )

                            val obj: JSONObject = JSONObject(json)
                            val msgObj: JSONObject = obj.getJSONObject("MRRESP")

                            // setsuccesmrespons turns the reply into the message that ends the
                            // transaction.
                            setsuccesmrespons(msgObj)

                            closeProgressDialog()
                        } catch (e: Exception) {
                            closeProgressDialog()
                            e.printStackTrace()
                            toastValidationMessage(
                                this@Psmatm,
                                resources.getString(R.string.error_occured),
                                R.drawable.error
                            )
                        }
                    }
                }

                override fun onError(error: ANError) {
                    if (error.errorCode != 0) {
                        // received error from server
                        // error.getErrorCode() - the error code from server
                        // error.getErrorBody() - the error body from server
                        // error.getErrorDetail() - just an error detail
                        Log.d(
                            "Sample",
                            error.errorCode.toString() + "-" + error.errorBody + "-" + error.errorDetail
                        )
                    }
                    closeProgressDialog()
                    toastValidationMessage(
                        this@Psmatm,
                        resources.getString(R.string.error_occured),
                        R.drawable.error
                    )
                }
            })
    }

    /**
     * On STCODE 0, STMSG is an object whose MSG, TRDATE, RRN and AAB fields are joined into one
     * multi-line success toast; otherwise STMSG is shown as an error.
     */
    private fun setsuccesmrespons(msgObj: JSONObject) {
        try {
            val status = msgObj.getInt("STCODE")

            var msg2 = ""
            if (status == 0) {

                val obj = msgObj.getJSONObject("STMSG")
                // A missing key throws JSONException, not NullPointerException, so it skips this
                // catch. The outer catch logs it and shows the error.
                try {
                    // For MSG "Done", TRDATE "x", RRN "1" and AAB "50", the toast reads "Message
                    // :Done", then "Trn Date : x", "RRN :  1" and "Account Bal : 50" on separate
                    // lines.
                    msg2 = "Message :" + obj.getString("MSG") + " \nTrn Date : " +
                            obj.getString("TRDATE") + "  \nRRN :  " + obj.getString("RRN") +
                            "   \nAccount Bal : " + obj.getString("AAB") + "  "
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    toastValidationMessage(
                        this@Psmatm,
                        resources.getString(R.string.error_occured),
                        R.drawable.error
                    )
                }

                toastValidationMessage(
                    this@Psmatm,
                    msg2,
                    R.drawable.success
                )

            } else {
                toastValidationMessage(
                    this@Psmatm,
                    msgObj.getString("STMSG"),
                    R.drawable.error
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
            toastValidationMessage(this@Psmatm, resources.getString(R.string.error_occured), R.drawable.error)
        }
    }


    /**
     * On API 23 (M) and later, this checks both location permissions and INTERNET; if any is
     * missing, it requests all three under code 200. Below API 23 it does nothing, since runtime
     * permission checks do not apply there.
     */
    private fun isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is granted
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.INTERNET
                        ), 200
                    )
                }
            }
        }
    }

    /**
     * Back always opens HomePage rather than the previous screen. CLEAR_TOP removes activities
     * above an existing HomePage, backpage is set to "home", and finish closes this screen after
     * the slide animation is chosen.
     */
    override fun onBackPressed() {
        val intent = Intent(this@Psmatm, HomePage::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("backpage", "home")
        startActivity(intent)
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right)
        finish()
    }

    /** getLocation_2 registered this screen for updates; a destroyed screen takes no more. */
    override fun onDestroy() {
        super.onDestroy()
        locationManager?.removeUpdates(this)
    }

    /**
     * Reads a location into the fields and into ResponseString. With GPS off, it only offers the
     * settings dialog. Otherwise it registers GPS updates while no fix is held and takes the last
     * known GPS fix. If the network provider is on, it also registers network updates and takes
     * that provider's last known fix, which replaces the GPS values when it is non-null.
     */
    fun getLocation_2() {
        try {
            locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getting GPS status
            isGPSEnabled = locationManager!!
                .isProviderEnabled(LocationManager.GPS_PROVIDER)

            // getting network status
            isNetworkEnabled = locationManager!!
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER)

            // The network provider alone is not enough: with GPS off, no updates are registered at
            // all.
            if (!isGPSEnabled) {
                showSettingsAlert()
            } else {
                canGetLocation = true

                if (isGPSEnabled) {

                    if (location == null) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this
                        )

                        Log.d("GPS Enabled", "GPS Enabled")
                        if (locationManager != null) {
                            // getLastKnownLocation returns null when the provider has no cached
                            // fix. The fields then keep their values until onLocationChanged
                            // delivers one.
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.GPS_PROVIDER)

                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                                accurcy = location!!.accuracy.toDouble()
                                ResponseString.setLongitude(longitude.toString())
                                ResponseString.setLatitude(latitude.toString())
                                ResponseString.setAccurcy(accurcy.toString())
                            }
                        }
                    }

                    if (isNetworkEnabled) {
                        locationManager!!.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            MIN_TIME_BW_UPDATES,
                            MIN_DISTANCE_CHANGE_FOR_UPDATES,
                            this
                        )

                        Log.d("Network", "Network")
                        if (locationManager != null) {
                            location = locationManager!!
                                .getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                            if (location != null) {
                                latitude = location!!.latitude
                                longitude = location!!.longitude
                                accurcy = location!!.accuracy.toDouble()
                                ResponseString.setLongitude(longitude.toString())
                                ResponseString.setLatitude(latitude.toString())
                                ResponseString.setAccurcy(accurcy.toString())
                            }
                        }
                    }
                }

            }
        } catch (e: Exception) {
            // Without location permission, LocationManager throws SecurityException, which ends
            // here with only a stack trace.
            e.printStackTrace()
        }

    }

    /**
     * Settings opens the system location-source screen, and Cancel only dismisses the dialog.
     */
    fun showSettingsAlert() {
        val alertDialog = AlertDialog.Builder(this)

        // Setting DialogHelper Title
        alertDialog.setTitle("GPS settings")

        // Setting DialogHelper Message
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?")

        // On pressing Settings button
        alertDialog.setPositiveButton(
            "Settings"
        ) { dialog, which ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }

        // on pressing cancel button
        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, which -> dialog.cancel() }
        // Showing Alert Message
        alertDialog.show()
    }

    /**
     * Later fixes replace the stored latitude, longitude and accuracy together.
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.altitude

        latitude = location.latitude
        longitude = location.longitude
        accurcy = location.accuracy.toDouble()
        // The values are stored as strings, so the emptiness check in both tap handlers passes
        // after the first fix.
        ResponseString.setLatitude(latitude.toString())
        ResponseString.setLongitude(longitude.toString())
        ResponseString.setAccurcy(accurcy.toString())
    }

    /**
     * These overrides pass straight to the LocationListener defaults, so only single-fix updates
     * change state. The batched form's default hands each location in turn to
     * onLocationChanged(Location).
     */
    override fun onLocationChanged(locations: MutableList<Location>) {
        super<LocationListener>.onLocationChanged(locations)
    }

    override fun onFlushComplete(requestCode: Int) {
        super<LocationListener>.onFlushComplete(requestCode)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super<LocationListener>.onStatusChanged(provider, status, extras)
    }

    override fun onProviderEnabled(provider: String) {
        super<LocationListener>.onProviderEnabled(provider)
    }

    override fun onProviderDisabled(provider: String) {
        super<LocationListener>.onProviderDisabled(provider)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        super.onPointerCaptureChanged(hasCapture)
    }
}
