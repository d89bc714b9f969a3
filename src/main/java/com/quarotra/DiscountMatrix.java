/*
 * Shows the user's discount for each service, from a DISCMATRIX report sent to GetDiscountMatrix,
 * with one RecyclerView row per returned object.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.RowsAdapter;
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
        // The no-data text starts hidden and appears only when the status code is not "0".
        b.txtNodata.setVisibility(View.GONE);
        b.reportList.setLayoutManager(new LinearLayoutManager(this));
        showProgressDialog(this);
        ServiceCall.post(this, "GetDiscountMatrix", sRequestClass.getReport("DISCMATRIX", "", "", ""), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                b.txtNodata.setText(ResponseString.getStmsg());
                b.txtNodata.setVisibility(View.VISIBLE);
            }
            // There is no return after a failure, so the adapter is still built from whatever rows
            // the response holds, under the server message.
            final JSONObject[] rows = ServiceCall.rows(resp);
            // RowsAdapter takes the item count, a factory that inflates each row view, and a
            // binder that fills the view for index i from the captured rows array.
            b.reportList.setAdapter(new RowsAdapter(rows.length,
                    parent -> DiscountMatrixRowBinding.inflate(getLayoutInflater(), parent, false).getRoot(), (view, i) -> {
                        DiscountMatrixRowBinding row = DiscountMatrixRowBinding.bind(view);
                        // optString returns an empty string for a missing key, so an incomplete
                        // row shows blanks instead of failing.
                        row.serviceName.setText(rows[i].optString("SERVICENAME"));
                        row.discount.setText(rows[i].optString("DISCOUNT"));
                    }));
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes home under the "report" key, unlike the other screens here, which use "home".
        goHome("report");
    }
}
