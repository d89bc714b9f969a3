/*
 * Handles a prepaid recharge. Operators come from OperatorList with the prepaid service id and
 * "pr". Each spinner selection sets the shared mOpcode and operatorName, which recharge, the
 * confirmation and offers all read later. recharge validates, confirms, and then hands off to
 * either paymentOption or RechargesWebServiceCall. offers posts "GetROffer" or "GetPlans" and
 * shows the rows in a dialog. The menu offers the last recharge's status and sign-out.
 */
package com.quarotra;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.OperatorListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.Constants;
import com.norvalia.sRequestClass;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.adapter.SPAdapterRecharge;
import com.quarotra.adapter.RowsAdapter;
import com.quarotra.databinding.PrepaidBinding;
import com.quarotra.databinding.ReportListDialogBinding;
import com.quarotra.databinding.RofferPlanRowBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Screen for a prepaid mobile recharge: operator, mobile number, amount and, when the login asks for it,
 * the SMS PIN; the operator's plans fill the amount and its offers for the number lead to RofferRecharge.
 * It implements clearControl so the recharge call can re-enable it or send the user home.
 */
public class Prepaid extends BaseActivity implements clearControl {
    private PrepaidBinding b;
    private ArrayList<OperatorListGeSe> operators;
    /**
     * Starts empty and is overwritten on every selection, the placeholder included; it feeds the
     * confirmation text and the RofferRecharge extra.
     */
    private String operatorName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = PrepaidBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getResources().getString(R.string.lbl_prepaid));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        operators = OperatorList(this, getResources().getString(R.string.prepaidserviceid), "pr", "Prepaid");
        b.oprList.setAdapter(new SPAdapterRecharge(this, R.layout.spinner_item_row, operators, "pr"));
        b.oprList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                OperatorListGeSe operator = operators.get(position);
                mOpcode = operator.getSMSCode();
                operatorName = operator.getServiceName();
                b.opername.setText(position == 0 ? "" : operatorName);
                // The customer-care row appears only when the operator has a non-null, non-empty
                // care number.
                boolean care = operator.getOprcuscarno() != null && !operator.getOprcuscarno().isEmpty();
                b.linearLayout.setVisibility(care ? View.VISIBLE : View.GONE);
                b.txtcusNum.setText(operator.getOprcuscarno());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        b.pin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        // The recharge-type radios appear only when isDTHDisplayrtype is set.
        b.rtypeRadio.setVisibility(isDTHDisplayrtype ? View.VISIBLE : View.GONE);
        b.button4.setOnClickListener(v -> recharge());
        b.viewPlans.setOnClickListener(v -> offers(false));
        b.btnRoffer.setOnClickListener(v -> offers(true));
    }

    /** The checks, then the confirmation, then the recharge through the wallet or the payment choice. */
    private void recharge() {
        final String mobile = b.pCustomermobile.getText().toString().trim();
        final String amountText = b.pAmount.getText().toString().trim();
        if (b.oprList.getSelectedItemPosition() <= 0) {
            toastValidationMessage(this, getString(R.string.plsselectoperatoroption), R.drawable.error);
        } else if (!mobile.matches("\\d{10}")) {
            toastValidationMessage(this, getString(R.string.plsentermobno), R.drawable.error);
        } else if (!amountText.matches("\\d+") || Integer.parseInt(amountText) <= 0) {
            toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
        } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.pPin.getText().toString())) {
            toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
        } else {
            // Type "1" is sent only when radio1 is checked and the radios are shown, so a checked
            // but hidden radio still sends "0".
            final String type = b.radio1.isChecked() && isDTHDisplayrtype ? "1" : "0";
            final double amount = Double.parseDouble(amountText);
            // The button stays disabled until Cancel, selectCall or onClearControl re-enables it.
            b.button4.setClickable(false);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.app_name)
                    .setIcon(R.drawable.confirmation)
                    .setMessage("Operator : " + operatorName + "\nMobile No : " + mobile + "\nAmount : " + amountText)
                    .setCancelable(false)
                    .setNegativeButton("CANCEL", (d, w) -> selectCall(-1))
                    .setPositiveButton("CONFIRM", (d, w) -> {
                        // The payment choice is offered only when membertype is greater than
                        // rtlevel and the gateway flag is "1"; otherwise the recharge is sent
                        // straight through RechargesWebServiceCall.
                        if (Constants.membertype > Constants.rtlevel && ResponseString.getPGAvailable().equals("1")) {
                            paymentOption(this, mobile, amount, type, "Recharge", mOpcode);
                        } else {
                            RechargesWebServiceCall(this, mobile, amount, type, "Recharge", mOpcode);
                        }
                    })
                    .show();
        }
    }

    /** The operator's plans (a tap fills the amount), or its offers for the number (a tap opens RofferRecharge). */
    private void offers(final boolean forNumber) {
        final String mobile = b.pCustomermobile.getText().toString().trim();
        if (b.oprList.getSelectedItemPosition() <= 0) {
            toastValidationMessage(this, getString(R.string.plsselectoperatoroption), R.drawable.error);
            return;
        }
        // A number is required only for offers tied to that number; plans need just the operator.
        if (forNumber && !mobile.matches("\\d{10}")) {
            toastValidationMessage(this, getString(R.string.plsentermobno), R.drawable.error);
            return;
        }
        showProgressDialog(this);
        // forNumber selects both the request body and the method name, so the two must change
        // together.
        String request = forNumber ? sRequestClass.getROffer(mOpcode, mobile) : sRequestClass.getPlans(mOpcode);
        ServiceCall.post(this, forNumber ? "GetROffer" : "GetPlans", request, resp -> {
            closeProgressDialog();
            if (!ResponseString.getStcode().equals("0")) {
                toastValidationMessage(this, ResponseString.getStmsg(), R.drawable.error);
                return;
            }
            final JSONObject[] rows = ServiceCall.rows(resp);
            final Dialog dialog = new Dialog(this);
            ReportListDialogBinding list = ReportListDialogBinding.inflate(getLayoutInflater());
            dialog.setContentView(list.getRoot());
            // The report-list layout is reused here, and its no-data text appears only when no
            // rows came back.
            list.txtNodata.setVisibility(rows.length == 0 ? View.VISIBLE : View.GONE);
            list.txtNodata.setText(R.string.noplans);
            list.reportList.setLayoutManager(new LinearLayoutManager(this));
            list.reportList.setAdapter(new RowsAdapter(rows.length,
                    parent -> RofferPlanRowBinding.inflate(getLayoutInflater(), parent, false).getRoot(), (view, i) -> {
                        RofferPlanRowBinding row = RofferPlanRowBinding.bind(view);
                        final JSONObject plan = rows[i];
                        row.amount.setText("\u20B9 " + plan.optString("AMOUNT"));
                        row.description.setText(plan.optString("DESCRIPTION"));
                        row.oferLayout.setOnClickListener(v -> {
                            // The dialog closes before either action, so a chosen plan or offer
                            // never leaves it open behind the next screen.
                            dialog.dismiss();
                            if (forNumber) {
                                startActivity(new Intent(Prepaid.this, RofferRecharge.class)
                                        .putExtra("operator", operatorName).putExtra("opcode", mOpcode)
                                        .putExtra("mobile", mobile).putExtra("amount", plan.optString("AMOUNT"))
                                        .putExtra("description", plan.optString("DESCRIPTION")));
                            } else {
                                // A plan only fills in the amount; the recharge still goes through
                                // recharge's checks and confirmation.
                                b.pAmount.setText(plan.optString("AMOUNT"));
                            }
                        });
                    }));
            dialog.show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_rt, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_recharge_status) {
            lastRechargeStatus(this);
        } else if (item.getItemId() == R.id.action_signout) {
            logout(this);
        }
        // true is returned for every item, so no menu item falls through to the superclass.
        return true;
    }

    @Override
    public void selectCall(int pos) {
        b.button4.setClickable(true);
    }

    @Override
    public void onClearControl() {
        // After a finished recharge, the button is re-enabled and the home UI refreshed, then
        // onBackPressed goes home.
        b.button4.setClickable(true);
        updateHomeUI(this);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
