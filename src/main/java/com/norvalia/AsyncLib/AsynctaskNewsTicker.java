/*
 * Loads the news items and passes them to the callback as one string; no progress dialog is shown.
 */
package com.norvalia.AsyncLib;

import android.content.Context;

import com.norvalia.BeansLib.ResponseString;
import com.norvalia.InterfaceLib.callback;
import com.norvalia.sRequestClass;

import org.json.JSONObject;

/** Fetches the news (GetNewsList); the callback gets every item's text, one item a line. */
public class AsynctaskNewsTicker {
    private final Context context;
    private final callback cb;

    public AsynctaskNewsTicker(Context context, callback cb) {
        this.context = context;
        this.cb = cb;
    }

    public void onPreExecute(String methodName) {
        ServiceCall.post(context, methodName, sRequestClass.getNewsList(), resp -> {
            StringBuilder news = new StringBuilder();
            if (ResponseString.getStcode().equals("0")) {
                for (JSONObject row : ServiceCall.rows(resp)) {
                    // A newline goes only between items: "A" and "B" give "A\nB"; no rows or a
                    // non-zero STCODE give an empty string.
                    news.append(news.length() > 0 ? "\n" : "").append(row.getString("NEWS"));
                }
            }
            cb.run(news.toString());
        });
    }
}
