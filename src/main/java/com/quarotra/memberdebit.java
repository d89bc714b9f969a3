package com.quarotra;

public class memberdebit extends BaseActivity {
    // placeholder until issue 8
}
