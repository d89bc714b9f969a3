package com.quarotra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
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
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog(this);
        ServiceCall.post(this, "GetOfflineServicesReport", sRequestClass.getReport("OFFLINESRV", today(true), today(false), ""),
                resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                b.txtNodata.setText(ResponseString.getStmsg());
                b.txtNodata.setVisibility(View.VISIBLE);
            }
            final JSONObject[] rows = ServiceCall.rows(resp);
            b.reportList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(OfflineReportRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    OfflineReportRowBinding row = OfflineReportRowBinding.bind(holder.itemView);
                    final JSONObject t = rows[position];
                    row.trnId.setText(t.optString("TRNNO"));
                    row.trnDate.setText(t.optString("TRNDATE"));
                    row.serviceName.setText(t.optString("SERVICENAME"));
                    row.custNo.setText(t.optString("CUSTOMERMOBILE"));
                    row.custName.setText(t.optString("NAME"));
                    row.custMobileno.setText(t.optString("CUMOBILE"));
                    row.billNo.setText(t.optString("BILLNO"));
                    row.amount.setText(t.optString("AMOUNT"));
                    row.status.setText(t.optString("STATUSTEXT"));
                    row.downloadReceipt.setOnClickListener(v -> doWebViewPrint(OfflineServices.this, t.optString("TRNNO"),
                            t.optString("TRNDATE"), t.optString("SERVICENAME"), t.optString("CUSTOMERMOBILE"),
                            t.optString("STATUSTEXT"), t.optString("AMOUNT"), t.optString("NAME"), t.optString("OPRID")));
                }

                @Override
                public int getItemCount() {
                    return rows.length;
                }
            });
        });
    }

    @Override
    public void onBackPressed() {
        goHome("report");
    }
}
