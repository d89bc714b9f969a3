/*
 * Keeps session values in the app's private preferences file "SessionPref". Every string setter
 * writes its key through apply(), and getStringper reads it back, giving "" where nothing was
 * stored.
 */
package com.norvalia.HelperLib;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences: the last login reply, the member type, the customer-care number, the token status. */
public class SessionManage {
    /**
     * A key name that callers pass to the string setters and getStringper; it is not itself a
     * stored value.
     */
    public static String PREFS_CustomerNumber = "CustomerNumber";
    private static final String PREF_NAME = "SessionPref";
    private static final String KEY_TOKEN_STATUS = "TokenStatus";
    private final SharedPreferences pref;

    public SessionManage(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setbankstrinf(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public String getStringper(String key) {
        // A key that was never written reads as "", not null.
        return pref.getString(key, "");
    }

    public void setString1(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    /**
     * The flag goes under "TokenStatus" as a boolean, apart from the string keys.
     */
    public void setTokenStatus(boolean status) {
        pref.edit().putBoolean(KEY_TOKEN_STATUS, status).apply();
    }
}
