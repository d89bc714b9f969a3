package com.quarotra;

public class MemberLedger extends BaseActivity {
    // placeholder until issue 7
}
