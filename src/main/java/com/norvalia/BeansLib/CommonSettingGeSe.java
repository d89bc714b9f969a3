package com.norvalia.BeansLib;

import com.norvalia.R;

/** Settings of this build of the app: the server's base URL, the app's name, version and icon. */
public class CommonSettingGeSe {
    private static final String URL = "https://www.portal.example/mRechargeWSA/";
    private static final String APP_NAME = "Quarotra";
    private static final String VERSION = "1.0";

    public static String getURL() {
        return URL;
    }

    public static String getAppName() {
        return APP_NAME;
    }

    public static String getVersion() {
        return VERSION;
    }

    public static int getAppIcon() {
        return R.drawable.icon;
    }
}
