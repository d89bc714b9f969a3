package com.quarotra;

public class Registration extends BaseActivity {
    // placeholder until issue 8
}
