package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/** Part of the Fast Android Networking stand-in: the answer to a request, as text. */
public interface StringRequestListener {
    void onResponse(String response);

    void onError(ANError anError);
}
