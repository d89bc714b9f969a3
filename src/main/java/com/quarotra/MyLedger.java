package com.quarotra;

public class MyLedger extends BaseActivity {
    // placeholder until issue 7
}
