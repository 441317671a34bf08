/*
 * An OkHttp interceptor that rewrites each outgoing request's scheme, host, port and path prefix
 * from the server its url_name header picks. It keeps the request's own path, query and body.
 */
package com.qq.e.comm.cfg.scda;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Sends each request to the server its {@code url_name} header names (user, step, call_show; none
 * names the default server), as ApiConfig says at the time of the call, and drops the header.
 */
public class UrlNameInterceptor implements Interceptor {
    public static final String HEADER = "url_name";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String name = request.header(HEADER);
        // The base is read per call, so a changed ApiConfig takes effect on the next request. A
        // base that cannot be parsed makes HttpUrl.get throw IllegalArgumentException.
        HttpUrl base = HttpUrl.get(ApiConfig.baseUrl(name) + "/");
        HttpUrl old = request.url();
        // Paths are absolute on the client's own base ("/"); the server's base may add a prefix.
        String prefix = base.encodedPath().substring(0, base.encodedPath().length() - 1);
        // Example: a base whose path is /v2 has encodedPath /v2/ and so prefix /v2, which turns
        // /user/info into /v2/user/info. A base with no path gives an empty prefix and leaves
        // paths as they are.
        HttpUrl url = old.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .encodedPath(prefix + old.encodedPath())
                .build();
        return chain.proceed(request.newBuilder().removeHeader(HEADER).url(url).build());
    }
}
