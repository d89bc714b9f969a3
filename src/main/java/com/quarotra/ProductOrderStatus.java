package com.quarotra;

public class ProductOrderStatus extends BaseActivity {
    // placeholder until issue 9
}
