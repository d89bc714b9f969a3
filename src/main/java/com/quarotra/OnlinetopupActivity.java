/*
 * Takes a top-up amount and remarks, checks them, picks a wallet and asks the server for a UPI
 * payment transaction. The button handler parses the amount and rejects empty, unparsable or
 * non-positive amounts and empty remarks. Then it either shows walletSelection when
 * ResponseString.getDMR() is 2, or sets selectedWallet to 1 and calls getUPITRN directly.
 * selectCall, the clearControl callback, also calls getUPITRN with selectedWallet. getUPITRN posts
 * a UPIPGTRN request and, on STCODE 0, stores ORDID and URL through an UpiTrnGese and opens
 * UPIActivity with no extras.
 */
package com.quarotra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.browser.customtabs.CustomTabsIntent;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;
import com.quarotra.CrashingReport.ExceptionHandler;
import com.quarotra.Interfaces.clearControl;

import org.json.JSONObject;

public class OnlinetopupActivity extends BaseActivity implements clearControl{

    WebView mWebView;
    Context context;
    EditText et_amount,et_remarks;
    Button upibtn;
    ImageView backarrow;
    /**
     * Holds the last parsed amount. It is only reassigned when the field is non-empty, and the
     * empty case is rejected before amount is used.
     */
    double amount;
    String samount,sremarks;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.online_topup_activity);
        // The instanceof check installs the crash handler only when it is not already the
        // process-wide default, so reopening this screen does not replace it again.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(OnlinetopupActivity.this));
        }

        getSupportActionBar();
        Updatetollfrg(getResources().getString(R.string.onlinetopup));
        backarrow = findViewById(R.id.back);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // WebView debugging is switched on only when the app's manifest marks the build
        // debuggable.
        if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        context=OnlinetopupActivity.this;

        et_amount=findViewById(R.id.et_amount);
        et_remarks=findViewById(R.id.et_remarks);
        upibtn=findViewById(R.id.upibtn);


        upibtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parses only non-empty text. For example, "12.5" gives 12.5 and "1e3" gives
                // 1000.0, while "abc" becomes 0 and is rejected by the amount<=0 branch below.
                if(et_amount.getText().toString().length()!=0){
                    try {
                        amount = Double.parseDouble(et_amount.getText().toString());
                    } catch (NumberFormatException e) {
                        // unparsable input is treated as an invalid amount
                        amount = 0;
                    }
                }
                if (et_amount.getText().toString().length()==0) {
                    toastValidationMessage(OnlinetopupActivity.this, getResources().getString(R.string.plsenteramnt), R.drawable.error);
                    et_amount.requestFocus();
                    return;
                }
                else if (amount<= 0) {
                    toastValidationMessage(OnlinetopupActivity.this, getResources().getString(R.string.plsentercrectamnt), R.drawable.error);
                    et_amount.requestFocus();
                    return;
                }
                else if (et_remarks.getText().toString().length()==0) {
                    toastValidationMessage(OnlinetopupActivity.this, getResources().getString(R.string.plsenterremarks), R.drawable.error);
                    et_remarks.requestFocus();
                    return;
                }
                else{
                    // A DMR value of 2 offers the user two wallets. Any other value uses wallet 1
                    // without asking.
                    if (ResponseString.getDMR() == 2) {
                        CharSequence[] wallet_type = new CharSequence[]{"Regular Wallet", "DMR Wallet"};
                        walletSelection(OnlinetopupActivity.this, wallet_type);
                    }else{
                        // selectedWallet is an inherited field and is sent as WT; here it is fixed
                        // to 1.
                        selectedWallet=1;
                        getUPITRN(selectedWallet);
                    }
                }
            }
        });
    }

    /**
     * Reads both fields again instead of using the parsed amount. For example, "012" is sent as
     * "012", HTML-encoded, not as 12.0.
     */
    private void getUPITRN(int WT) {
        samount = et_amount.getText().toString();
        sremarks=et_remarks.getText().toString();
        try {
                if (!isInternetConnected(OnlinetopupActivity.this)) {
                    OnlinetopupActivity.this.toastValidationMessage(this, this.getResources().getString(R.string.checkinternet), R.drawable.error);
                } else {
                    BasePage.showProgressDialog(OnlinetopupActivity.this);
                    // The stored mobile is sent twice, as MOBILENO and as CUMOBILE, without
                    // trimming. Only the typed amount and remarks are HTML-encoded.
                    String siReq = "<MRREQ>" +
                            "<REQTYPE>UPIPGTRN</REQTYPE>" +
                            "<MOBILENO>" + ResponseString.getMobno() + "</MOBILENO>" +
                            "<SMSPWD>" + ResponseString.getSmspwd() + "</SMSPWD>" +
                            "<AMT>" + TextUtils.htmlEncode(samount) + "</AMT>" +
                            "<CUMOBILE>" + ResponseString.getMobno() + "</CUMOBILE>" +
                            "<WT>" + WT + "</WT>" +
                            "<REM>" + TextUtils.htmlEncode(sremarks) + "</REM>" +
                            "</MRREQ>";

                    String inputRequest = soapRequestdata(siReq,"UPIPG_Transaction");
                    AndroidNetworking.post("https://www.topupservice.example/mRechargeWSA/OtherService.asmx")
                            .setContentType("application/soap+xml")
                            .addByteBody(inputRequest.getBytes())
                            .setTag("UPIPG_Transaction")
                            .setPriority(com.androidnetworking.common.Priority.HIGH)
                            .build()
                            .getAsString(new StringRequestListener() {
                                @Override
                                public void onResponse(String response) {
                                    if (!response.isEmpty()) {
                                        BasePage.closeProgressDialog();
                                        try {
                                            // Same brace cut as in the KYC screen. A reply with no
                                            // { throws and ends in the catch below with the
                                            // generic error.
                                            String resdata = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
                                            JSONObject json = new JSONObject(resdata);
                                            JSONObject jsnobj = json.getJSONObject("MRRESP");
                                            int stcode = jsnobj.getInt("STCODE");
                                            // The value is discarded, but getString throws if
                                            // STMSG is missing, which sends the reply to the catch
                                            // before any branch runs.
                                            jsnobj.getString("STMSG");
                                            BasePage.closeProgressDialog();
                                            if (stcode == 0) {
                                                // On success STMSG is an object. ORDID and URL must
                                                // both be present, or the catch shows the generic
                                                // error and UPIActivity is not opened.
                                                JSONObject jsnonj = jsnobj.getJSONObject("STMSG");
                                                UpiTrnGese Upitrn = new UpiTrnGese();
                                                Upitrn.setOprid(jsnonj.getString("ORDID"));
                                                Upitrn.setUrl(jsnonj.getString("URL"));
                                                Intent intent = new Intent(OnlinetopupActivity.this, UPIActivity.class);
                                                startActivity(intent);
                                            } else {
                                                // For a nonzero STCODE, the server's STMSG text is
                                                // shown.
                                                toastValidationMessage(OnlinetopupActivity.this, jsnobj.getString("STMSG"), R.drawable.error);
                                            }
                                            BasePage.closeProgressDialog();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            BasePage.closeProgressDialog();
                                            toastValidationMessage(OnlinetopupActivity.this, getResources().getString(R.string.error_occured), R.drawable.error);

                                        }
                                    } else {
                                        BasePage.closeProgressDialog();
                                        toastValidationMessage(OnlinetopupActivity.this, getResources().getString(R.string.error_occured), R.drawable.error);
                                    }
                                }
                                @Override
                                public void onError(ANError error) {
                                    BasePage.closeProgressDialog();
                                    // The user sees the error object's toString text instead of a
                                    // resource string.
                                    toastValidationMessage(OnlinetopupActivity.this, error.toString(), R.drawable.error);
                                }
                            });
                }
        } catch (Exception ex) {
            // Catches failures while building or sending the request, closes the dialog and only
            // logs the error.
            closeProgressDialog();
            ex.printStackTrace();

        }
    }


    /**
     * Restricts the custom tab to the package in packageName. If that package is not installed,
     * launchUrl throws ActivityNotFoundException, which this method does not catch.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri) {
        String packageName = "com.android.chrome";
        customTabsIntent.intent.setPackage(packageName);
        customTabsIntent.launchUrl(activity, uri);
    }


    /**
     * The chosen position is ignored; the request uses whatever selectedWallet holds when this is
     * called.
     */
    @Override
    public void selectCall(int position) {
        try {
            getUPITRN(selectedWallet);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        // CLEAR_TOP brings an existing HomePage forward and closes the activities above it. The
        // backpage extra "home" goes to HomePage, and finish removes this screen.
        Intent intent=new Intent(this, HomePage.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("backpage","home");
        startActivity(intent);
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        finish();
    }

    @Override
    public void onClearControl() {

    }

}
