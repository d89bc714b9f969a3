/*
 * Collects a bill payment for the operator picked from the list and sends it after the user
 * confirms. Selecting an operator stores its SMS code in mOpcode, which both the bill fetch and
 * the payment send. Leaving the customer id field triggers fetchBill for flagged operators, and
 * the fetched bill number, name and amount fill the form. pay validates the input and shows a
 * confirmation. Only its confirm button calls send, which updates the stored balance and returns
 * home.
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
import com.quarotra.adapter.SPAdapterRecharge;
import com.quarotra.databinding.OservicesinputBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Pays a utility bill (service mode 2: electricity, gas, water, insurance, EMI and the like) with the
 * customer's details; where the operator offers it (UB flag 1), leaving the customer id fetches the bill due.
 */
public class OServices extends BaseActivity {
    private OservicesinputBinding b;
    /**
     * Spinner positions index this list directly. pay and the focus listener both treat position 0
     * as no choice.
     */
    private ArrayList<OperatorListGeSe> operators;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = OservicesinputBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getIntent().getStringExtra("TAG"));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        operators = OperatorList(this, getIntent().getStringExtra("serviceType"), "u", "OServices");
        b.oService.setAdapter(new SPAdapterRecharge(this, R.layout.spinner_item_row, operators, "u"));
        b.oService.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // mOpcode is set as a side effect of every selection, including the one made in
                // code below. It is the operator code sent by every request on this screen.
                mOpcode = operators.get(position).getSMSCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the operator whose service id came in the intent. With no match, the first
        // entry stays selected.
        for (int i = 0; i < operators.size(); i++) {
            if (operators.get(i).getServiceId().equals(getIntent().getStringExtra("serviceId"))) {
                b.oService.setSelection(i);
            }
        }
        b.topuptransferSmspin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        // A fetch runs when focus leaves the field, but only for an operator past position 0 with
        // UB flag 1 and a non-empty id. Each such loss of focus fetches again.
        b.custIdNo.setOnFocusChangeListener((v, focused) -> {
            int position = b.oService.getSelectedItemPosition();
            if (!focused && position > 0 && operators.get(position).getUBFlag() == 1 && b.custIdNo.length() > 0) {
                fetchBill();
            }
        });
        b.btnoservices.setOnClickListener(v -> pay());
    }

    private void fetchBill() {
        showProgressDialog(this);
        ServiceCall.post(this, "BillFetch", sRequestClass.getBillFetch(mOpcode, b.custIdNo.getText().toString().trim()), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // Only the first row is read. Its bill number stays in the form and is sent with the
            // payment.
            JSONObject bill = ServiceCall.rows(resp)[0];
            b.billNo.setText(bill.getString("BILLNO"));
            b.name.setText(bill.getString("CUSTOMERNAME"));
            b.amnt.setText(bill.getString("BILLAMOUNT"));
        });
    }

    private void pay() {
        final String customer = b.custIdNo.getText().toString().trim();
        final String name = b.name.getText().toString().trim();
        final String mobile = b.mobile.getText().toString().trim();
        final String amount = b.amnt.getText().toString().trim();
        // The checks run in order, and only the first failure is toasted.
        if (b.oService.getSelectedItemPosition() <= 0) {
            toastValidationMessage(this, getString(R.string.plsselectoperatoroption), R.drawable.error);
        } else if (customer.isEmpty() || name.isEmpty()) {
            toastValidationMessage(this, getString(R.string.plsenterallfields), R.drawable.error);
        } else if (!mobile.matches("\\d{10}")) {
            toastValidationMessage(this, getString(R.string.plsentermobno), R.drawable.error);
        } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
            toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
        } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.smspin.getText().toString())) {
            toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
        } else {
            // Nothing is sent until CONFIRM is pressed. CANCEL only closes the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.drawable.confirmation)
                    .setMessage("Customer : " + name + "\nCustomer ID : " + customer + "\nAmount : " + amount)
                    .setNegativeButton("CANCEL", null)
                    .setPositiveButton("CONFIRM", (d, w) -> send(customer, amount, name, mobile))
                    .show();
        }
    }

    private void send(String customer, String amount, String name, String mobile) {
        showProgressDialog(this);
        // Bill number and email are read from their fields at send time and are not validated.
        ServiceCall.post(this, "BillPayment", sRequestClass.getBillPayment(mOpcode, customer, amount,
                b.billNo.getText().toString().trim(), name, mobile, b.email.getText().toString().trim()), resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            // The balance from the response replaces the session balance before the success dialog
            // appears.
            ResponseString.setBal(resp.getString("BAL"));
            // The dialog cannot be cancelled, so the user must press OK, which refreshes the home
            // screen and then leaves this one.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.drawable.success)
                    .setMessage(ResponseString.getStmsg())
                    .setCancelable(false)
                    .setPositiveButton(R.string.dialog_ok_button, (d, w) -> {
                        updateHomeUI(this);
                        onBackPressed();
                    })
                    .show();
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
