/*
 * Runs a DTH recharge screen built on the base activity's helpers. The user picks an operator from
 * a spinner, or it is detected from the typed customer number through a DOPRCH SOAP call; then
 * enters an amount and, if required, an SMS PIN, and confirms in a dialog before the recharge is
 * handed to the payment-option or direct recharge call. Two lookups, GDREF refresh and GDID
 * customer info, are posted as SOAP to the same endpoint, and each reply is read by cutting the
 * JSON out of the response text. The spinner selection sets mOpcode, oprName and serviceID, which
 * every later request reads, and one AlertDialog.Builder is shared by the confirmation and refresh
 * dialogs.
 */
package com.quarotra;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.HelperLib.DatabaseHelper;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.awesomedialog.blennersilva.awesomedialoglibrary.AwesomeInfoDialog;
import com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces.Closure;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.adapter.SPAdapterRecharge;

import java.util.ArrayList;

import org.json.JSONObject;

public class DTH extends BaseActivity implements clearControl
{
    EditText txtCustomerMob;
    EditText txtAmount,pin;
    RadioButton r0, r1;
    String oper, descfetch;
    /**
     * tempmob holds the last customer number sent to the operator check, so the same number is not
     * checked twice. serviceID stays empty until an operator is selected in the spinner.
     */
    String TAG = "656", CustNo = "", OperrName = "", tempmob = "", oprName, msgtype, customernofetch,serviceID="",dthServiceType;
    TextInputLayout smspin_textInputLayout;
    /**
     * Operator entries loaded once in onCreate; every spinner adapter built in this class wraps
     * this same list.
     */
    ArrayList<OperatorListGeSe> DTHList;
    LinearLayout rtypeLayout,linearLayout;
    ImageView oprImage;
    TextView operatorName,txtcus_num;
    Spinner oprlist;
    Button btnrefsresh, b, btnCustomerInfo;
    /**
     * Expected customer-number length, set from the first three characters typed; 0 means the
     * automatic check can never fire.
     */
    int length = 0;
    SPAdapterRecharge spinnerAdapter;
    TextView note;
    /**
     * One builder shared by the recharge confirmation and the refresh result, so a dialog can
     * inherit buttons set for the other unless they are overwritten.
     */
    AlertDialog.Builder builder;
    /**
     * Parsed amount, kept between clicks and only updated when the amount field is non-empty.
     */
    int amount;
    DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dth);

        // Installs the crash handler only when the current default handler is not already one, so
        // reopening the screen does not stack handlers.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        if ( !(currentHandler instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler( new ExceptionHandler(this));
        }

        getSupportActionBar();

        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        db=new DatabaseHelper(DTH.this);

        dthServiceType = getResources().getString(R.string.dthserviceid);

        r0 = (RadioButton) findViewById(R.id.radio0);
        r1 = (RadioButton) findViewById(R.id.radio1);

        txtCustomerMob = (EditText) findViewById(R.id.pCustomermobile);
        txtAmount = (EditText) findViewById(R.id.pAmount);
        btnrefsresh = (Button) findViewById(R.id.btn_heavyrefesh);
        pin = (EditText) findViewById(R.id.pPin);
        smspin_textInputLayout = (TextInputLayout) findViewById(R.id.pin);
        oprlist = (Spinner) findViewById(R.id.oprList);
        builder = new AlertDialog.Builder(DTH.this);
        rtypeLayout = (LinearLayout) findViewById(R.id.rtypeRadio);
        btnCustomerInfo = (Button) findViewById(R.id.info_btn);
        note=(TextView)findViewById(R.id.note);
        txtcus_num = (TextView)findViewById(R.id.txtcus_num);
        linearLayout = (LinearLayout)findViewById(R.id.linearLayout);
        oprImage=(ImageView)findViewById(R.id.oprImage);
        operatorName=(TextView)findViewById(R.id.oprName);

        note.setText("Note: please verify recharge amount and benefit with your operator before proceeding. Plan have been shown basis latest available information and might not be accurate always. You can choose " +
                " to recharge with any amount and benefit will be decided  by your telecom operator.");

        // Loads the operator list for the DTH service type from the base activity; the adapter
        // below and the detection search both index into it.
        DTHList = OperatorList(DTH.this, dthServiceType, "d", TAG);

        Updatetollfrg(getResources().getString(R.string.lbl_dth));
        btnCustomerInfo.setOnClickListener(new CustomerInfoClickListener());

        if("https://www.service-host.example/mRechargeWSA/".toLowerCase().contains("www.other-host.example")){
            oprlist.setVisibility(View.INVISIBLE);
        }

        spinnerAdapter = new SPAdapterRecharge(DTH.this, R.layout.spinner_item_row, DTHList, "d");

        oprlist.setAdapter(spinnerAdapter);

        try
        {
            // Both strings must be non-empty before parsing; on a NumberFormatException the
            // Constants fields keep whatever values they held before, and the recharge routing
            // below compares those values.
            if (! ResponseString.getMemberType().equalsIgnoreCase("") && ! ResponseString.getRTLevel().equalsIgnoreCase(""))
            {
                Constants.membertype = Integer.parseInt(ResponseString.getMemberType());
                Constants.rtlevel = Integer.parseInt(ResponseString.getRTLevel());
            }
        }
        catch (NumberFormatException ne)
        {
            ne.printStackTrace();
            Crashlytics.logException(ne);
        }

        // The PIN field is shown only when the account needs an SMS PIN, matching the PIN check
        // done at confirmation time.
        if(ResponseString.getRequiredSmsPin())
        {
            smspin_textInputLayout.setVisibility(View.VISIBLE);
            pin.setVisibility(View.VISIBLE);
        }else{ smspin_textInputLayout.setVisibility(View.GONE);
            pin.setVisibility(View.GONE);}

        // The Topup/Scheme radio row appears only when this inherited flag is set; without it
        // every recharge is sent as type "0".
        if (isDTHDisplayrtype)
        {
            rtypeLayout.setVisibility(View.VISIBLE);
        }
        else
            rtypeLayout.setVisibility(View.GONE);

        b =(Button) findViewById(R.id.button4);

        txtCustomerMob.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs once the third character is typed, and the length chosen here stays in
                // force while the rest of the number is entered. Example: "112" contains "11", so
                // length becomes 10; "025" gives 11; "999" gives 0.
                if (txtCustomerMob.getText().toString().length() == 3) {

                    if (txtCustomerMob.getText().toString().contains("30") || txtCustomerMob.getText().toString().contains("11") ||
                            txtCustomerMob.getText().toString().contains("12") || txtCustomerMob.getText().toString().contains("13") ||
                            txtCustomerMob.getText().toString().contains("10"))
                        length = 10;
                    else if (txtCustomerMob.getText().toString().equals("025") || txtCustomerMob.getText().toString().equals("015"))
                        length = 11;
                    else
                        length = 0;
                }
                // Example: with length 10 set from "112", typing the tenth digit of "1123456789"
                // matches length and differs from tempmob, so the operator check runs once for
                // that number.
                if (txtCustomerMob.getText().length() > 9) {
                    if ((txtCustomerMob.getText().toString().length() == length) && !tempmob.equals(txtCustomerMob.getText().toString())) {
                        tempmob = txtCustomerMob.getText().toString();
                        OperatorCheckdth(txtCustomerMob.getText().toString());
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        txtCustomerMob.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                // Acts only on losing focus. Numbers of 8 or more characters not already checked
                // go to the operator check here, but only if their prefix is not one of those the
                // text watcher handles.
                if (!arg1) {
                    if (txtCustomerMob.getText().length() >= 8) {

                        if (!tempmob.equals(txtCustomerMob.getText().toString())) {
                            // Safe to take three characters because the length is at least 8 at
                            // this point.
                            String opertaetest = txtCustomerMob.getText().toString().substring(0, 3);

                            if (opertaetest.contains("30") || opertaetest.contains("11") || opertaetest.contains("12") || opertaetest.contains("13") ||
                                    opertaetest.contains("10") || opertaetest.equals("025") || opertaetest.equals("015")) {
                            } else
                                OperatorCheckdth(txtCustomerMob.getText().toString());

                        }
                    }
                }
            }
        });

        if (serviceID.equals("1000036")||serviceID.equals("1000034")||serviceID.equals("1000086")||serviceID.equals("1000033")){

            txtCustomerMob.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(11) });
        }
        else if (serviceID.equals("1000031")||serviceID.equals("1000035"))  {
            txtCustomerMob.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(10) });
        }

        // Moving focus to the amount field makes the customer field lose focus, which can start
        // the operator check. Returning false lets the spinner still open.
        oprlist.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                txtAmount.requestFocus();
                return false;
            }
        });

        btnrefsresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refresh needs a service ID, which exists only after an operator has been
                // selected in the spinner.
                if (serviceID.equals("")) {
                    BasePage.toastValidationMessage(DTH.this, "Please Select Service", R.drawable.error);
                }
                else if (txtCustomerMob.length() == 0)
                {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsselctid), R.drawable.error);
                }

                else
                {
                    try {
                        String REQTYPE = "GDREF";

                        boolean isInternet = BasePage.isInternetConnected(DTH.this);
                        // The progress dialog opens before the connectivity check, so the offline
                        // branch must close it.
                        showProgressDialog(DTH.this);

                        // The refresh request is sent only when connected; otherwise the dialog
                        // closes and the user is told.
                        if (isInternet) {
                            // GDREF request carrying the member's mobile number, SMS password,
                            // selected service ID and the customer ID typed on screen.
                            String loginRequest = "<MRREQ><REQTYPE>" + REQTYPE + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                                    + ResponseString.getSmspwd().trim() + "</SMSPWD><SERID>" + serviceID + "</SERID><MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" + "</MRREQ>";


                            String soapMessage = soapRequestdata(loginRequest, "GetDTHRefresh");

                            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                                    .setContentType("application/soap+xml").addByteBody(soapMessage.getBytes())
                                    .setTag("GetDTHRefresh").setPriority(Priority.HIGH)
                                    .build().getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        try {
                                            // Cuts the JSON object out of the SOAP reply, from the
                                            // first "{" to the last "}". Example:
                                            // "<r>{"MRRESP":{...}}</r>" yields {"MRRESP":{...}}. A
                                            // reply with no braces throws and lands in the catch
                                            // below.
                                            String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                            JSONObject jsonObj = new JSONObject(json);
                                            JSONObject mRREQObject = jsonObj.getJSONObject("MRRESP");
                                            int isStCode = mRREQObject.getInt("STCODE");

                                            builder.setTitle(R.string.app_name);
                                            builder.setIcon(R.drawable.confirmation);
                                            builder.setMessage(msg);
                                            // The shared builder may still hold the recharge
                                            // confirmation's CONFIRM button; this dialog has none.
                                            builder.setPositiveButton(null, null);

                                            // STCODE 0 means STMSG is an object holding CSTNO, OPR
                                            // and DESC; any other code means STMSG is a message
                                            // string shown as an error.
                                            if (isStCode == 0) {

                                                JSONObject mRREQObject1 = mRREQObject.getJSONObject("STMSG");
                                                customernofetch = mRREQObject1.getString("CSTNO");
                                                oper = mRREQObject1.getString("OPR");
                                                descfetch = mRREQObject1.getString("DESC");

                                                builder.setMessage("Customer No. :"+"\t"+customernofetch+"\n"+
                                                        "Operator :"+"\t"+oper+"\n"+
                                                        "Description :"+"\t"+descfetch);

                                                // Overwrites the shared builder's CANCEL button from
                                                // the recharge flow. The progress dialog stays open
                                                // behind this dialog until OK is pressed.
                                                builder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int whichButton) {
                                                        btnrefsresh.setClickable(true);
                                                        closeProgressDialog();
                                                    }
                                                });
                                                builder.setCancelable(false);
                                                builder.show();

                                            }
                                            else
                                            {

                                                closeProgressDialog();
                                                BasePage.toastValidationMessage(DTH.this, mRREQObject.getString("STMSG"), R.drawable.error);

                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A reply that cannot be parsed only closes the
                                            // progress dialog; no message is shown.
                                            closeProgressDialog();
                                        }
                                    }
                                }

                                @Override
                                public void onError(ANError error) {
                                    // A network failure closes the progress dialog without telling
                                    // the user.
                                    closeProgressDialog();
                                }
                            });
                        } else {
                            closeProgressDialog();
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.checkinternet), R.drawable.error);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The amount is parsed before the empty checks, so a blank field leaves amount at
                // its previous value; the empty-text check below returns before that value is
                // used.
                if (txtAmount.getText().toString().length() != 0) {
                    amount = Integer.parseInt(txtAmount.getText().toString());
                }
                if (txtCustomerMob.getText().toString().length() == 0)
                {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsentercustid), R.drawable.error);
                    txtCustomerMob.requestFocus();
                    return;
                } else if (txtAmount.getText().toString().length() == 0) {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsenteramnt), R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                } else if (amount <= 0) {
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsentercrectamnt), R.drawable.error);
                    txtAmount.requestFocus();
                    return;
                }

                // The PIN is checked only when one is required, using the base activity's
                // checkSMSPin.
                if( ResponseString.getRequiredSmsPin())
                {
                    String SID = pin.getText().toString();
                    if (!checkSMSPin(DTH.this,SID))
                    {
                        BasePage.toastValidationMessage(DTH.this,BasePage.ErrorSMSPin, R.drawable.error);
                        pin.requestFocus();
                        return;
                    }
                }

                // Disabled to block a second submission; CANCEL, selectCall and onClearControl
                // turn it back on.
                b.setClickable(false);

                String msgtype2 = null;
                // msgtype is the code sent with the recharge ("0" Topup, "1" Scheme) and msgtype2
                // is its label in the confirmation text.
                if (isDTHDisplayrtype) {

                    if (r0.isChecked())
                    {
                        msgtype = "0";
                        msgtype2 = "Topup";
                    }
                    if (r1.isChecked())
                    {
                        msgtype = "1";
                        msgtype2 = "Scheme";
                    }
                } else {
                    msgtype = "0";
                    msgtype2 = "Topup";
                }
                try {
                    msg = "Operator : " + oprName + "\n" + "Type : " + msgtype2 + "\n" + "Customer ID : " + txtCustomerMob.getText().toString() + "\n" + "Amount : " + txtAmount.getText().toString();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Crashlytics.logException(e);
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);
                    b.setClickable(true);
                }

                builder.setTitle(R.string.app_name);
                builder.setIcon(R.drawable.confirmation);
                builder.setMessage(msg);

                builder.setPositiveButton("CONFIRM", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // The positive button is made unclickable before dismissing, so a fast
                        // double tap cannot start a second recharge.
                        AlertDialog dialog1 = (AlertDialog) dialog;
                        Button okButton = dialog1.getButton(DialogInterface.BUTTON_POSITIVE);
                        okButton.setClickable(false);
                        dialog.dismiss();

                        // Member types above the retailer level go to the payment-option flow when
                        // the gateway flag is "1"; every other case calls the recharge service
                        // directly. Example: membertype 5 and rtlevel 4 with PG "1" take
                        // paymentOption.
                        if (Constants.membertype > Constants.rtlevel)
                        {
                            if (ResponseString.getPGAvailable().equals("1"))
                            {
                                // The amount text is parsed again as a double for the call,
                                // together with the customer ID, msgtype, the "DTHRecharge" method
                                // name and the operator code from the spinner.
                                paymentOption(DTH.this,txtCustomerMob.getText().toString(),Double.parseDouble(txtAmount.getText().toString()),msgtype,"DTHRecharge",mOpcode);
                            } else
                                {
                                    RechargesWebServiceCall(DTH.this,txtCustomerMob.getText().toString(),Double.parseDouble(txtAmount.getText().toString()),msgtype,"DTHRecharge",mOpcode);
                                }
                        }
                        else
                        {
                            RechargesWebServiceCall(DTH.this,txtCustomerMob.getText().toString(),Double.parseDouble(txtAmount.getText().toString()),msgtype,"DTHRecharge",mOpcode);
                        }

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, 15000);
                    }
                });

                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        b.setClickable(true);
                        dialog.dismiss();
                    }
                });

                builder.setCancelable(false);

                builder.show();
            }
        });

        oprlist.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id)
            {
                // Selection, whether by the user or by setSelection after operator detection,
                // updates the three values that every request reads.
                OperatorListGeSe speciality = spinnerAdapter.getItem(position);
                mOpcode = speciality.getSMSCode();
                oprName = speciality.getServiceName();
                serviceID = speciality.getServiceId();

                // The customer-care row is shown only when the operator entry carries a non-empty
                // number.
                if(speciality.getOprcuscarno()!=null && !speciality.getOprcuscarno().equals("")) {
                    linearLayout.setVisibility(View.VISIBLE);
                    txtcus_num.setText(speciality.getOprcuscarno());
                }
                else {
                    linearLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fetches customer details with a GDID request for the selected service and typed customer ID,
     * and shows fields F1 to F6 in an info dialog.
     */
    private void browseROffer() {
        try {

            // Returns early without a progress dialog when the customer ID is empty or there is no
            // connection.
            if (txtCustomerMob.getText().toString().length() == 0) {
                txtCustomerMob.requestFocus();
                BasePage.toastValidationMessage(this, getResources().getString(R.string.plsentermobileno), R.drawable.error);
                return;
            }

            boolean isInternet = BasePage.isInternetConnected(this);
            if (!isInternet) {
                BasePage.toastValidationMessage(this, getResources().getString(R.string.checkinternet), R.drawable.error);
                return;
            }
            // Opens the progress dialog only when one is not already running, so a call made while
            // another request is active does not stack a second one.
            if (!showProgressDialogrunng())
                showProgressDialog(this);

            String loginRequest = "<MRREQ><REQTYPE>" + "GDID" + "</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>"
                    + ResponseString.getSmspwd().trim() + "</SMSPWD><SERID>" + serviceID + "</SERID><MOBILE>" + txtCustomerMob.getText().toString() + "</MOBILE>" + "</MRREQ>";


            String soapMessage = soapRequestdata(loginRequest, "GetDTHInfo_Dynamic");

            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml").addByteBody(soapMessage.getBytes())
                    .setTag("GetDTHInfo_Dynamic").setPriority(Priority.HIGH)
                    .build().getAsString(new StringRequestListener() {
                @Override
                public void onResponse(String response) {
                    if (!response.isEmpty()) {
                        try {
                            // Same JSON extraction as the refresh reply: the first "{" through the
                            // last "}" of the SOAP text.
                            String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                            JSONObject jsonObj = new JSONObject(json);
                            JSONObject mRREQObject = jsonObj.getJSONObject("MRRESP");
                            int isStCode = mRREQObject.getInt("STCODE");

                            if (isStCode == 0) {
                                JSONObject mRREQObject1 = mRREQObject.getJSONObject("STMSG");
                                String F1 = mRREQObject1.getString("F1");
                                String F2 = mRREQObject1.getString("F2");
                                String F3 = mRREQObject1.getString("F3");
                                String F4 = mRREQObject1.getString("F4");
                                String F5 = mRREQObject1.getString("F5");
                                String F6 = mRREQObject1.getString("F6");
                                // The six fields are joined one per line in the order F1 to F6; a
                                // missing field throws and takes the generic error path.
                                String DetailRef=F1+"\n"+F2+"\n"+F3+"\n"+F4+"\n"+F5+"\n"+F6;
                                //Show the details
                                AwesomeInfoDialog awesomeInfoDialog = new AwesomeInfoDialog(DTH.this);
                                awesomeInfoDialog
                                        .setTitle(R.string.app_name)
                                        .setMessage(DetailRef)
                                        .setColoredCircle(R.color.dialogInfoBackgroundColor)
                                        .setDialogIconAndColor(R.drawable.ic_dialog_info, R.color.white)
                                        .setCancelable(true)
                                        .setPositiveButtonText(getString(R.string.dialog_ok_button))
                                        .setPositiveButtonbackgroundColor(R.color.dialogInfoBackgroundColor)
                                        .setPositiveButtonTextColor(R.color.white)
                                        .setPositiveButtonClick(new Closure() {
                                            @Override
                                            public void exec() {

                                            }
                                        }).show();
                            }
                            else
                            {
                                toastValidationMessage(DTH.this, mRREQObject.getString("STMSG"), R.drawable.error);
                            }

                            // Reached on both the success and the error-code paths; the catch
                            // closes the dialog separately.
                            BasePage.closeProgressDialog();
                        } catch (Exception e) {
                            BasePage.closeProgressDialog();
                            e.printStackTrace();
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    }
                }

                @Override
                public void onError(ANError error) {
                    // A non-zero code means a server reply, so its body is logged too; code 0 has
                    // only the error detail.
                    if (error.getErrorCode() != 0) {
                        Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                    } else {
                        Log.d(TAG, error.getErrorDetail());
                    }
                    BasePage.closeProgressDialog();
                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed()
    {
        // CLEAR_TOP with the "backpage" extra returns to the existing home screen instead of
        // stacking a new one, and finish removes this screen.
        Intent intent = new Intent(DTH.this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage", "home");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes any progress dialog left open by a pending request when the screen is paused.
        closeProgressDialog();
    }

    @Override
    public void selectCall(int pos)
    {
        // Callback from clearControl; re-enables the recharge button disabled during confirmation.
        b.setClickable(true);
    }

    @Override
    public void onClearControl() {
        // After a recharge is cleared, re-enables the button, refreshes the home UI through the
        // base activity and returns to the home screen.
        b.setClickable(true);
        updateHomeUI(DTH.this);
        Intent intent = new Intent(DTH.this, HomePage.class);
        intent.putExtra("backpage", "home");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }
  @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only request code 1 is handled; other codes are ignored.
        switch (requestCode) {
            case 1:

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    try {
                        spinnerAdapter = new SPAdapterRecharge(DTH.this, R.layout.spinner_item_row, DTHList, "d");
                        oprlist.setAdapter(spinnerAdapter);
                    } catch (Exception e) {
                        toastValidationMessage(DTH.this, TAG + " - " + getResources().getString(R.string.error_occured), R.drawable.error);
                        e.printStackTrace();
                    }

                } else {
                    toastValidationMessage(DTH.this, "Permission Compulsary for Image Save", R.drawable.error);
                }
                return;
        }
    }

    /**
     * Click handler for the info button that checks for a customer ID and a real operator choice
     * before calling browseROffer. Position 0 of the spinner is treated as no operator chosen, and
     * the lookup is started only when connected, with no message when offline.
     */
    class CustomerInfoClickListener implements View.OnClickListener {

        CustomerInfoClickListener() {}

        public void onClick(View v) {
            txtAmount.requestFocus();
            if (txtCustomerMob.getText().toString().length() == 0) {
                BasePage.toastValidationMessage(DTH.this, "Please Enter Customer Number", R.drawable.error);
                txtCustomerMob.requestFocus();
                return;
            }
            if (oprlist.getSelectedItemPosition() == 0) {
                BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.plsselectoperatoroption), R.drawable.error);

                return;
            }
            if (BasePage.isInternetConnected(DTH.this)) {
                browseROffer();
            }
        }
    }

    /**
     * Sends a DOPRCH request for the typed number and, on success, selects the spinner entry whose
     * service name contains the returned operator in upper case. Example: OPER "abc" selects the
     * first entry whose name contains "ABC". Selecting it fires onItemSelected, which sets
     * mOpcode, oprName and serviceID. On a failure code the spinner is reset and the server
     * message is shown.
     */
    public void OperatorCheckdth(String mobileno) {

        try {

            // Opens the progress dialog before building the request; every exit below closes it,
            // including the outer catch.
            showProgressDialog(this);
            String soapMessage = soapRequestdata("<MRREQ><REQTYPE>DOPRCH</REQTYPE><MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO><SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD><MOBNO>" + mobileno + "</MOBNO></MRREQ>", "DTHOperatorCheck");

            AndroidNetworking.post("https://www.service-host.example/mRechargeWSA/OtherService.asmx")
                    .setContentType("application/soap+xml").addByteBody(soapMessage.getBytes())
                    .setTag("DTHOperatorCheck").setPriority(Priority.HIGH)
                    .build()
                    .getAsString(new StringRequestListener() {
                        @Override
                        public void onResponse(String response) {
                            if (!response.isEmpty()) {
                                try {
                                    String json = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                    JSONObject jsonObj = new JSONObject(json);
                                    JSONObject mRREQObject = jsonObj.getJSONObject("MRRESP");
                                    int isStCode = mRREQObject.getInt("STCODE");
                                    // Read before the status check; on success this is the nested
                                    // object's JSON text and is only shown on the failure path.
                                    String msg = mRREQObject.getString("STMSG");

                                    if (isStCode == 0) {
                                        JSONObject mRREQObject1 = mRREQObject.getJSONObject("STMSG");

                                        String operator = mRREQObject1.getString("OPER");
                                        oprName = operator;
                                        // Rebuilding the adapter resets the selection before the
                                        // search, so a previous choice does not persist if no
                                        // entry matches.
                                        spinnerAdapter = new SPAdapterRecharge(
                                                DTH.this, R.layout.spinner_item_row, DTHList, "d");
                                        oprlist.setAdapter(spinnerAdapter);
                                        //------select the spiner item
                                        for (int i = 0; i < oprlist.getCount(); i++) {
                                            spinnerAdapter.getItem(1);
                                            if (spinnerAdapter.getItem(i).getServiceName().toString().contains(oprName.toUpperCase())) {
                                                oprlist.setSelection(i);
                                                break;
                                            }
                                        }
                                    }
                                    else {
                                        BasePage.closeProgressDialog();
                                        BasePage.toastValidationMessage(DTH.this, msg, R.drawable.error);
                                        // A failure code resets the spinner to its initial state
                                        // so the user must pick an operator by hand.
                                        spinnerAdapter = new SPAdapterRecharge(DTH.this, R.layout.spinner_item_row, DTHList, "d");
                                        oprlist.setAdapter(spinnerAdapter);

                                    }
                                    // Also reached on the failure path after its own close; the
                                    // catch handles parse errors, including a reply with no
                                    // braces.
                                    BasePage.closeProgressDialog();
                                } catch (Exception e) {
                                    BasePage.closeProgressDialog();
                                    e.printStackTrace();
                                    BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);

                                }

                            }
                        }

                        @Override
                        public void onError(ANError error) {
                            if (error.getErrorCode() != 0) {
                                Log.d(TAG, error.getErrorCode() + "-" + error.getErrorBody() + "-" + error.getErrorDetail());
                            } else {
                                Log.d(TAG, error.getErrorDetail());
                            }
                            BasePage.closeProgressDialog();
                            BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);
                        }
                    });
        } catch (Exception e) {
            closeProgressDialog();
            e.printStackTrace();
            BasePage.toastValidationMessage(DTH.this, getResources().getString(R.string.error_occured), R.drawable.error);
        }
    }

}
