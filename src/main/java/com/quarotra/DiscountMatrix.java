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
import com.quarotra.databinding.DiscountMatrixRowBinding;
import com.quarotra.databinding.ReportListDialogBinding;

import org.json.JSONObject;

/** The user's commission on each operator. */
public class DiscountMatrix extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ReportListDialogBinding b = ReportListDialogBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.discount_matrix));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog(this);
        ServiceCall.post(this, "GetDiscountMatrix", sRequestClass.getReport("DISCMATRIX", "", "", ""), resp -> {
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
                    return new RecyclerView.ViewHolder(DiscountMatrixRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    DiscountMatrixRowBinding row = DiscountMatrixRowBinding.bind(holder.itemView);
                    row.serviceName.setText(rows[position].optString("SERVICENAME"));
                    row.discount.setText(rows[position].optString("DISCOUNT"));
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
