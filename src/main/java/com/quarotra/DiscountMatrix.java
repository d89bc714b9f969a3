package com.quarotra;

public class DiscountMatrix extends BaseActivity {
    // placeholder until issue 7
}
