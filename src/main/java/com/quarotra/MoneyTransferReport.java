package com.quarotra;

public class MoneyTransferReport extends BaseActivity {
    // placeholder until issue 11
}
