package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BasePage;
import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;

/**
 * A server call that answers with a message only (complaint register, click to call): the outcome is left
 * in ResponseString's STCODE and STMSG, and the callback gets STMSG.
 */
public class AsyncTaskCommon {
    private final Context context;
    private final callback cb;
    private final String type;
    private final String message;
    private final String trnNo;

    public AsyncTaskCommon(Context context, callback cb, String type, String message, String trnNo) {
        this.context = context;
        this.cb = cb;
        this.type = type;
        this.message = message;
        this.trnNo = trnNo;
    }

    public AsyncTaskCommon(Context context, callback cb, String type, String message) {
        this(context, cb, type, message, "");
    }

    public void onPreExecute(String methodName) {
        BasePage.showProgressDialog(context);
        String req = sRequestClass.getCommon(methodName, type, message, trnNo);
        ServiceCall.post(context, methodName, req, resp -> {
            BasePage.closeProgressDialog();
            cb.run(ResponseString.getStmsg());
        });
    }
}
