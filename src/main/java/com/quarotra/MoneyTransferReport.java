/*
 * Loads the transfer report as soon as the screen opens, for the service named by the SPTP extra.
 * There are no date or filter inputs. Each transfer is listed on two lines of text. The extra
 * chooses both the screen title and the value sent with the request.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.ReportListDialogBinding;

import org.json.JSONObject;

/**
 * The money transfer reports: the user's transfers through the service the "SPTP" extra names ("NPP" for money
 * transfer, "2" and "5" for money transfers 3 and 4).
 */
public class MoneyTransferReport extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportListDialogBinding b = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        // String.valueOf turns a missing extra into the text null. Any value other than NPP or 2
        // takes the title of report 4.
        String sptp = String.valueOf(getIntent().getStringExtra("SPTP"));
        Updatetollfrg(getString(sptp.equals("NPP") ? R.string.mtransfer_rept : sptp.equals("2") ? R.string.mtransfer_report_3
                : R.string.mtransfer_report_4));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        // This call names DMRService.asmx as its service, and the SPTP value goes in as a field.
        ServiceCall.post(this, "DMRService.asmx", "DMR_TransactionReport", sRequestClass.getFields("DMRTRP", "SPTP", sptp), resp -> {
            // On failure the no-data text shows the server's message, but the rows are still bound
            // below.
            if (!ResponseString.getStcode().equals("0")) {
                b.txtNodata.setText(ResponseString.getStmsg());
                b.txtNodata.setVisibility(View.VISIBLE);
            }
            final JSONObject[] rows = ServiceCall.rows(resp);
            // Each row uses the platform's two-line item layout. The first line holds the
            // recipient, account, amount in rupees and mode. The second holds the transaction id,
            // date, status, sender mobile and fee.
            b.reportList.setAdapter(new RowsAdapter(rows.length, parent -> getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_2, parent, false), (row, i) -> {
                ((TextView) row.findViewById(android.R.id.text1)).setText(rows[i].optString("RECNAME") + " (" + rows[i].optString("ACNO")
                        + ")  \u20B9 " + rows[i].optString("AMOUNT") + "  " + rows[i].optString("MODE"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(rows[i].optString("TRNID") + "  " + rows[i].optString("TRNDATE")
                        + "  " + rows[i].optString("STATUS") + "  Sender " + rows[i].optString("CUSTMOB") + "  Fee " + rows[i].optString("FEE"));
            }));
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
