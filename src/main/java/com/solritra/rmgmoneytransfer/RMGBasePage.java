/*
 * Gives the RMG screens one way to print a transfer receipt. doWebViewPrint lays out the
 * transfer's values as label and value pairs. It hands them, under a title built from the
 * transaction id, to the inherited printReceipt.
 */
package com.solritra.rmgmoneytransfer;

import android.content.Context;

import com.norvalia.BasePage;

/** Base of the RMG money-transfer screens: the transfer receipt. */
public class RMGBasePage extends BasePage {
    public RMGBasePage() {
        super();
    }

    /** Prints (or saves as PDF) a money transfer's receipt. */
    public void doWebViewPrint(Context context, String bankRefNo, String trnId, String customerName, String customerMobile,
                               String recipientName, String bankName, String accountNo, String amount, String trnDate,
                               String status, String channel) {
        // Rows print in this order. The sender appears as its name with the mobile in brackets,
        // such as "name (9800000000)".
        printReceipt(context, "Receipt " + trnId, new String[][]{{"Trn ID", trnId}, {"Bank Ref No", bankRefNo},
                {"Date", trnDate}, {"Sender", customerName + " (" + customerMobile + ")"}, {"Beneficiary", recipientName},
                {"Bank", bankName}, {"Account No", accountNo}, {"Amount", amount}, {"Mode", channel}, {"Status", status}});
    }
}
