package com.quarotra;

public class PayUPGActivity extends BaseActivity {
    // placeholder until issue 9
}
