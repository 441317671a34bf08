/*
 * Resolves a server address by name from a run-time map, a run-time value for all servers, system
 * properties and a local default, and always returns it without trailing slashes. The setters are
 * synchronized and recompute BASE_URL after each change, so BASE_URL follows the call-show
 * address.
 */
package com.qq.e.comm.cfg.scda;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Where the app's servers are. Each request names its server in the header
 * {@code url_name:user|step|call_show} (UrlNameInterceptor); a request without the header goes to
 * the default server. The address of a server is, in this order: the one set at run time
 * ({@link #setBaseUrl(String)} for all servers, {@link #setBaseUrl(String, String)} for one),
 * the system property {@code ecohappy.<name>_url} (e.g. {@code ecohappy.user_url}), the system
 * property {@code ecohappy.base_url}, and else {@code http://127.0.0.1:<ecohappy.port>} (port
 * 8080 when unset), the local server stand-in. The start and the tests point it at the stand-in.
 * BASE_URL is the call-show server (uploads), kept without a trailing slash.
 */
public class ApiConfig {
    public static final String PROPERTY = "ecohappy.base_url";
    public static final String USER = "user";
    public static final String STEP = "step";
    public static final String CALL_SHOW = "call_show";

    /**
     * Per-name values set at run time; setBaseUrl(url) clears them all.
     */
    private static final Map<String, String> urls = new ConcurrentHashMap<>();
    /**
     * volatile so that baseUrl, which does not lock, sees the latest value.
     */
    private static volatile String all;

    public static String BASE_URL = baseUrl(CALL_SHOW);

    /** Points every server at url (null goes back to the properties). */
    public static synchronized void setBaseUrl(String url) {
        // The map is cleared because baseUrl checks it before all, so the new value must not be
        // shadowed.
        all = trim(url);
        urls.clear();
        BASE_URL = baseUrl(CALL_SHOW);
    }

    /** Points the server named name (user, step, call_show) at url (null goes back). */
    public static synchronized void setBaseUrl(String name, String url) {
        if (url == null) {
            urls.remove(name);
        } else {
            urls.put(name, trim(url));
        }
        BASE_URL = baseUrl(CALL_SHOW);
    }

    /** The address of the server named name, without a trailing slash; null names the default. */
    public static String baseUrl(String name) {
        String url = name == null ? null : urls.get(name);
        if (url == null && all != null) {
            url = all;
        }
        if (url == null && name != null) {
            url = System.getProperty("ecohappy." + name + "_url");
        }
        if (url == null) {
            url = System.getProperty(PROPERTY);
        }
        if (url == null) {
            url = "http://127.0.0.1:" + Integer.getInteger("ecohappy.port", 8080);
        }
        return trim(url);
    }

    private static String trim(String url) {
        if (url == null) {
            return null;
        }
        url = url.trim();
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
