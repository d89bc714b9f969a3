package com.quarotra;

public class ComplaintRegister extends BaseActivity {
    // placeholder until issue 7
}
