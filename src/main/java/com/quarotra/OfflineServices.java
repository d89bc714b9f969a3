/*
 * Lists the offline-service transactions the server returns for the range from today(true) to
 * today(false), one card per transaction with a receipt button. onCreate shows a progress dialog,
 * posts the "GetOfflineServicesReport" request, and the callback binds each returned JSON row
 * through RowsAdapter into an OfflineReportRowBinding. Back calls goHome with "report" instead of
 * finishing.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.OfflineReportRowBinding;
import com.quarotra.databinding.ReportListDialogBinding;

import org.json.JSONObject;

/** This month's utility bill payments (the offline services), each with its receipt. */
public class OfflineServices extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportListDialogBinding b = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.offlineservices));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The no-data text stays hidden unless the response comes back with a non-zero status.
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog(this);
        ServiceCall.post(this, "GetOfflineServicesReport", sRequestClass.getReport("OFFLINESRV", today(true), today(false), ""),
                resp -> {
            closeProgressDialog();
            // A non-"0" status shows the server's message, but the adapter below is still set, so
            // any rows that came back are listed under it.
            if (!ResponseString.getStcode().equals("0")) {
                b.txtNodata.setText(ResponseString.getStmsg());
                b.txtNodata.setVisibility(View.VISIBLE);
            }
            final JSONObject[] rows = ServiceCall.rows(resp);
            b.reportList.setAdapter(new RowsAdapter(rows.length,
                    parent -> OfflineReportRowBinding.inflate(getLayoutInflater(), parent, false).getRoot(), (view, i) -> {
                        OfflineReportRowBinding row = OfflineReportRowBinding.bind(view);
                        // Each bind captures its own row, and the click listener is set again on
                        // every bind, so a recycled card's receipt button always prints the row it
                        // shows.
                        final JSONObject t = rows[i];
                        row.trnId.setText(t.optString("TRNNO"));
                        row.trnDate.setText(t.optString("TRNDATE"));
                        row.serviceName.setText(t.optString("SERVICENAME"));
                        row.custNo.setText(t.optString("CUSTOMERMOBILE"));
                        row.custName.setText(t.optString("NAME"));
                        row.custMobileno.setText(t.optString("CUMOBILE"));
                        row.billNo.setText(t.optString("BILLNO"));
                        row.amount.setText(t.optString("AMOUNT"));
                        row.status.setText(t.optString("STATUSTEXT"));
                        // The receipt is built from eight of the row's fields, including OPRID,
                        // which the card itself does not display.
                        row.downloadReceipt.setOnClickListener(v -> doWebViewPrint(OfflineServices.this, t.optString("TRNNO"),
                                t.optString("TRNDATE"), t.optString("SERVICENAME"), t.optString("CUSTOMERMOBILE"),
                                t.optString("STATUSTEXT"), t.optString("AMOUNT"), t.optString("NAME"), t.optString("OPRID")));
                    }));
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
