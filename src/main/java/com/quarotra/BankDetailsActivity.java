package com.quarotra;

public class BankDetailsActivity extends BaseActivity {
    // placeholder until issue 4
}
