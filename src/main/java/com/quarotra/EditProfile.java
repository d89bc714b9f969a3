package com.quarotra;

public class EditProfile extends BaseActivity {
    // placeholder until issue 4
}
