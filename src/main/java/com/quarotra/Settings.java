package com.quarotra;

public class Settings extends BaseActivity {
    // placeholder until issue 4
}
