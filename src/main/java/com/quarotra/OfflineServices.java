package com.quarotra;

public class OfflineServices extends BaseActivity {
    // placeholder until issue 7
}
