package com.solritra.rmgmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

/** The RMG sender's session: its mobile number and the account verification charge, kept by the send screen. */
public class RMGSessionManager {
    public static String PREFS_Sender_Mob_No_KEY = "RMGSenderMobNo";
    public static String PREFS_Verify_Charge_KEY = "RMGVerifyCharge";
    private final SharedPreferences pref;

    public RMGSessionManager(Context context) {
        pref = context.getSharedPreferences("RMGSession", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }
}
