/*
 * Two buttons share one request path. The first posts the transaction id alone to ask for a refund
 * OTP. The second posts the id with the typed OTP to make the refund. send checks the id, shows
 * progress, and reads the outcome from ResponseString's status code, where "0" means success and
 * anything else shows the server's message as an error.
 */
package com.solritra.rmgmoneytransfer;

import android.os.Bundle;
import android.widget.EditText;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

/** Refund of a failed transfer: its id brings an OTP to its sender, and the OTP gives the money back. */
public class RMGMTRefund extends RMGBasePage {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rmg_mt_refund);
        setTitle(R.string.transaction_refund);
        final EditText trnId = findViewById(R.id.refund_trnid);
        final EditText otp = findViewById(R.id.refund_otp);
        // The OTP request sends an empty string in place of the OTP.
        findViewById(R.id.btn_refund_otp).setOnClickListener(v -> send("RMG_RefundOTP", trnId.getText().toString().trim(), ""));
        findViewById(R.id.btn_refund).setOnClickListener(v -> send("RMG_Refund", trnId.getText().toString().trim(),
                otp.getText().toString().trim()));
    }

    /**
     * An empty id stops here, before any request. The OTP is not checked, so an empty OTP still
     * reaches the server.
     */
    private void send(String method, String trnId, String otp) {
        if (trnId.isEmpty()) {
            showErrorDialog(this, getString(R.string.plsenter_trnid));
            return;
        }
        BasePage.showProgressDialog(this);
        ServiceCall.post(this, method, sRequestClass.getNTDRefundRequest("RMGREF", trnId, otp), resp -> {
            BasePage.closeProgressDialog();
            if (ResponseString.getStcode().equals("0")) {
                // Only an answer that carries BAL updates the stored balance and refreshes the
                // home screen.
                if (resp.has("BAL")) {
                    ResponseString.setBal(resp.getString("BAL"));
                    updateHomeUI(this);
                }
                showSuccessDialog(this, ResponseString.getStmsg());
            } else {
                showErrorDialog(this, ResponseString.getStmsg());
            }
        });
    }
}
