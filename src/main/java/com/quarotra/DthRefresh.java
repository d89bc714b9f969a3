/*
 * Looks up a DTH customer on the operator whose service id arrives in the intent, either for a
 * heavy refresh or for the customer's details, and shows the server's answer in a dialog. onCreate
 * resolves the operator's display name and wires two buttons to the single request method ask. The
 * two requests differ only in the method name and request code they send. The response callback
 * reads the status that the request call leaves in ResponseString before touching any rows.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.DthRefreshBinding;

import org.json.JSONObject;

/** Heavy refresh (and customer details) of a DTH customer's set-top box, for the operator chosen on OperatorGrid. */
public class DthRefresh extends BaseActivity {
    private DthRefreshBinding b;
    private String serviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = DthRefreshBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.lbl_dthheavyrefresh));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The service id is matched against the stored operator list to label the screen, and it
        // is sent with every request; if no operator matches, the name field keeps its layout
        // text.
        serviceId = getIntent().getStringExtra("serviceId");
        for (com.norvalia.BeansLib.OperatorListGeSe operator : getAllOPeratorList(this)) {
            if (operator.getServiceId().equals(serviceId)) {
                b.oprName.setText(operator.getServiceName());
            }
        }
        // The amount field and the second button are hidden here, leaving only the customer id
        // field and the two buttons.
        b.pAmount.setVisibility(View.GONE);
        b.button4.setVisibility(View.GONE);
        b.btnSubmit.setOnClickListener(v -> ask("GetDTHRefresh"));
        b.infoBtn.setOnClickListener(v -> ask("GetDTHInfo_Dynamic"));
    }

    /**
     * The method name also picks the request code: GetDTHRefresh sends GDREF, and any other name
     * sends GDID.
     */
    private void ask(final String method) {
        String customer = b.txtcustomerid.getText().toString().trim();
        if (customer.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsselctid), R.drawable.error);
            return;
        }
        showProgressDialog(this);
        ServiceCall.post(this, method, sRequestClass.getDTHCustomer(method.equals("GetDTHRefresh") ? "GDREF" : "GDID",
                serviceId, customer), resp -> {
            closeProgressDialog();
            // A non-zero status code ends here with the server's message, and no rows are read.
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // Only the first row is used. A refresh reads CSTNO, OPR and DESC as labelled lines,
            // and an info request reads F1 to F6 on six lines in that order.
            JSONObject r = ServiceCall.rows(resp)[0];
            String text = method.equals("GetDTHRefresh")
                    ? "Customer No. :\t" + r.getString("CSTNO") + "\nOperator :\t" + r.getString("OPR") + "\nDescription :\t"
                    + r.getString("DESC")
                    : r.getString("F1") + "\n" + r.getString("F2") + "\n" + r.getString("F3") + "\n" + r.getString("F4")
                    + "\n" + r.getString("F5") + "\n" + r.getString("F6");
            new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(text)
                    .setPositiveButton(R.string.dialog_ok_button, null).show();
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
