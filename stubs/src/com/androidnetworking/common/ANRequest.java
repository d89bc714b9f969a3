package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Part of the Fast Android Networking stand-in: one POST, sent through OkHttp. */
public class ANRequest {
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();
    private final Request request;
    private final OkHttpClient client;

    private ANRequest(Request request, OkHttpClient client) {
        this.request = request;
        this.client = client;
    }

    public void getAsString(final StringRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError(0, null, ANError.CONNECTION_ERROR, e)));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body = response.body() == null ? "" : response.body().string();
                final int code = response.code();
                main.post(() -> {
                    if (code >= 200 && code < 300) {
                        listener.onResponse(body);
                    } else {
                        listener.onError(new ANError(code, body, ANError.RESPONSE_FROM_SERVER_ERROR, null));
                    }
                });
            }
        });
    }

    public static class PostRequestBuilder {
        private final String url;
        private String contentType = "application/octet-stream";
        private byte[] body = new byte[0];
        private Object tag;
        private OkHttpClient client = DEFAULT_CLIENT;

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        public PostRequestBuilder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public PostRequestBuilder addByteBody(byte[] body) {
            this.body = body;
            return this;
        }

        /**
         * The tag only goes onto the OkHttp request here, unlike the library, which also lets
         * requests be cancelled by tag.
         */
        public PostRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The priority is ignored in this stub, whereas the library uses it to order requests in
         * its queue.
         */
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public PostRequestBuilder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            Request request = new Request.Builder().url(url).tag(tag)
                    .post(RequestBody.create(MediaType.parse(contentType), body)).build();
            return new ANRequest(request, client);
        }
    }
}
