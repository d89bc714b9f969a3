package com.solritra.nppmoneytransfer;

import android.content.Context;

import com.solritra.dmrcmnmoneytransfer.DMRCMNBSessionManager;

/** The NPP sender's session: the DMRCMN one, in its own file, with the verify charge and the location flag too. */
public class NPPSessionManager extends DMRCMNBSessionManager {
    public static final String PREFS_Verify_Charge_KEY = "NPPVerifyCharge";
    public static final String PREFS_LOCATION_Enable_KEY = "NPPLocation";

    public NPPSessionManager(Context context) {
        super(context, "NPPSession");
    }

    @Override
    public void setSenderDetail(int cno, String cmno, String cnm, String limit, String rvc, int imps, int neft, int location) {
        super.setSenderDetail(cno, cmno, cnm, limit, rvc, imps, neft, location);
        pref.edit().putString(PREFS_Verify_Charge_KEY, rvc).putInt(PREFS_LOCATION_Enable_KEY, location).apply();
    }
}
