package com.service.finopayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import java.math.BigDecimal;

/**
 * Stand-in for the Fino mATM SDK's card screen (a card reader can't be had): it asks whether the card
 * transaction went through and returns the request's fields with that status. The card's account starts with
 * a balance of Rs 25000.00; a read balance inquiry answers it, and a read withdrawal lowers it by the amount
 * and answers what is left.
 */
public class Hostnew extends Activity {
    private static BigDecimal cardBalance = new BigDecimal("25000.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent in = getIntent();
        new AlertDialog.Builder(this)
                .setTitle("mATM device (stand-in)")
                .setMessage(in.getStringExtra("transactionType") + " " + in.getStringExtra("amount"))
                .setCancelable(false)
                .setPositiveButton("Card read", (d, w) -> reply(in, true))
                .setNegativeButton("Card failed", (d, w) -> reply(in, false))
                .show();
    }

    private void reply(Intent in, boolean ok) {
        Intent out = new Intent();
        if (ok && "ATMCW".equals(in.getStringExtra("transactionType"))) {
            BigDecimal amount = new BigDecimal(in.getStringExtra("amount"));
            ok = amount.compareTo(cardBalance) <= 0;
            cardBalance = ok ? cardBalance.subtract(amount) : cardBalance;
        }
        if (ok) {
            out.putExtra("balance", cardBalance.toPlainString());
        }
        out.putExtra("status", ok);
        out.putExtra("transactionType", in.getStringExtra("transactionType"));
        out.putExtra("amount", in.getStringExtra("amount"));
        out.putExtra("referenceNumber", in.getStringExtra("referenceNumber"));
        setResult(RESULT_OK, out);
        finish();
    }
}
