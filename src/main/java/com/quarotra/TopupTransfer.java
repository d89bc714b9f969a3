/*
 * Transfers balance to a member once a member is chosen, the amount is valid and, when required,
 * the SMS PIN passes. The member comes either from the picker or from a "membercode" extra. Both
 * paths go through choose, which records the code and fills in the member's details. Success
 * returns to the home tab.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.TopuptransferBinding;

/** Moves balance from the user to one of its members (topuptransfer); with a voucher it counts as paid. */
public class TopupTransfer extends BaseActivity {
    private TopuptransferBinding b;
    /**
     * Empty means no member is chosen; submit refuses to send until choose sets it.
     */
    private String memberCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = TopuptransferBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_topup));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        // The balance is read once, when the screen opens.
        b.txtBal.setText("Your balance : \u20B9 " + ResponseString.getBal());
        b.topuptransferSmspin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        memberPicker(b.autoCompleteTextView1, this::choose);
        // A caller that passes a member code gets that member preselected.
        if (getIntent().getStringExtra("membercode") != null) {
            choose(getIntent().getStringExtra("membercode"));
        }
        b.button.setOnClickListener(v -> {
            String amount = b.topupAmnt.getText().toString().trim();
            if (memberCode.isEmpty()) {
                toastValidationMessage(this, getString(R.string.plsselectmember), R.drawable.error);
            } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.smspin.getText().toString())) {
                toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
            } else {
                // VOUCHER is "1" only when the voucher box is checked.
                send("TopupTransfer", sRequestClass.getFields("TOPUP", "MEMBERCODE", memberCode, "AMOUNT", amount,
                        "VOUCHER", b.generateVoucher.isChecked() ? "1" : "0"), () -> goHome("home"));
            }
        });
    }

    /** Shows the chosen member's details. */
    private void choose(String code) {
        // The code is stored before the lookup, so it is used for the transfer even if no returned
        // member matches it.
        memberCode = code;
        for (MemebrListGeSe m : findMembers(this, code)) {
            // Only an exact code match fills the fields; other entries returned by findMembers are
            // skipped, and with no match the fields keep their earlier text.
            if (m.getMemberCode().equals(code)) {
                b.topupMcode.setText(m.getMemberCode());
                b.topupName.setText(m.getFirmName());
                b.membername.setText(m.getMemebrName());
                b.topupMob.setText(m.getMobileNo());
                b.topupBal1.setText(m.getBalance());
            }
        }
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
