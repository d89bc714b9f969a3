package com.quarotra;

public class ScanQRBarcodeActivity extends BaseActivity {
    // placeholder until issue 9
}
