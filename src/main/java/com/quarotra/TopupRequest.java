/*
 * Builds a balance request from the form and sends it once the amount and, when required, the SMS
 * PIN pass their checks. The bank list is filled asynchronously from the server, while the payment
 * modes come from a fixed resource array. Submit reads the selected entries of both.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.norvalia.AsyncLib.ServiceCall;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.TopupRequestBinding;

import org.json.JSONObject;

import java.util.ArrayList;

/** Asks the parent (or the company) for balance: amount, how it was paid, into which bank, and the reference. */
public class TopupRequest extends BaseActivity {
    private TopupRequestBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = TopupRequestBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.topuprequest));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The upload section is hidden and is never shown on this screen.
        b.uploadLayout.setVisibility(View.GONE);
        b.TILSmspin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        b.paymentOption.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.paymentModes)));
        final ArrayList<String> banks = new ArrayList<>();
        ServiceCall.post(this, "GetBankDetails", sRequestClass.getBankDetails(), resp -> {
            for (JSONObject bank : ServiceCall.rows(resp)) {
                // Each bank entry joins the bank name and the account number with " - ".
                banks.add(bank.getString("BANKNAME") + " - " + bank.getString("ACNO"));
            }
            b.bankOption.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, banks));
        });
        b.buttonSubmit.setOnClickListener(v -> {
            String amount = b.amount.getText().toString().trim();
            // The amount must be digits with at most two decimals and above zero: "10.5" passes,
            // while "10.555" and "0.00" fail.
            if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.etSmspin.getText().toString())) {
                toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
            } else {
                // While no banks are loaded, the bank field is sent empty rather than read from
                // the spinner; the callback returns to the home tab.
                send("TopupRequest", sRequestClass.getFields("TOPUPREQ", "AMOUNT", amount,
                        "PAYMENTMODE", b.paymentOption.getSelectedItem().toString(),
                        "BANK", banks.isEmpty() ? "" : b.bankOption.getSelectedItem().toString(),
                        "REFNO", b.RefNo.getText().toString().trim(), "REMARKS", b.remarks.getText().toString().trim(),
                        "TOADMIN", b.rdAdmin.isChecked() ? "1" : "0"), () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to the home tab.
        goHome("home");
    }
}
