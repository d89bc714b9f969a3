/*
 * Lists the user's complaints. A CMPSTATUS report request with three empty filters goes to
 * GetComplaintStatus, and each returned row becomes a ComplaintStatusGeSe shown through
 * AdapterComplaintStatus. The progress dialog spans the request, and a nonzero status code shows
 * the server message instead of a list.
 */
package com.quarotra;

import android.os.Bundle;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ComplaintStatusGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.adapter.AdapterComplaintStatus;
import com.quarotra.databinding.TransactionreportBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/** The user's complaints with their status and the server's replies. */
public class ComplaintStatus extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TransactionreportBinding b = TransactionreportBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_complaint_status));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        showProgressDialog(this);
        ServiceCall.post(this, "GetComplaintStatus", sRequestClass.getReport("CMPSTATUS", "", "", ""), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            ArrayList<ComplaintStatusGeSe> list = new ArrayList<>();
            // Each row must carry CID, TYPE, DESCRIPTION, CDATE, REPLY and STATUS.
            // JSONObject.getString throws on a missing key, so one incomplete row throws out of
            // this callback before the adapter is set.
            for (JSONObject row : ServiceCall.rows(resp)) {
                ComplaintStatusGeSe c = new ComplaintStatusGeSe();
                c.setCid(row.getString("CID"));
                c.setCtype(row.getString("TYPE"));
                c.setCdescription(row.getString("DESCRIPTION"));
                c.setCdate(row.getString("CDATE"));
                c.setReply(row.getString("REPLY"));
                c.setCstatus(row.getString("STATUS"));
                list.add(c);
            }
            // Rows keep the server's order, and an empty response gives an empty list rather than
            // a message.
            b.listTrnReport.setAdapter(new AdapterComplaintStatus(this, R.layout.complaint_status_row, list));
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
