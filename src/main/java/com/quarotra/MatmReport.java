/*
 * Fetches mATM transactions for the chosen date range and lists them. The status filter is applied
 * on the device; the request itself carries only the dates. When the response arrives, the
 * spinner's current selection decides which rows are kept. The kept rows back a RowsAdapter, whose
 * bind callback fills each row view.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.MatmReportBinding;
import com.quarotra.databinding.MatmReportRowBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/** The user's mATM transactions between two dates, all or of one status. */
public class MatmReport extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MatmReportBinding b = MatmReportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.matm_report));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        dateRange(b.setTrnFromdate, b.setTrnTodate);
        // Entry 0 of the status array means all statuses. Any other entry is compared as text with
        // each row's STATUS.
        final String[] statuses = getResources().getStringArray(R.array.matmStatus);
        b.trnStatus.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, statuses));
        b.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        b.btnTrnreport.setOnClickListener(v -> {
            showProgressDialog(this);
            ServiceCall.post(this, "GetMATMReport", sRequestClass.getReport("MATMREP", b.setTrnFromdate.getText().toString(),
                    b.setTrnTodate.getText().toString(), ""), resp -> {
                closeProgressDialog();
                // A non-zero code is toasted without returning, so the list is still rebuilt from
                // whatever rows the response holds.
                if (!ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                }
                final ArrayList<JSONObject> rows = new ArrayList<>();
                for (JSONObject row : ServiceCall.rows(resp)) {
                    // The spinner is read when the response arrives, not when the button was
                    // pressed. getSelectedItem returns the String entry, so equals compares text.
                    // This path uses getString, so each row needs a STATUS field unless "all" is
                    // selected.
                    if (b.trnStatus.getSelectedItemPosition() == 0 || row.getString("STATUS").equals(b.trnStatus.getSelectedItem())) {
                        rows.add(row);
                    }
                }
                b.recyclerview.setAdapter(new RowsAdapter(rows.size(),
                        parent -> MatmReportRowBinding.inflate(getLayoutInflater(), parent, false).getRoot(), (view, i) -> {
                            // Fields are read with optString, so a missing field shows as an empty
                            // string. The reverse section is hidden on every row.
                            MatmReportRowBinding row = MatmReportRowBinding.bind(view);
                            JSONObject t = rows.get(i);
                            row.trnid.setText(t.optString("TRNID"));
                            row.TrnDate.setText(t.optString("TRNDATE"));
                            row.CustMobile.setText(t.optString("CUMOBNO"));
                            row.Amount.setText(t.optString("AMT"));
                            row.Rrn.setText(t.optString("RRN"));
                            row.trnstatus.setText(t.optString("STATUS"));
                            row.cardtype.setText(t.optString("TYPE"));
                            row.layoutReverse.setVisibility(View.GONE);
                        }));
            });
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
