package com.quarotra;

public class OperatorGrid extends BaseActivity {
    // placeholder until issue 6
}
