package com.quarotra;

public class TopupRequestList extends BaseActivity {
    // placeholder until issue 8
}
