/*
 * Fetches the user's ledger for the chosen dates when the button is pressed and hands the returned
 * rows to the shared ledger adapter.
 */
package com.quarotra;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.AdapterLedger;
import com.quarotra.databinding.MyledgerBinding;

/** The user's own ledger (also the mini statement) between two dates: every credit and debit with the balance. */
public class MyLedger extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MyledgerBinding b = MyledgerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.lbl_myledger));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // dateRange prepares the two date fields, which are read as text when the button is
        // pressed.
        dateRange(b.setTrnFromdate, b.setTrnTodate);
        b.listTrnReport.setLayoutManager(new LinearLayoutManager(this));
        b.btnLedgerSubmit.setOnClickListener(v -> {
            showProgressDialog(this);
            ServiceCall.post(this, "GetMyLedger", sRequestClass.getReport("MYLEDGER", b.setTrnFromdate.getText().toString(),
                    b.setTrnTodate.getText().toString(), ""), resp -> {
                closeProgressDialog();
                // Failure is toasted without returning, and the list's adapter is replaced on
                // every response.
                if (!ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                }
                b.listTrnReport.setAdapter(new AdapterLedger(ServiceCall.rows(resp)));
            });
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
