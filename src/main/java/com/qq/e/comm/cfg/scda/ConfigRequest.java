/*
 * Loads a remote configuration through a two-level cache: a static in-memory map and a
 * Base64-encoded SharedPreferences copy, each holding a timestamped CacheEntry under cacheKey.
 * loadConfig serves a cached response younger than four hours unless forceRefresh is set, refuses
 * to request within 30 minutes of the last failure, and otherwise builds a JSON POST body of
 * device and channel fields. Responses with code 200 are cached, then handleResponse parses them,
 * and every outcome reaches the ConfigCallback, posted to the main thread when register was called
 * there.
 */
package com.qq.e.comm.cfg.scda;

import http.client.http.client.JsRequest;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.zentetec.common.sdk.CommercializeSDK;

import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 复杂网络请求
 */
public class ConfigRequest extends BaseRequest implements JsRequest.Callback {

    public Context context;
    public ConfigCallback callback;
    public boolean forceRefresh;
    public boolean onMainThread;
    public String cacheKey = StringDecoder.decode("");
    // 缓存有效期：4小时
    public static long cacheDuration = 14400000L;
    /**
     * Keys are weakly held, so entries may be collected; the preferences copy is the durable
     * fallback.
     */
    public static Map<String, String> responseCache = new WeakHashMap<>();
    /**
     * Static, so a failure in any instance puts every later non-forced request from any instance
     * into the 30-minute cooldown.
     */
    public static long lastFailureTime = 0;
    public String requestUrl;

    public ConfigRequest(Context context, ConfigCallback callback, Boolean forceRefresh, String requestUrl) {
        this.context = context;
        this.callback = callback;
        this.forceRefresh = forceRefresh;
        this.requestUrl = requestUrl;
    }

    public void register() {
        // 判断是否在主线程
        onMainThread = Looper.myLooper() == Looper.getMainLooper();
        MainThreadPoster.register(this);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int code, Throwable e) {
        // 记录失败时间
        lastFailureTime = System.currentTimeMillis();
        dispatchResult(ResultCode.of(ResultCode.ERROR_IO, StringDecoder.decode("") + e.getMessage()));
    }

    @Override
    public void onResponse(int code, String response) {
        if (TextUtils.isEmpty(response)) {
            dispatchResult(ResultCode.of(ResultCode.ERROR_REQUEST, StringDecoder.decode("")));
            return;
        }

        // 缓存响应：只缓存成功的响应，失败或格式错误的下次重新请求
        try {
            // Only code 200 is cached, so an error payload is never replayed from cache; a
            // JSONException is swallowed because handleResponse parses again and reports it.
            if (new JSONObject(response).optInt(StringDecoder.decode(""), -1) == 200) {
                CacheEntry entry = new CacheEntry(System.currentTimeMillis(), response);
                String entryStr = entry.toString();

                responseCache.put(cacheKey, entryStr);
                PrefsStore.save(context, cacheKey, Base64.encodeToString(entryStr.getBytes(), Base64.DEFAULT));
            }
        } catch (JSONException ignored) {
        }

        // Called even when caching was skipped; it re-parses and reports failure for non-200 or
        // malformed bodies.
        handleResponse(response);
    }

    public final void handleResponse(String response) {
        try {
            JSONObject obj = new JSONObject(response);
            final int code = obj.optInt(StringDecoder.decode(""), -1);
            if (code == 200) {
                // optJSONObject gives null when the field is absent, and that null is passed to
                // onSuccess as is.
                final JSONObject data = obj.optJSONObject(StringDecoder.decode(""));
                if (callback != null) {
                    if (onMainThread) {
                        MainThreadPoster.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onSuccess(data);
                            }
                        });
                    } else {
                        callback.onSuccess(data);
                    }

                }
            } else {
                dispatchResult(ResultCode.of(ResultCode.ERROR_REQUEST, StringDecoder.decode("") + code));
            }
        } catch (Exception e) {
            dispatchResult(ResultCode.of(ResultCode.ERROR_REQUEST, StringDecoder.decode("") + e.getMessage()));
        }
    }

    public void dispatchResult(ResultCode result) {
        if (callback != null) {
            if (onMainThread) {
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(result.getMessage());
                    }
                });
            } else {
                callback.onFailure(result.getMessage());
            }
        }
    }

    @Override
    public void loadConfig() {
        // A class-level lock serializes cache reads and writes across instances, since the map and
        // failure time are static.
        synchronized (ConfigRequest.class) {
            if (!forceRefresh) {
                String cached = responseCache.get(cacheKey);

                if (TextUtils.isEmpty(cached)) {
                    SharedPreferences prefs = PrefsStore.getPrefs(context);
                    String encoded = prefs.getString(cacheKey, "");
                    // A missing preference gives an empty string, which decodes to empty and is
                    // cached, so the isEmpty check below skips it.
                    cached = new String(Base64.decode(encoded, Base64.DEFAULT));
                    responseCache.put(cacheKey, cached);
                }

                if (!TextUtils.isEmpty(cached)) {
                    CacheEntry entry = CacheEntry.parse(cached);
                    if (entry != null) {
                        long timeSinceLastRequest = System.currentTimeMillis() - entry.getTimestamp();

                        // Example: an entry saved 3 h 59 min ago is served; one saved 4 h or more
                        // ago falls through to the cooldown check and a new request.
                        if (timeSinceLastRequest < cacheDuration) {
                            handleResponse(entry.getValue());
                            return;
                        }
                    }
                }

                // 如果最近刚失败过，30分钟内不再请求
                long timeSinceFailure = System.currentTimeMillis() - lastFailureTime;
                // 1800000 ms is 30 minutes; lastFailureTime starts at 0, so a process's first
                // request is never blocked.
                if (timeSinceFailure < 1800000L) {
                    dispatchResult(ResultCode.of(ResultCode.ERROR_COOLDOWN, StringDecoder.decode("")));
                    return;
                }
            }

            // 检查是否可以发起请求
            if (!DeviceInfo.isAvailable(context)) {
                dispatchResult(ResultCode.of(ResultCode.ERROR_UNAVAILABLE, StringDecoder.decode("")));
                return;
            }

            JSONObject postBody = new JSONObject();
            try {
                int deviceType = DeviceInfo.getType(context);
                String deviceId = DeviceInfo.getId(context);

                postBody.put(StringDecoder.decode(""), deviceId);
                postBody.put(StringDecoder.decode(""), deviceType);
                postBody.put(StringDecoder.decode(""), CommercializeSDK.nW().dr());

                String channelId = CommercializeSDK.nW().iL();
                if (!TextUtils.isEmpty(channelId)) {
                    postBody.put(StringDecoder.decode(""), channelId);
                }

                postBody.put(StringDecoder.decode(""), Build.BRAND.toLowerCase());

                String oaid = OaidProvider.getInstance().getOaid();
                if (!TextUtils.isEmpty(oaid)) {
                    postBody.put(StringDecoder.decode(""), oaid);
                }
            } catch (JSONException e0) {
                // A failed put leaves the body partly filled and the method carries on with it.
                e0.printStackTrace();
            }

            JsRequest req = new JsRequest(requestUrl, JsRequest.Method.POST);
            req.setAsync(true);
            req.setBody(postBody.toString());
            req.setCallback(this);
            req.setMainThread(onMainThread);
        }
    }

    @Override
    public void onException(Throwable e) {
        dispatchResult(ResultCode.of(ResultCode.ERROR_REQUEST, StringDecoder.decode("") + e.getMessage()));
    }

    public interface ConfigCallback {
        void onSuccess(JSONObject configData);

        void onFailure(String errorMessage);
    }
}
