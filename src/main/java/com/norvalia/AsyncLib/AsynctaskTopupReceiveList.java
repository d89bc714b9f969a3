/*
 * Loads the top-ups received between two dates under a status filter and maps each row into a
 * TopupReceiveListGeSe. The result replaces the static listArray, which the callback also
 * receives; it is empty when STCODE is not 0.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TopupReceiveListGeSe;
import com.norvalia.InterfaceLib.TopupReceiveCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/** Fetches the top-ups the user received in a date range (GetTopupReceiveList) into listArray. */
public class AsynctaskTopupReceiveList {
    public static ArrayList<TopupReceiveListGeSe> listArray = new ArrayList<>();
    private final Context context;
    private final TopupReceiveCallback cb;
    private final String fromDate, toDate;
    private final int status;
    /**
     * Row keys by position, in the constructor's documented order; fewer than seven entries makes
     * the row loop throw.
     */
    private final String[] tags;

    /** Tags in order: order date, order amount, payment mode, top-up date, top-up amount, top-up by, status. */
    public AsynctaskTopupReceiveList(Context context, TopupReceiveCallback cb, String fromDate, String toDate, int status,
                                     String... tags) {
        this.context = context;
        this.cb = cb;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.status = status;
        this.tags = tags;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getTopupReceiveList(fromDate, toDate, status), resp -> {
            // Replaced, not cleared, so earlier references keep the previous result.
            listArray = new ArrayList<>();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    TopupReceiveListGeSe t = new TopupReceiveListGeSe();
                    // Any exception here, from a missing key or a short tags array, is caught by
                    // ServiceCall, which closes the dialog and shows an error without calling
                    // back; listArray then holds only the rows read so far.
                    t.setOrderDate(row.getString(tags[0]));
                    t.setOrderAmt(row.getString(tags[1]));
                    t.setPaymentMode(row.getString(tags[2]));
                    t.setTopupDate(row.getString(tags[3]));
                    t.setTopupAmt(row.getString(tags[4]));
                    t.setTopupBy(row.getString(tags[5]));
                    t.setStatus(row.getString(tags[6]));
                    listArray.add(t);
                }
            }
            BasePage.closeProgressDialog();
            cb.run(listArray);
        });
    }
}
