package com.ecommerce.modulelib;

import android.app.Activity;
import android.widget.Toast;

/** Stand-in for the e-commerce module (a vendor module that can't be had): it says it is not available. */
public class EcommBasePage {
    public static void startHomeActivity(Activity activity) {
        Toast.makeText(activity, "E-commerce is not available in this build", Toast.LENGTH_LONG).show();
    }
}
