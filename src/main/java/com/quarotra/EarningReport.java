package com.quarotra;

public class EarningReport extends BaseActivity {
    // placeholder until issue 7
}
