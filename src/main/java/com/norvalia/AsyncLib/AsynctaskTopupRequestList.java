/*
 * Loads the top-up requests pending for the user and maps each row into a TRLDefaultGeSe through
 * thirteen positional tags. The result replaces the static trlArray that screens read, and the
 * same list goes to the callback after the progress dialog closes; it is empty when STCODE is not
 * 0.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TRLDefaultGeSe;
import com.norvalia.InterfaceLib.trlCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/** Fetches the top-up requests made to the user (GetTopupRequestList) into trlArray. */
public class AsynctaskTopupRequestList {
    public static ArrayList<TRLDefaultGeSe> trlArray = new ArrayList<>();
    private final Context context;
    private final trlCallback cb;
    /**
     * Indexes 0 to 12 are read for every row, so the varargs must hold at least thirteen keys in
     * the constructor's order.
     */
    private final String[] tags;

    /** Tags in order: firm, order id, order amount, member code, top-up amount, bank, payment mode, discount %,
     *  discount Rs, order date, wallet type, wallet name, the member's reference number. */
    public AsynctaskTopupRequestList(Context context, trlCallback cb, String... tags) {
        this.context = context;
        this.cb = cb;
        this.tags = tags;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getTopupRequestList(), resp -> {
            // A fresh list per reply; a row that throws leaves trlArray with only the rows before
            // it, since ServiceCall catches the exception and no callback follows.
            trlArray = new ArrayList<>();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    TRLDefaultGeSe t = new TRLDefaultGeSe();
                    t.setFirmName(row.getString(tags[0]));
                    t.setOrderId(row.getString(tags[1]));
                    t.setOrderAmt(row.getString(tags[2]));
                    t.setMemberCode(row.getString(tags[3]));
                    t.setTopupAmt(row.getString(tags[4]));
                    t.setBankName(row.getString(tags[5]));
                    t.setPaymentMode(row.getString(tags[6]));
                    t.setDiscPer(row.getString(tags[7]));
                    t.setDiscRs(row.getString(tags[8]));
                    t.setOrderDate(row.getString(tags[9]));
                    t.setWT(row.getString(tags[10]));
                    t.setWTN(row.getString(tags[11]));
                    t.setRefNo(row.getString(tags[12]));
                    trlArray.add(t);
                }
            }
            BasePage.closeProgressDialog();
            cb.run(trlArray);
        });
    }
}
