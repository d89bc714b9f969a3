package com.quarotra;

import android.os.Bundle;
import android.widget.EditText;

import com.norvalia.sRequestClass;

/**
 * Scan and pay: the payee's code (read from its QR code; this build has no camera, so the code is typed)
 * and the amount are paid from the wallet.
 */
public class ScanQRBarcodeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_pay);
        Updatetollfrg(getString(R.string.moneytransfer5));
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        final EditText payee = findViewById(R.id.payee);
        final EditText amount = findViewById(R.id.amount);
        findViewById(R.id.btnPay).setOnClickListener(v -> {
            String value = amount.getText().toString().trim();
            if (payee.length() == 0) {
                toastValidationMessage(this, getString(R.string.plsscan), R.drawable.error);
            } else if (!value.matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(value) <= 0) {
                toastValidationMessage(this, getString(R.string.plsentercrectamnt), R.drawable.error);
            } else {
                send("ScanPay", sRequestClass.getFields("SCANPAY", "PAYEE", payee.getText().toString().trim(), "AMOUNT", value),
                        () -> goHome("home"));
            }
        });
    }

    @Override
    public void onBackPressed() {
        goHome("home");
    }
}
