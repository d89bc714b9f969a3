package com.quarotra.adapter;

import com.quarotra.BaseActivity;

public class TopupTransferFirst extends BaseActivity {
    // placeholder until issue 8
}
