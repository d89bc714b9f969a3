package com.quarotra;

public class RMGMTHomePage extends BaseActivity {
    // placeholder until issue 13
}
