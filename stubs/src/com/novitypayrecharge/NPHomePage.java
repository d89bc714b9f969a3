package com.novitypayrecharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the NovityPay live-services SDK's home screen (a vendor SDK that can't be had): it shows
 * that the app reached it with a session; when it closes it returns StatusCode and Message.
 */
public class NPHomePage extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Live services (stand-in)\nsession: " + getIntent().getStringExtra("sesionkey"));
        setContentView(text);
        setResult(RESULT_OK, new Intent().putExtra("StatusCode", "0").putExtra("Message", "Live services session closed"));
    }
}
