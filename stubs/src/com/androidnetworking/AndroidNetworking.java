package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

/**
 * Stand-in for Fast Android Networking (not served by any package registry): the calls the app makes,
 * handed to OkHttp, with each answer delivered on the main thread as the library does.
 */
public class AndroidNetworking {
    private AndroidNetworking() {
    }

    public static void initialize(Context context) {
    }

    public static ANRequest.PostRequestBuilder post(String url) {
        return new ANRequest.PostRequestBuilder(url);
    }
}
