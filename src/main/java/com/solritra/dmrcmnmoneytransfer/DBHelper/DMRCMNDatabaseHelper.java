package com.solritra.dmrcmnmoneytransfer.DBHelper;

import android.content.Context;

import com.norvalia.HelperLib.DatabaseHelper;

/** The DMRCMN screens' handle on the app's database. */
public class DMRCMNDatabaseHelper extends DatabaseHelper {
    public DMRCMNDatabaseHelper(Context context) {
        super(context);
    }
}
