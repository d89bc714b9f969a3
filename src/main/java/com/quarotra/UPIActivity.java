package com.quarotra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsIntent;

/** Opens the UPI order's payment page in a custom tab; back from it, the home screen. */
public class UPIActivity extends BaseActivity {
    private boolean opened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnlinetopupActivity.openCustomTab(this, new CustomTabsIntent.Builder().build(), Uri.parse(UpiTrnGese.getUrl()));
        opened = true;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (opened) {
            updateHomeUI(this);
            goHome("home");
        }
    }
}
