/*
 * Records a member's payment as a voucher. The member comes from the picker callback and the
 * payment mode from the fixed modes array. Once the checks pass, the save button sends the member
 * code, amount, mode and remarks, and success returns home.
 */
package com.quarotra;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.norvalia.sRequestClass;

/** Records a payment received from one of the user's members: it lowers what the member owes. */
public class VoucherEntry extends BaseActivity {
    /**
     * Stays empty until the picker reports a choice; save refuses to send while it is empty.
     */
    private String memberCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_entry);
        final EditText amountField = findViewById(R.id.amount);
        final EditText remarks = findViewById(R.id.remarks);
        final Spinner paymentMode = findViewById(R.id.paymentMode);
        Updatetollfrg(getString(R.string.txt_voucher));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        memberPicker(findViewById(R.id.member), code -> memberCode = code);
        paymentMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.paymentModes)));
        findViewById(R.id.btnSave).setOnClickListener(v -> {
            String amount = amountField.getText().toString().trim();
            // Checks run member first, then amount. The amount needs digits with at most two
            // decimals and must be above zero, so "250" passes and "0" fails.
            if (memberCode.isEmpty()) {
                toastValidationMessage(this, getString(R.string.plsselectmember), R.drawable.error);
            } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else {
                // No SMS PIN is asked for on this screen.
                send("VoucherEntry", sRequestClass.getFields("VOUCHER", "MEMBERCODE", memberCode, "AMOUNT", amount,
                        "PAYMENTMODE", paymentMode.getSelectedItem().toString(),
                        "REMARKS", remarks.getText().toString().trim()), () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
