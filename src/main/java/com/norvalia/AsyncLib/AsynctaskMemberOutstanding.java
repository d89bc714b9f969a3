/*
 * Fetches the outstanding amounts of members for a given member code and type, turns each reply
 * row into a MOutstandingGeSe, and sums the outstanding column. Results go into two static fields
 * that screens read after the callback, and the list is also passed to the callback. The progress
 * dialog is shown before the post and closed before the callback.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.MOutstandingGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.MOutstandingCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;

/** Fetches the members' outstanding (GetMemberOutstanding) into outstandingArray and its total. */
public class AsynctaskMemberOutstanding {
    /**
     * Kept as the string of a BigDecimal sum, so amounts such as 0.1 and 0.2 add to exactly 0.3
     * rather than a binary-rounded double.
     */
    public static String totalOutStanding = "0";
    public static ArrayList<MOutstandingGeSe> outstandingArray = new ArrayList<>();
    private final Context context;
    private final MOutstandingCallback cb;
    private final String memberCode;
    private final int type;
    private final String idTag, codeTag, firmTag, refillTag, receivedTag, debitTag, outstandingTag;

    public AsynctaskMemberOutstanding(Context context, MOutstandingCallback cb, String memberCode, int type, String idTag,
                                      String codeTag, String firmTag, String refillTag, String receivedTag, String debitTag,
                                      String outstandingTag) {
        this.context = context;
        this.cb = cb;
        this.memberCode = memberCode;
        this.type = type;
        this.idTag = idTag;
        this.codeTag = codeTag;
        this.firmTag = firmTag;
        this.refillTag = refillTag;
        this.receivedTag = receivedTag;
        this.debitTag = debitTag;
        this.outstandingTag = outstandingTag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getMemberOutstanding(memberCode, type), resp -> {
            // A new list for each reply, so a list a caller kept from an earlier reply is not
            // changed.
            outstandingArray = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    MOutstandingGeSe o = new MOutstandingGeSe();
                    o.setMemberId(row.getString(idTag));
                    o.setMemberCode(row.getString(codeTag));
                    o.setFirmName(row.getString(firmTag));
                    o.setRefill(row.getString(refillTag));
                    o.setReceived(row.getString(receivedTag));
                    o.setDebit(row.getString(debitTag));
                    o.setOutstanding(row.getString(outstandingTag));
                    // Example: outstanding "120.50" and "30" give 150.50. A non-numeric value
                    // throws NumberFormatException, which ServiceCall catches; outstandingArray
                    // then holds the rows read so far and totalOutStanding keeps its earlier
                    // value.
                    total = total.add(new BigDecimal(o.getOutstanding()));
                    outstandingArray.add(o);
                }
            }
            totalOutStanding = total.toPlainString();
            BasePage.closeProgressDialog();
            cb.run(outstandingArray);
        });
    }
}
