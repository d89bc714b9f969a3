package com.quarotra;

public class VoucherEntry extends BaseActivity {
    // placeholder until issue 8
}
