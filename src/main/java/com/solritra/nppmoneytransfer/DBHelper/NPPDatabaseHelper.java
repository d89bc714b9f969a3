package com.solritra.nppmoneytransfer.DBHelper;

import android.content.Context;

import com.solritra.rmgmoneytransfer.DBHelper.RMGDatabaseHelper;

/** The NPP bank table, in the app's database, kept as the RMG one is. */
public class NPPDatabaseHelper extends RMGDatabaseHelper {
    public NPPDatabaseHelper(Context context) {
        super(context);
    }
}
