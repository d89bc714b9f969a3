/*
 * Loads the scan and pay report once when the screen opens and shows each returned row as a
 * two-line list item. A non-zero status code shows the server's message in the no-data text, yet
 * the list is still built from whatever rows the response carries.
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

/** The user's scan and pay payments. */
public class ScanPayReport extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportListDialogBinding b = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.scanpayreport));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The no-data text starts hidden and is shown only when the call reports a non-zero
        // status.
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        ServiceCall.post(this, "GetScanPayReport", sRequestClass.getFields("SCANPAYREP"), resp -> {
            if (!ResponseString.getStcode().equals("0")) {
                b.txtNodata.setText(ResponseString.getStmsg());
                b.txtNodata.setVisibility(View.VISIBLE);
            }
            final JSONObject[] rows = ServiceCall.rows(resp);
            // Line one shows the payee and the amount after a rupee sign, and line two the
            // transaction number and date; a missing key shows as empty text.
            b.reportList.setAdapter(new RowsAdapter(rows.length, parent -> getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_2, parent, false), (row, i) -> {
                ((TextView) row.findViewById(android.R.id.text1)).setText(rows[i].optString("PAYEE") + "  \u20B9 "
                        + rows[i].optString("AMOUNT"));
                ((TextView) row.findViewById(android.R.id.text2)).setText(rows[i].optString("TRNNO") + "  "
                        + rows[i].optString("TRNDATE"));
            }));
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to the report tab rather than to home.
        goHome("report");
    }
}
