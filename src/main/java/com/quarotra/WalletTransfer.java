package com.quarotra;

public class WalletTransfer extends BaseActivity {
    // placeholder until issue 8
}
