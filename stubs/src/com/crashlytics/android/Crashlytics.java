package com.crashlytics.android;

import android.util.Log;

/** Stand-in for Fabric's Crashlytics (not served by any package registry): it logs what it is given. */
public class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logged exception", throwable);
    }
}
