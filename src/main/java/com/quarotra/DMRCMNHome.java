package com.quarotra;

public class DMRCMNHome extends BaseActivity {
    // placeholder until issue 12
}
