/*
 * Keeps the sender's session in a private SharedPreferences file and reads it back by key. The
 * send screen writes it with setSenderDetail after login, and other screens read values with
 * getString and getInt using the PREFS_ keys. Subclasses pass their own file name through the
 * protected constructor, so each one keeps a separate store.
 */
package com.solritra.dmrcmnmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

/** The DMRCMN sender's session, kept by the send screen when the sender logs in: what the screens read of it. */
public class DMRCMNBSessionManager {
    public static final String PREFS_Sender_Mob_No_KEY = "DMRCMNSenderMobNo";
    public static final String PREFS_IMPS_Status_KEY = "DMRCMNIMPS";
    public static final String PREFS_NEFT_Status_KEY = "DMRCMNNEFT";
    protected final SharedPreferences pref;

    public DMRCMNBSessionManager(Context context) {
        this(context, "DMRCMNSession");
    }

    protected DMRCMNBSessionManager(Context context, String name) {
        pref = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    /**
     * Stores only cmno and the imps and neft flags. A subclass override can store more of the
     * arguments, as NPPSessionManager does with rvc and location.
     */
    public void setSenderDetail(int cno, String cmno, String cnm, String limit, String rvc, int imps, int neft, int location) {
        pref.edit().putString(PREFS_Sender_Mob_No_KEY, cmno)
                .putInt(PREFS_IMPS_Status_KEY, imps).putInt(PREFS_NEFT_Status_KEY, neft).apply();
    }
}
