package com.service.finopayment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Fino mATM SDK's card screen (a card reader can't be had): it asks whether the card
 * transaction went through and returns the request's fields with that status.
 */
public class Hostnew extends Activity {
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
        out.putExtra("status", ok);
        out.putExtra("transactionType", in.getStringExtra("transactionType"));
        out.putExtra("amount", in.getStringExtra("amount"));
        out.putExtra("referenceNumber", in.getStringExtra("referenceNumber"));
        setResult(RESULT_OK, out);
        finish();
    }
}
