/*
 * Moves an amount between the two wallets in the direction picked by a radio button, after
 * checking the amount and, when required, the SMS PIN. Success returns to the home tab.
 */
package com.quarotra;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;

/** Moves balance between the user's regular wallet and its DMR (money transfer) wallet. */
public class WalletTransfer extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_transfer);
        // The PIN field is shown only when the account requires an SMS PIN, matching the check
        // made on submit.
        findViewById(R.id.smspin).setVisibility(ResponseString.getRequiredSmsPin() ? android.view.View.VISIBLE : android.view.View.GONE);
        final EditText amountField = findViewById(R.id.amount);
        final EditText smspin = findViewById(R.id.smspin);
        final RadioButton toDmr = findViewById(R.id.toDmr);
        Updatetollfrg(getString(R.string.txt_wallet_transfer));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.btnTransfer).setOnClickListener(v -> {
            String amount = amountField.getText().toString().trim();
            // Amounts must have at most two decimals and be above zero: "100.50" passes and
            // "100.505" fails.
            if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, smspin.getText().toString())) {
                toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
            } else {
                // The direction is sent as the destination wallet: "2" for the DMR wallet and "1"
                // for the regular wallet.
                send("WalletTransfer", sRequestClass.getFields("WTRANS", "AMOUNT", amount,
                        "TOWALLET", toDmr.isChecked() ? "2" : "1"), () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back returns to the home tab.
        goHome("home");
    }
}
