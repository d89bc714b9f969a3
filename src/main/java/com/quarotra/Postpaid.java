/*
 * Pays a bill by customer number and amount. The operators for the "serviceType" extra fill a
 * spinner, and the one whose id matches "serviceId" is preselected. Selecting an operator sets the
 * inherited mOpcode, which both fetchBill and pay read later. pay runs its checks, asks for
 * confirmation, and sends a "PostpaidPayment" through RechargesWebServiceCall. As a clearControl,
 * selectCall re-enables the pay button and onClearControl refreshes the home UI and goes home.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.adapter.SPAdapterRecharge;
import com.quarotra.databinding.PostpaidBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pays a bill that needs only the customer number and the amount (service mode 1: postpaid, landline,
 * internet); where the operator offers it (UB flag 1), the bill due is fetched first.
 */
public class Postpaid extends BaseActivity implements clearControl {
    private PostpaidBinding b;
    /**
     * Position 0 counts as no operator chosen: the listener blanks the name for it, and pay
     * rejects it.
     */
    private ArrayList<OperatorListGeSe> operators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = PostpaidBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getIntent().getStringExtra("TAG"));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        operators = OperatorList(this, getIntent().getStringExtra("serviceType"), "u", "Postpaid");
        b.oprList.setAdapter(new SPAdapterRecharge(this, R.layout.spinner_item_row, operators, "u"));
        b.oprList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OperatorListGeSe operator = operators.get(position);
                // mOpcode is set for every selection, position 0 included, so it always reflects
                // the spinner's current entry.
                mOpcode = operator.getSMSCode();
                b.oprName.setText(position == 0 ? "" : operator.getServiceName());
                // The fetch-bill button appears only for operators whose UB flag is 1.
                b.btnRoffer.setVisibility(operator.getUBFlag() == 1 ? View.VISIBLE : View.GONE);
                b.linearLayout.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                b.txtcusNum.setText(operator.getOprcuscarno());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // There is no break, so the last matching operator is selected; if none matches, the
        // spinner keeps its default entry.
        for (int i = 0; i < operators.size(); i++) {
            if (operators.get(i).getServiceId().equals(getIntent().getStringExtra("serviceId"))) {
                b.oprList.setSelection(i);
            }
        }
        b.pin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        b.btnRoffer.setOnClickListener(v -> fetchBill());
        b.button2.setOnClickListener(v -> pay());
    }

    private void fetchBill() {
        String number = b.pCustomermobile.getText().toString().trim();
        // Fetching a bill needs only a non-empty customer number; its format is not checked.
        if (number.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsentercustid), R.drawable.error);
            return;
        }
        showProgressDialog(this);
        ServiceCall.post(this, "BillFetch", sRequestClass.getBillFetch(mOpcode, number), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            JSONObject bill = ServiceCall.rows(resp)[0];
            // A fetched bill pre-fills the amount, which the user can still edit before paying.
            b.pAmount.setText(bill.getString("BILLAMOUNT"));
            b.note.setText(bill.getString("CUSTOMERNAME") + "\nBill No : " + bill.getString("BILLNO") + "\nDue Date : "
                    + bill.getString("DUEDATE"));
        });
    }

    private void pay() {
        final String number = b.pCustomermobile.getText().toString().trim();
        final String amount = b.pAmount.getText().toString().trim();
        // The checks run in order, and only the first failure is shown. The amount must be digits
        // with up to two decimals and above zero, so "0.00" fails and "0.5" passes.
        if (b.oprList.getSelectedItemPosition() <= 0) {
            toastValidationMessage(this, getString(R.string.plsselectoperatoroption), R.drawable.error);
        } else if (number.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsentercustid), R.drawable.error);
        } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
        } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.pPin.getText().toString())) {
            toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
        } else {
            // The button stays disabled from here until Cancel calls selectCall(-1) or the payment
            // call reports back.
            b.button2.setClickable(false);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.drawable.confirmation)
                    .setMessage("Operator : " + b.oprName.getText() + "\nNumber : " + number + "\nAmount : " + amount)
                    .setCancelable(false)
                    .setNegativeButton("CANCEL", (d, w) -> selectCall(-1))
                    .setPositiveButton("CONFIRM", (d, w) -> RechargesWebServiceCall(this, number, Double.parseDouble(amount),
                            "0", "PostpaidPayment", mOpcode))
                    .show();
        }
    }

    @Override
    public void selectCall(int pos) {
        b.button2.setClickable(true);
    }

    @Override
    public void onClearControl() {
        updateHomeUI(this);
        goHome("home");
    }
}
