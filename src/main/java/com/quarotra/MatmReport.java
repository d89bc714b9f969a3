package com.quarotra;

public class MatmReport extends BaseActivity {
    // placeholder until issue 10
}
