/*
 * Fills the form from the launching intent's extras and, on a tap of the pay button, checks the
 * SMS PIN when required, then sends the recharge with the offer's operator code and amount. The
 * button is blocked on each send and made clickable again in selectCall, and onClearControl
 * refreshes the home data and returns to the home tab.
 */
package com.quarotra;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norvalia.BeansLib.ResponseString;
import com.quarotra.Interfaces.clearControl;
import com.quarotra.databinding.RofferRechargeBinding;

/** Recharge of one offer chosen on the prepaid screen: its operator, number and amount are fixed. */
public class RofferRecharge extends BaseActivity implements clearControl {
    private RofferRechargeBinding b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = RofferRechargeBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getResources().getString(R.string.roffer));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        final Intent in = getIntent();
        mOpcode = in.getStringExtra("opcode");
        b.oprName.setText(in.getStringExtra("operator"));
        b.pCustomermobile.setText(in.getStringExtra("mobile"));
        b.pAmount.setText(in.getStringExtra("amount"));
        b.note.setText(in.getStringExtra("description"));
        b.pin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        b.rtypeRadio.setVisibility(View.GONE);
        b.button4.setOnClickListener(v -> {
            if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.pPin.getText().toString())) {
                toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
                return;
            }
            // Blocking the button before the call stops a second tap from sending a duplicate
            // recharge while the first one is still running.
            b.button4.setClickable(false);
            // The amount comes from the intent extra, not from the text field, so the offer's own
            // price is what gets charged: an extra of "199" is sent as 199.0.
            RechargesWebServiceCall(this, b.pCustomermobile.getText().toString().trim(),
                    Double.parseDouble(in.getStringExtra("amount")), "0", "Recharge", mOpcode);
        });
    }

    @Override
    public void selectCall(int pos) {
        b.button4.setClickable(true);
    }

    @Override
    public void onClearControl() {
        updateHomeUI(this);
        goHome("home");
    }
}
