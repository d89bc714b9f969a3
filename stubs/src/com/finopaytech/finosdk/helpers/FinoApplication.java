package com.finopaytech.finosdk.helpers;

import android.content.Context;

/** Part of the Fino mATM SDK stand-in (a vendor SDK that can't be had): its set-up call. */
public class FinoApplication {
    public static void init(Context context) {
    }
}
