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
            final JSONObject[] rows = ServiceCall.rows(resp);
            binding.reportList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(BankListRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false).getRoot()) {
                    };
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    BankListRowBinding row = BankListRowBinding.bind(holder.itemView);
                    JSONObject bank = rows[position];
                    row.bName.setText(bank.optString("BANKNAME"));
                    row.acName.setText(bank.optString("ACNAME"));
                    row.acNumber.setText(bank.optString("ACNO"));
                    row.acType.setText(bank.optString("ACTYPE"));
                    row.branch.setText(bank.optString("BRANCH"));
                    row.ifsc.setText(bank.optString("IFSC"));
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
        goHome("support");
    }
}
