/*
 * Shows the user's last recharges in a list fetched from the GetLastRecharge service when the
 * screen is built. A progress dialog covers the request. A nonzero status code shows the server's
 * message and leaves the list empty; otherwise lastRecharges turns the response into rows for
 * AdapterLastRecharge.
 */
package com.quarotra;

import android.os.Bundle;

import com.norvalia.AdapterLib.AdapterLastRecharge;
import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.TransactionreportBinding;

/** The user's recent transactions; a successful one's complaint icon opens the complaint form (CustomComplaintDialog). */
public class ComplaintRegister extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TransactionreportBinding b = TransactionreportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_complaint));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        showProgressDialog(this);
        ServiceCall.post(this, "GetLastRecharge", sRequestClass.getLastRecharge(), resp -> {
            closeProgressDialog();
            // The status code is read through ResponseString's static getter, not from resp, and
            // "0" is the only value treated as success.
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            b.listTrnReport.setAdapter(new AdapterLastRecharge(this, R.layout.lastrecharge_custom_row, lastRecharges(resp)));
        });
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the home screen under the "home" key, not to the previous activity.
        goHome("home");
    }
}
