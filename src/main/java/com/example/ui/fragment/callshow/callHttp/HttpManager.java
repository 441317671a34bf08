/*
 * Lazily builds one RequestApi from the shared client and hands that same instance to every
 * caller.
 */
package com.example.ui.fragment.callshow.callHttp;

import com.qq.e.comm.cfg.scda.RetrofitClient;

/**
 * The call-show server's API on the app's client (its calls name the call_show server).
 */
public class HttpManager {
    private static volatile RequestApi request;

    public static RequestApi getRequest() {
        // The volatile field plus a second check under the lock ensure that only one instance is
        // built and that it is fully published.
        if (request == null) {
            synchronized (HttpManager.class) {
                if (request == null) {
                    request = RetrofitClient.getInstance().create(RequestApi.class);
                }
            }
        }
        return request;
    }
}
