package com.quarotra;

public class DTHActivation_connection extends BaseActivity {
    // placeholder until issue 6
}
