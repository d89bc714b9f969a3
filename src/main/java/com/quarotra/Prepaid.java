package com.quarotra;

public class Prepaid extends BaseActivity {
    // placeholder until issue 5
}
