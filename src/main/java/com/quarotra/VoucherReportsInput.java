/*
 * Fetches the vouchers between the two chosen dates each time the submit button is tapped and
 * lists them two lines per row. Each response replaces the list's adapter, so a new query discards
 * the previous results. An error status shows the server's message, but the list is still rebuilt
 * from the response rows.
 */
package com.quarotra;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.MyledgerBinding;

import org.json.JSONObject;

/** The payment vouchers the user recorded between two dates. */
public class VoucherReportsInput extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyledgerBinding b = MyledgerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_vouchersummary));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The two date fields are passed to dateRange, and their text is later sent to the server
        // as it stands.
        dateRange(b.setTrnFromdate, b.setTrnTodate);
        b.listTrnReport.setLayoutManager(new LinearLayoutManager(this));
        b.btnLedgerSubmit.setOnClickListener(v -> {
            showProgressDialog(this);
            // The last report argument is left empty for this report.
            ServiceCall.post(this, "GetVoucherReport", sRequestClass.getReport("VOUCHERREP", b.setTrnFromdate.getText().toString(),
                    b.setTrnTodate.getText().toString(), ""), resp -> {
                closeProgressDialog();
                // Only a non-zero status produces a toast; the rows are read from the response
                // either way.
                if (!ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                }
                final JSONObject[] rows = ServiceCall.rows(resp);
                // Line one shows the voucher number, firm and amount, and line two the date,
                // payment mode and remarks.
                b.listTrnReport.setAdapter(new RowsAdapter(rows.length, parent -> getLayoutInflater()
                        .inflate(android.R.layout.simple_list_item_2, parent, false), (row, i) -> {
                    ((TextView) row.findViewById(android.R.id.text1)).setText(rows[i].optString("VOUCHERNO") + "  "
                            + rows[i].optString("FIRMNAME") + "  \u20B9 " + rows[i].optString("AMOUNT"));
                    ((TextView) row.findViewById(android.R.id.text2)).setText(rows[i].optString("VDATE") + "  "
                            + rows[i].optString("PAYMENTMODE") + "  " + rows[i].optString("REMARKS"));
                }));
            });
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
