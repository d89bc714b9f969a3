package com.quarotra;

public class NPPHomePage extends BaseActivity {
    // placeholder until issue 11
}
