package com.paysprint.onboardinglib.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the Paysprint merchant onboarding screen (a vendor SDK that can't be had): it asks whether
 * onboarding of the given merchant code went through and returns status, response and message.
 */
public class HostActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String merchant = getIntent().getStringExtra("mCode");
        new AlertDialog.Builder(this)
                .setTitle("Merchant onboarding (stand-in)")
                .setMessage("Merchant " + merchant)
                .setCancelable(false)
                .setPositiveButton("Onboarded", (d, w) -> reply(true, 0, "Merchant " + merchant + " onboarded"))
                .setNegativeButton("Cancel", (d, w) -> reply(false, 1, "Onboarding cancelled"))
                .show();
    }

    private void reply(boolean status, int response, String message) {
        Intent out = new Intent();
        out.putExtra("status", status);
        out.putExtra("response", response);
        out.putExtra("message", message);
        setResult(RESULT_OK, out);
        finish();
    }
}
