/*
 * Requests the ledger of one member between two dates and shows it in a dialog. memberPicker
 * reports the picked member's code through its callback into memberCode. The button reads that
 * code each time it sends. The shared ledger adapter displays the returned rows.
 */
package com.quarotra;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.AdapterLedger;
import com.quarotra.databinding.MemberledgerBinding;
import com.quarotra.databinding.MemberledgerReportBinding;

/** A child member's ledger between two dates, for distributor levels: the member is picked by code. */
public class MemberLedger extends BaseActivity {
    /**
     * Starts empty, so pressing the button before picking a member sends an empty code.
     */
    private String memberCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final MemberledgerBinding b = MemberledgerBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.lbl_memberledger));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        memberPicker(b.autoCompleteTextView1, code -> memberCode = code);
        dateRange(b.setLedgerFromdate, b.setLedgerTodate);
        b.btn.setOnClickListener(v -> {
            showProgressDialog(this);
            ServiceCall.post(this, "GetMemberLedger", sRequestClass.getReport("MEMBERLEDGER",
                    b.setLedgerFromdate.getText().toString(), b.setLedgerTodate.getText().toString(), memberCode), resp -> {
                closeProgressDialog();
                // On failure no dialog opens. On success a fresh dialog is built for each
                // response.
                if (!ResponseString.getStcode().equals("0")) {
                    toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                    return;
                }
                Dialog dialog = new Dialog(this);
                MemberledgerReportBinding report = MemberledgerReportBinding.inflate(getLayoutInflater());
                dialog.setContentView(report.getRoot());
                report.listmLedger.setLayoutManager(new LinearLayoutManager(this));
                report.listmLedger.setAdapter(new AdapterLedger(ServiceCall.rows(resp)));
                dialog.show();
            });
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
