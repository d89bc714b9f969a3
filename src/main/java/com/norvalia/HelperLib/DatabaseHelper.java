/*
 * Keeps offline copies of server lists in one SQLite file. onCreate makes six keyless tables the
 * first time the file is opened. The save methods insert bean fields into fixed columns, and the
 * read methods either rebuild beans or return a Cursor. Every method except getOperators takes the
 * table name as a parameter, and that table must hold the columns the method uses.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.StateData;

import java.util.ArrayList;

/** The app's local tables: child members, operators and the logins whose OTP was validated. */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * These names appear in onCreate's CREATE statements and are also passed as table arguments.
     * onCreate does not run again on an existing file, so a renamed table would be missing there.
     */
    public static String sqtable_ChildUserInfo = "ChildUserInfo";
    public static String sqtable_OperatorList = "OperatorList";
    public static String sqtable_OTPStatus = "OTPStatus";
    public static String sqtable_StateInfo = "StateInfo";
    public static String sqtable_RMGBank = "RMGBank";
    public static String sqtable_NPPBank = "NPPBank";
    private static final String DATABASE_NAME = "norvalia.db";
    private static final int DATABASE_VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT except StateId, BankID, UBFlag and ACC_VER. Amounts and balances
        // are therefore stored as text and need a CAST to sort numerically, as
        // getLowBalanceMemberList does.
        db.execSQL("CREATE TABLE " + sqtable_ChildUserInfo + " (MemberName TEXT, MemberCode TEXT, MemberId TEXT,"
                + " FirmName TEXT, MobileNumber TEXT, Commision TEXT, Balance TEXT, DMRBal TEXT)");
        // OprHelpline is filled from the bean's oprcuscarno field in saveRecord and read back into
        // that field in getOperators.
        db.execSQL("CREATE TABLE " + sqtable_OperatorList + " (ServiceId TEXT, ServiceName TEXT, SMSCode TEXT,"
                + " ServiceType TEXT, OprID TEXT, ServiceMode TEXT, PlansLink TEXT, UBFlag INTEGER, Remarks TEXT,"
                + " OprHelpline TEXT)");
        db.execSQL("CREATE TABLE " + sqtable_OTPStatus + " (MobileNumber TEXT, Status TEXT)");
        db.execSQL("CREATE TABLE " + sqtable_StateInfo + " (StateId INTEGER, StateName TEXT)");
        db.execSQL("CREATE TABLE " + sqtable_RMGBank + " (BankID INTEGER, BankName TEXT, IFSCStatus TEXT, ACC_VER INTEGER)");
        db.execSQL("CREATE TABLE " + sqtable_NPPBank + " (BankID INTEGER, BankName TEXT, IFSCStatus TEXT, ACC_VER INTEGER)");
    }

    /**
     * This method is empty. When DATABASE_VERSION rises, existing files keep their tables as they
     * are, and onCreate is not rerun.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Removes every row but keeps the table. saveRecord and saveMembers only append, so calling
     * this first is what stops a second save of the same list from doubling the rows.
     */
    public void deleteData(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    /** Saves operators into sqtable_OperatorList. */
    public void saveRecord(String table, ArrayList<OperatorListGeSe> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (OperatorListGeSe o : list) {
            ContentValues v = new ContentValues();
            v.put("ServiceId", o.getServiceId());
            v.put("ServiceName", o.getServiceName());
            v.put("SMSCode", o.getSMSCode());
            v.put("ServiceType", o.getServicetype());
            v.put("OprID", o.getOprID());
            v.put("ServiceMode", o.getServicemode());
            v.put("PlansLink", o.getPlansLink());
            v.put("UBFlag", o.getUBFlag());
            v.put("Remarks", o.getRemarks());
            v.put("OprHelpline", o.getOprcuscarno());
            // insert returns -1 for a row that fails, and that result is not checked, so the loop
            // moves on to the next operator.
            db.insert(table, null, v);
        }
    }

    /** Saves members into sqtable_ChildUserInfo. */
    public void saveMembers(String table, ArrayList<MemebrListGeSe> list) {
        SQLiteDatabase db = getWritableDatabase();
        for (MemebrListGeSe m : list) {
            ContentValues v = new ContentValues();
            v.put("MemberName", m.getMemebrName());
            v.put("MemberCode", m.getMemberCode());
            v.put("MemberId", m.getMemberId());
            v.put("FirmName", m.getFirmName());
            v.put("MobileNumber", m.getMobileNo());
            v.put("Commision", m.getCommision());
            v.put("Balance", m.getBalance());
            v.put("DMRBal", m.getDMRBal());
            db.insert(table, null, v);
        }
    }

    /** Operators of one service type, in the order the server sent them. */
    public ArrayList<OperatorListGeSe> getOperators(String serviceType) {
        ArrayList<OperatorListGeSe> list = new ArrayList<>();
        // A null serviceType drops the WHERE clause and returns every operator. Otherwise the type
        // is bound as an argument and must match exactly, since SQLite's = on text is
        // case-sensitive by default.
        Cursor c = serviceType == null
                ? getReadableDatabase().query(sqtable_OperatorList, null, null, null, null, null, null)
                : getReadableDatabase().query(sqtable_OperatorList, null, "ServiceType = ?", new String[]{serviceType}, null, null, null);
        while (c.moveToNext()) {
            OperatorListGeSe o = new OperatorListGeSe();
            // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so
            // these names must match onCreate.
            o.setServiceId(c.getString(c.getColumnIndexOrThrow("ServiceId")));
            o.setServiceName(c.getString(c.getColumnIndexOrThrow("ServiceName")));
            o.setSMSCode(c.getString(c.getColumnIndexOrThrow("SMSCode")));
            o.setServicetype(c.getString(c.getColumnIndexOrThrow("ServiceType")));
            o.setOprID(c.getString(c.getColumnIndexOrThrow("OprID")));
            o.setServicemode(c.getString(c.getColumnIndexOrThrow("ServiceMode")));
            o.setPlansLink(c.getString(c.getColumnIndexOrThrow("PlansLink")));
            o.setUBFlag(c.getInt(c.getColumnIndexOrThrow("UBFlag")));
            o.setRemarks(c.getString(c.getColumnIndexOrThrow("Remarks")));
            o.setOprcuscarno(c.getString(c.getColumnIndexOrThrow("OprHelpline")));
            list.add(o);
        }
        c.close();
        return list;
    }

    /** Replaces the state list. */
    public void saveStates(String table, ArrayList<StateData> list) {
        SQLiteDatabase db = getWritableDatabase();
        // Clearing first means a repeated call replaces the list instead of adding a second copy.
        // An empty list leaves the table empty.
        db.delete(table, null, null);
        for (StateData state : list) {
            ContentValues v = new ContentValues();
            v.put("StateId", state.getStateID());
            v.put("StateName", state.getStateName());
            db.insert(table, null, v);
        }
    }

    public ArrayList<StateData> getStates(String table) {
        ArrayList<StateData> list = new ArrayList<>();
        // Sorted by StateName with SQLite's default binary collation, so capital letters sort
        // before lowercase ones.
        Cursor c = getReadableDatabase().query(table, null, null, null, null, null, "StateName");
        while (c.moveToNext()) {
            StateData state = new StateData();
            state.setStateID(c.getInt(c.getColumnIndexOrThrow("StateId")));
            state.setStateName(c.getString(c.getColumnIndexOrThrow("StateName")));
            list.add(state);
        }
        c.close();
        return list;
    }

    /** The banks whose name contains the text. */
    public Cursor getTimeRMGBankRecordList(String text, String table) {
        // The text is wrapped as %text% so it matches anywhere in BankName, and SQLite's LIKE
        // ignores ASCII case: "ank" finds "Any Bank". A % or _ in the text acts as a wildcard. The
        // caller must close the returned Cursor.
        return getReadableDatabase().query(table, new String[]{"BankID", "BankName", "IFSCStatus", "ACC_VER"}, "BankName LIKE ?",
                new String[]{"%" + text + "%"}, null, null, "BankName");
    }

    public Cursor getParticularRecord(String table, String column, String value) {
        // Only value is bound as an argument. column is pasted into the WHERE clause as given, so
        // it must be a real column of table. The caller closes the Cursor.
        return getReadableDatabase().query(table, null, column + " = ?", new String[]{value}, null, null, null);
    }

    public void saveOTPStatus(String table, String loginId, String status) {
        ContentValues v = new ContentValues();
        v.put("MobileNumber", loginId);
        v.put("Status", status);
        // Each call appends a new row, so the same login can gather several status rows.
        getWritableDatabase().insert(table, null, v);
    }

    /** Every member of the table (the low-balance screen orders them by balance, lowest first). */
    public Cursor getLowBalanceMemberList(String table) {
        // The ORDER BY casts Balance to REAL, so 9.5 sorts before 10, whereas as text "10" would
        // come first. A non-numeric balance casts to 0.
        return getReadableDatabase().query(table, null, null, null, null, null, "CAST(Balance AS REAL)");
    }

    /** Members whose code, name, firm or mobile number contains the text. */
    public Cursor getmemberList(String table, String text) {
        // One pattern is bound four times, once per column, and the column conditions are joined
        // with OR. For example, "98" finds a member whose mobile number alone contains 98. A null
        // column never matches.
        String like = "%" + text + "%";
        return getReadableDatabase().query(table, null,
                "MemberCode LIKE ? OR MemberName LIKE ? OR FirmName LIKE ? OR MobileNumber LIKE ?",
                new String[]{like, like, like, like}, null, null, null);
    }
}
