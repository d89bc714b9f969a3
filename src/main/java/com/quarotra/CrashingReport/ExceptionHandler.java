/*
 * Handles a crash by printing the stack trace, calling BaseActivity.disabledReceiver with the
 * stored context, and then passing the crash to the default handler that was captured at
 * construction. The static errorTransfer is separate: it builds an ERR request in the app's XML
 * format from ResponseString's mobile number and SMS password plus an escaped function name and
 * error text.
 */
package com.quarotra.CrashingReport;

import android.content.Context;

import com.norvalia.BeansLib.ResponseString;
import com.quarotra.BaseActivity;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private Context myContext = null;
    String error;
    String resString;
    BaseActivity ba;


    String report;
    String methodName;
    String resStr;
    String activity_name;

    private Thread.UncaughtExceptionHandler defaultUEH;

    public ExceptionHandler(Context context) {

        myContext = context;
        // The default is read here, before this object is installed, so uncaughtException passes
        // the crash to the previous handler instead of back to this one.
        defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        ba = new BaseActivity();

    }

    public ExceptionHandler(Context context, String methodName) {
        this.myContext = context;
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
        activity_name = methodName;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {

        e.printStackTrace();
        BaseActivity.disabledReceiver(myContext);
        defaultUEH.uncaughtException(t, e);
    }

    public static String errorTransfer(String fname, String errorText) {
        // Only fname and errorText pass through escapeXml, and REFNO is always 0.
        return "<MRREQ>"
                + "<REQTYPE>ERR</REQTYPE>"
                + "<MOBILENO>" + ResponseString.getMobno().trim() + "</MOBILENO>"
                + "<SMSPWD>" + ResponseString.getSmspwd().trim() + "</SMSPWD>"
                + "<FNAME>" + escapeXml(fname.trim()) + "</FNAME>"
                + "<REFNO>0</REFNO>"
                + "<ERROR>" + escapeXml(errorText.trim()) + "</ERROR>"
                + "</MRREQ>";

    }

    // Keeps free text (e.g. stack traces with "<init>") from breaking the XML request
    private static String escapeXml(String text) {
        // The ampersand is replaced first so the entities added by later replacements are not
        // escaped twice: "<init>" becomes "&lt;init&gt;", whereas replacing "&" last would give
        // "&amp;lt;init&amp;gt;".
        return text.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

}
