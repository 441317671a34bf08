package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.bean.request.QueryConfigRequestV2;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * The app config (RA() instance): the two config queries each answer a part of ConfigResponse;
 * xs(response) merges an answer into the held config (a part the answer leaves out keeps its
 * value) and keeps it in SharedPreferences, xs() is the debris (lucky-draw pieces) config, pR()
 * the step-target config. query/xs(requestV2) send the queries through the functions the
 * network layer sets (queryApi, queryV2Api), which answer the unwrapped ConfigResponse.
 */
public class uVT {
    private static final String KEY = "app_config";
    private static final uVT INSTANCE = new uVT();

    public static Function<QueryConfigRequest, Observable<ConfigResponse>> queryApi;
    public static Function<QueryConfigRequestV2, Observable<ConfigResponse>> queryV2Api;

    private final Gson gson = new Gson();
    private ConfigResponse config;

    public static uVT RA() {
        return INSTANCE;
    }

    private static <R> Observable<ConfigResponse> send(Function<R, Observable<ConfigResponse>> api, R request) {
        if (api == null) {
            return Observable.error(new IllegalStateException("no network layer for the config query"));
        }
        try {
            return api.apply(request);
        } catch (Exception e) {
            return Observable.error(e);
        }
    }

    public Observable<ConfigResponse> query(QueryConfigRequest request) {
        return send(queryApi, request);
    }

    public Observable<ConfigResponse> xs(QueryConfigRequestV2 request) {
        return send(queryV2Api, request);
    }

    private synchronized ConfigResponse held() {
        if (config == null) {
            String json = QGd.sp().getString(KEY, null);
            if (json != null) {
                try {
                    config = gson.fromJson(json, ConfigResponse.class);
                } catch (RuntimeException ignored) {
                    config = null;
                }
            }
            if (config == null) {
                config = new ConfigResponse();
            }
        }
        return config;
    }

    /** Merges an answer into the held config and returns the result. */
    public synchronized ConfigResponse xs(ConfigResponse answer) {
        ConfigResponse merged = held();
        if (answer != null) {
            if (answer.idiomDisplayAdPercent != 0) {
                merged.idiomDisplayAdPercent = answer.idiomDisplayAdPercent;
            }
            if (answer.getTargetStepCfg() != null) {
                merged.setTargetStepCfg(answer.getTargetStepCfg());
            }
            if (answer.getDebrisCfg() != null) {
                merged.setDebrisCfg(answer.getDebrisCfg());
            }
            QGd.sp().edit().putString(KEY, gson.toJson(merged)).apply();
        }
        return merged;
    }

    public synchronized ConfigResponse.DebrisCfgBean xs() {
        return held().getDebrisCfg();
    }

    public synchronized ConfigResponse.TargetStepCfgBean pR() {
        return held().getTargetStepCfg();
    }
}
