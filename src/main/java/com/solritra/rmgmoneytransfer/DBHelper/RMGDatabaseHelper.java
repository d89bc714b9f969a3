/*
 * Reads and writes bank tables through the inherited database helper. GetDetail queries any table
 * with the caller's columns, filter and order. DeleteAllRows empties a table. insertNTDBank adds
 * one row per bank bean without clearing anything first, so replacing the bank list means calling
 * DeleteAllRows before it.
 */
package com.solritra.rmgmoneytransfer.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.norvalia.HelperLib.DatabaseHelper;
import com.solritra.rmgmoneytransfer.Beans.RMGBankGeSe;

import java.util.ArrayList;

/** The RMG bank table, in the app's database. */
public class RMGDatabaseHelper extends DatabaseHelper {
    public RMGDatabaseHelper(Context context) {
        super(context);
    }

    /**
     * Grouping and having clauses are always null. A null selection returns every row of the
     * table.
     */
    public Cursor GetDetail(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public void DeleteAllRows(String table) {
        deleteData(table);
    }

    /**
     * The bean's IFSC value is stored in the IFSCStatus column and its account-verification value
     * in ACC_VER. An empty list writes nothing.
     */
    public void insertNTDBank(String table, ArrayList<? extends RMGBankGeSe> banks) {
        SQLiteDatabase db = getWritableDatabase();
        for (RMGBankGeSe bank : banks) {
            ContentValues v = new ContentValues();
            v.put("BankID", bank.getBankId());
            v.put("BankName", bank.getBankName());
            v.put("IFSCStatus", bank.getIFSCCode());
            v.put("ACC_VER", bank.getAccountVerification());
            db.insert(table, null, v);
        }
    }
}
