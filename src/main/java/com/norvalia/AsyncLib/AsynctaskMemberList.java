/*
 * Loads the logged-in user's child members from the server and hands them to a callback as
 * MemebrListGeSe beans. onPreExecute shows the shared progress dialog, posts the request through
 * ServiceCall, then maps each reply row by the caller's JSON tags. The dialog is closed before the
 * callback runs, and the callback gets an empty list when STCODE is not 0.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.MemberListCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the user's child members (GetMemberList), reading each row under the tags given; with save,
 * they also replace the ChildUserInfo table.
 */
public class AsynctaskMemberList {
    private final Context context;
    private final MemberListCallback cb;
    private final String firmTag, nameTag, mobTag, commTag, balTag, idTag, codeTag, dmrBalTag;
    private final boolean save;

    public AsynctaskMemberList(Context context, MemberListCallback cb, String firmTag, String nameTag, String mobTag,
                               String commTag, String balTag, String idTag, String codeTag, String dmrBalTag, boolean save) {
        this.context = context;
        this.cb = cb;
        this.firmTag = firmTag;
        this.nameTag = nameTag;
        this.mobTag = mobTag;
        this.commTag = commTag;
        this.balTag = balTag;
        this.idTag = idTag;
        this.codeTag = codeTag;
        this.dmrBalTag = dmrBalTag;
        this.save = save;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getMemberList(), resp -> {
            ArrayList<MemebrListGeSe> list = new ArrayList<>();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    MemebrListGeSe m = new MemebrListGeSe();
                    // getString throws when a tag is missing from a row; ServiceCall catches it,
                    // closes the dialog and shows an error, so the callback never runs for that
                    // reply.
                    m.setFirmName(row.getString(firmTag));
                    m.setMemebrName(row.getString(nameTag));
                    m.setMobileNo(row.getString(mobTag));
                    m.setCommision(row.getString(commTag));
                    m.setBalance(row.getString(balTag));
                    m.setMemberId(row.getString(idTag));
                    m.setMemberCode(row.getString(codeTag));
                    // The only optional field: a row without it gets "0".
                    m.setDMRBal(row.optString(dmrBalTag, "0"));
                    list.add(m);
                }
                if (save) {
                    // Delete then save replaces the saved members, so the old rows are deleted
                    // even when a successful reply held none; a non-zero STCODE leaves the table
                    // untouched.
                    DatabaseHelper db = new DatabaseHelper(context);
                    db.deleteData(DatabaseHelper.sqtable_ChildUserInfo);
                    db.saveMembers(DatabaseHelper.sqtable_ChildUserInfo, list);
                }
            }
            BasePage.closeProgressDialog();
            cb.run(list);
        });
    }
}
