package com.quarotra;

public class ComplaintStatus extends BaseActivity {
    // placeholder until issue 7
}
