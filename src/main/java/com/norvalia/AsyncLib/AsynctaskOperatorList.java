/*
 * Downloads the operator list, maps each row into an OperatorListGeSe using the caller's tags for
 * the required fields and fixed keys for the optional ones, and can cache the result in the local
 * OperatorList table. The callback gets the parsed list, empty when STCODE is not 0, after the
 * progress dialog closes.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.InterfaceLib.operatorListCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fetches the operators (GetServiceList), reading each row under the tags given, and replaces the
 * OperatorList table with them; with onlyList, the table is left as it is.
 */
public class AsynctaskOperatorList {
    private final Context context;
    private final operatorListCallback cb;
    private final String idTag, nameTag, smsTag, typeTag, modeTag, oprTag;
    private final boolean onlyList;

    public AsynctaskOperatorList(Context context, operatorListCallback cb, String idTag, String nameTag, String smsTag,
                                 String typeTag, String modeTag, String oprTag, boolean onlyList) {
        this.context = context;
        this.cb = cb;
        this.idTag = idTag;
        this.nameTag = nameTag;
        this.smsTag = smsTag;
        this.typeTag = typeTag;
        this.modeTag = modeTag;
        this.oprTag = oprTag;
        this.onlyList = onlyList;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getServiceList(), resp -> {
            ArrayList<OperatorListGeSe> list = new ArrayList<>();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    OperatorListGeSe o = new OperatorListGeSe();
                    // A missing required tag throws; ServiceCall then closes the dialog and shows
                    // an error, and neither the table nor the callback is touched.
                    o.setServiceId(row.getString(idTag));
                    o.setServiceName(row.getString(nameTag));
                    o.setSMSCode(row.getString(smsTag));
                    o.setServicetype(row.getString(typeTag));
                    o.setServicemode(row.getString(modeTag));
                    o.setOprID(row.getString(oprTag));
                    // Optional keys: optString gives "" and optInt gives 0 when a key is missing,
                    // so these never fail a row.
                    o.setPlansLink(row.optString("LINK"));
                    o.setUBFlag(row.optInt("UB"));
                    o.setRemarks(row.optString("REMARKS"));
                    o.setOprcuscarno(row.optString("OPRHELPLINE"));
                    list.add(o);
                }
                // The saved table is replaced only by a non-empty reply, so an empty list keeps
                // the operators cached earlier; onlyList skips the database entirely.
                if (!onlyList && list.size() > 0) {
                    DatabaseHelper db = new DatabaseHelper(context);
                    db.deleteData(DatabaseHelper.sqtable_OperatorList);
                    db.saveRecord(DatabaseHelper.sqtable_OperatorList, list);
                }
            }
            BasePage.closeProgressDialog();
            cb.run(list);
        });
    }
}
