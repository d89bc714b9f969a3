package com.quarotra;

public class ScanPayReport extends BaseActivity {
    // placeholder until issue 9
}
