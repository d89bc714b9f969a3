/*
 * Looks up transactions by transaction number or customer mobile and maps each reply row into a
 * TrnReportStatusGeSe, including a drawable for the operator's icon. Required fields come through
 * the caller's tags, while OPRI, FIRMNAME, RTDP, RTDR and SERVICETYPE are read under fixed keys.
 * The list replaces the static trnreportArray and goes to the callback once the progress dialog is
 * closed; it is empty when STCODE is not 0.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.BeansLib.TrnReportStatusGeSe;
import com.norvalia.InterfaceLib.TrnStatusCallback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Finds transactions by number or customer mobile (GetTransactionStatus) into trnreportArray, each row
 * read as AsynctaskTrnReports reads its own.
 */
public class AsynctaskTrnStatus {
    public static ArrayList<TrnReportStatusGeSe> trnreportArray = new ArrayList<>();
    private final Context context;
    private final TrnStatusCallback cb;
    private final String trnNo, customerMobile;
    private final String trnnoTag, trndateTag, custMobTag, amountTag, statusTextTag, serviceTag, serviceIdTag,
            serviceTypeTag, oprIdTag;

    public AsynctaskTrnStatus(Context context, TrnStatusCallback cb, String trnNo, String customerMobile, String trnnoTag,
                              String trndateTag, String custMobTag, String amountTag, String statusTextTag,
                              String serviceTag, String serviceIdTag, String serviceTypeTag, String oprIdTag) {
        this.context = context;
        this.cb = cb;
        this.trnNo = trnNo;
        this.customerMobile = customerMobile;
        this.trnnoTag = trnnoTag;
        this.trndateTag = trndateTag;
        this.custMobTag = custMobTag;
        this.amountTag = amountTag;
        this.statusTextTag = statusTextTag;
        this.serviceTag = serviceTag;
        this.serviceIdTag = serviceIdTag;
        this.serviceTypeTag = serviceTypeTag;
        this.oprIdTag = oprIdTag;
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        ServiceCall.post(context, methodName, sRequestClass.getTransactionStatus(trnNo, customerMobile), resp -> {
            // Replaced per reply so earlier references keep their rows.
            trnreportArray = new ArrayList<>();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject obj : ServiceCall.rows(resp)) {
                    TrnReportStatusGeSe row = new TrnReportStatusGeSe();
                    row.setTrnNo(obj.getString(trnnoTag));
                    row.setTrnDate(obj.getString(trndateTag));
                    row.setCustomerMob(obj.getString(custMobTag));
                    row.setAmount(obj.getString(amountTag));
                    row.setStatusText(obj.getString(statusTextTag));
                    row.setService(obj.getString(serviceTag));
                    row.setServiceId(obj.getString(serviceIdTag));
                    row.setServiceType(obj.getString(serviceTypeTag));
                    row.setOPRID(obj.getString(oprIdTag));
                    // Fixed keys read with getString: a row missing any of them throws, and
                    // ServiceCall then shows an error instead of calling back.
                    row.setOPRI(obj.getString("OPRI"));
                    row.setFirmname(obj.getString("FIRMNAME"));
                    row.setRTDiscountP(obj.getString("RTDP"));
                    row.setRTDiscountR(obj.getString("RTDR"));
                    // Service type picks the icon name prefix: "1" is "pr", "2" is "d", "3" is
                    // "po", anything else none.
                    String prefix = obj.getString("SERVICETYPE").equals("1") ? "pr"
                            : obj.getString("SERVICETYPE").equals("2") ? "d" : obj.getString("SERVICETYPE").equals("3") ? "po" : "";
                    // Example: SERVICETYPE "2" and OPRI "14" give drawable "d14"; type "5" or an
                    // empty OPRI gives "imagenotavailable".
                    String image = prefix.isEmpty() || obj.getString("OPRI").isEmpty() ? "imagenotavailable" : prefix + obj.getString("OPRI");
                    // getIdentifier looks the name up at run time among this package's drawables
                    // and returns 0 when there is no such drawable.
                    row.setIcon(context.getResources().getIdentifier(image, "drawable", context.getPackageName()));
                    trnreportArray.add(row);
                }
            }
            BasePage.closeProgressDialog();
            cb.run(trnreportArray);
        });
    }
}
