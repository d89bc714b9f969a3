/*
 * Lets the user pick a member and shows that member's details, then validates amount, reason and
 * the optional SMS PIN before sending a MemberDebit request. The picked code is kept in
 * memberCode, which the submit button checks first, and the send's completion callback goes home.
 */
package com.quarotra;

import android.os.Bundle;
import android.view.View;

import com.norvalia.BeansLib.MemebrListGeSe;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.sRequestClass;
import com.quarotra.databinding.MemberdebitBinding;

/** Takes balance back from one of the user's members, with a reason. */
public class memberdebit extends BaseActivity {
    private MemberdebitBinding b;
    private String memberCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = MemberdebitBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        Updatetollfrg(getString(R.string.txt_mdebit));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        b.txtBal.setText("Your balance : \u20B9 " + ResponseString.getBal());
        // The PIN box is shown only when the shared response flags it required; the same flag
        // decides later whether the PIN is checked.
        b.memberdebitSmspin.setVisibility(ResponseString.getRequiredSmsPin() ? View.VISIBLE : View.GONE);
        memberPicker(b.autoCompleteTextView1, code -> {
            memberCode = code;
            // Each matching member overwrites the fields, so when several come back the last one's
            // values stay shown.
            for (MemebrListGeSe m : findMembers(this, code)) {
                b.topupMcode.setText(m.getMemberCode());
                b.topupName.setText(m.getFirmName());
                b.topupMob.setText(m.getMobileNo());
                b.topupBal1.setText(m.getBalance());
            }
        });
        b.button.setOnClickListener(v -> {
            String amount = b.topupAmnt.getText().toString().trim();
            String reason = b.reason.getText().toString().trim();
            if (memberCode.isEmpty()) {
                toastValidationMessage(this, getString(R.string.plsselectmember), R.drawable.error);
            } else if (!amount.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(amount) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else if (reason.isEmpty()) {
                toastValidationMessage(this, getString(R.string.plsenterremarks), R.drawable.error);
            } else if (ResponseString.getRequiredSmsPin() && !checkSMSPin(this, b.smspin.getText().toString())) {
                toastValidationMessage(this, ErrorSMSPin, R.drawable.error);
            } else {
                send("MemberDebit", sRequestClass.getFields("MDEBIT", "MEMBERCODE", memberCode, "AMOUNT", amount,
                        "REASON", reason), () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
