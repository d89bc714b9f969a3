package com.solritra.rmgmoneytransfer;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.BasePage;

/** Base of the RMG money-transfer screens: their error and success dialogs and the transfer receipt. */
public class RMGBasePage extends BasePage {
    public RMGBasePage() {
        super();
    }

    public void showErrorDialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setIcon(R.drawable.error).setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null).show();
    }

    public void showSuccessDialog(Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.app_name).setIcon(R.drawable.ic_success).setMessage(message)
                .setPositiveButton(R.string.dialog_ok_button, null).show();
    }

    /** Prints (or saves as PDF) a money transfer's receipt. */
    public void doWebViewPrint(Context context, String bankRefNo, String trnId, String customerName, String customerMobile,
                               String recipientName, String bankName, String accountNo, String amount, String trnDate,
                               String status, String channel) {
        printReceipt(context, "Receipt " + trnId, new String[][]{{"Trn ID", trnId}, {"Bank Ref No", bankRefNo},
                {"Date", trnDate}, {"Sender", customerName + " (" + customerMobile + ")"}, {"Beneficiary", recipientName},
                {"Bank", bankName}, {"Account No", accountNo}, {"Amount", amount}, {"Mode", channel}, {"Status", status}});
    }
}
