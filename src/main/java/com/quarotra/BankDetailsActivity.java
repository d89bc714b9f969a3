/*
 * Lists the company's bank accounts. It shows a progress dialog, posts a GetBankDetails request
 * and, in the callback, closes the dialog before doing anything else. A non-"0" status code shows
 * the server's message in the no-data text and stops there. Otherwise the reply's rows feed a
 * RowsAdapter that fills one bank row per entry. Back returns to the home screen's support tab.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.BankListRowBinding;
import com.quarotra.databinding.ReportListDialogBinding;

import org.json.JSONObject;

/** The company's bank accounts, for members who pay in: bank, account name, number, type, branch and IFSC. */
public class BankDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportListDialogBinding binding = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Updatetollfrg(getResources().getString(R.string.bankdetails));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The no-data text stays hidden until the server refuses, so an empty list shows no
        // message.
        binding.txtNodata.setVisibility(View.GONE);
        binding.reportList.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog(this);
        ServiceCall.post(this, "GetBankDetails", sRequestClass.getBankDetails(), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                binding.txtNodata.setText(ResponseString.getStmsg());
                binding.txtNodata.setVisibility(View.VISIBLE);
                return;
            }
            // The callback captures the final array, so every later bind reads these same rows.
            final JSONObject[] rows = ServiceCall.rows(resp);
            binding.reportList.setAdapter(new RowsAdapter(rows.length,
                    parent -> BankListRowBinding.inflate(getLayoutInflater(), parent, false).getRoot(), (view, i) -> {
                        BankListRowBinding row = BankListRowBinding.bind(view);
                        // optString gives "" for a missing field, so an absent field leaves a
                        // blank cell, not an error.
                        row.bName.setText(rows[i].optString("BANKNAME"));
                        row.acName.setText(rows[i].optString("ACNAME"));
                        row.acNumber.setText(rows[i].optString("ACNO"));
                        row.acType.setText(rows[i].optString("ACTYPE"));
                        row.branch.setText(rows[i].optString("BRANCH"));
                        row.ifsc.setText(rows[i].optString("IFSC"));
                    }));
        });
    }

    @Override
    public void onBackPressed() {
        // Going back does not return to the previous screen; it reopens the home screen on the
        // support tab.
        goHome("support");
    }
}
