package com.quarotra;

import android.app.DialogFragment;

public class CustomDialogRedeemActivity extends DialogFragment {
    // placeholder until issue 8
}
