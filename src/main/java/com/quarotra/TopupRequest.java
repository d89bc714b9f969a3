package com.quarotra;

public class TopupRequest extends BaseActivity {
    // placeholder until issue 8
}
