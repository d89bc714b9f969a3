package com.quarotra;

/** The UPI order being paid: its id and the payment page's address, kept for UPIActivity. */
public class UpiTrnGese {
    private static String oprid;
    private static String url;

    public static String getOprid() {
        return oprid;
    }

    public void setOprid(String oprid) {
        UpiTrnGese.oprid = oprid;
    }

    public static String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        UpiTrnGese.url = url;
    }
}
