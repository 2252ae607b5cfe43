// Stand-in for okhttputils' OkHttpUtils: get().url(u).build().execute(FileCallBack) downloads the
// URL with OkHttp (whose client takes the JVM's default ProxySelector, so http.proxyHost and
// https.proxyHost are honoured) into the callback's file. The callbacks run on the main thread; a
// failure or a non-2xx answer goes to onError.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String mUrl;

        public GetBuilder url(String url) {
            mUrl = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(mUrl);
        }
    }

    public static class RequestCall {
        private final String mUrl;

        RequestCall(String url) {
            mUrl = url;
        }

        /**
         * Unlike okhttputils, whose execute calls the callback's onBefore before the request and
         * onAfter after onResponse or onError, this stub calls only onError, inProgress and
         * onResponse, each posted to the main thread.
         */
        public void execute(final FileCallBack callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            final Request request;
            try {
                request = new Request.Builder().url(mUrl).build();
            } catch (RuntimeException e) {
                main.post(() -> callback.onError(null, e));
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    main.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is: " + response.code());
                        }
                        File file = callback.saveFile(response, main);
                        main.post(() -> callback.onResponse(file));
                    } catch (IOException e) {
                        main.post(() -> callback.onError(call, e));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
