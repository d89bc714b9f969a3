package com.quarotra;

public class VoucherReportsInput extends BaseActivity {
    // placeholder until issue 8
}
