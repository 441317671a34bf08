/*
 * Keeps one merged ConfigResponse behind the instance lock. held loads it lazily from
 * SharedPreferences. xs(answer) copies over only the parts an answer carries, writes the result
 * back as JSON and passes the answer's items on to mPOR as text. query returns the first request
 * to the caller but first registers a refresher with mPOR, which later sends both requests and
 * merges each answer as it arrives. xs(requestV2) only builds the second request, so its answer is
 * merged only if the caller passes it to xs(answer).
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.bean.request.QueryConfigRequestV2;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * The app config (RA() instance): the two config queries each answer a part of ConfigResponse;
 * xs(response) merges an answer into the held config (a part the answer leaves out keeps its
 * value) and keeps it in SharedPreferences, its config items in mPOR; xs() is the debris
 * (lucky-draw pieces) config, pR() the step-target config. query/xs(requestV2) send the two
 * queries to the app server (EcoApi); query also registers with mPOR how to ask again when the
 * stored items are stale.
 */
public class uVT {
    private static final String KEY = "app_config";
    private static final uVT INSTANCE = new uVT();

    private final Gson gson = new Gson();
    private ConfigResponse config;

    public static uVT RA() {
        return INSTANCE;
    }

    public Observable<BaseResponse<ConfigResponse>> query(QueryConfigRequest request) {
        registerRefresher(request);
        return RetrofitClient.getInstance().api().query(request);
    }

    /** Lets mPOR ask again (both queries, merged here) once the stored items are stale. */
    private void registerRefresher(final QueryConfigRequest request) {
        mPOR.RA().setRefresher(new Runnable() {
            @Override
            public void run() {
                QueryConfigRequestV2 requestV2 = new QueryConfigRequestV2();
                requestV2.setAppname(IXaG.xs());
                // merge emits the two answers in whatever order they arrive, and each goes through
                // xs(answer) on its own; because merging keeps the parts an answer leaves out,
                // neither answer wipes what the other set.
                Observable.merge(RetrofitClient.getInstance().api().query(request),
                        RetrofitClient.getInstance().api().queryConfigV2(requestV2))
                        .compose(izq.<ConfigResponse>xs())
                        .subscribeOn(WpE.iL().pR())
                        .subscribe(new Consumer<ConfigResponse>() {
                            @Override
                            public void accept(ConfigResponse answer) {
                                xs(answer);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                // The stored items stay; the next resume asks again.
                            }
                        });
            }
        });
    }

    public Observable<BaseResponse<ConfigResponse>> xs(QueryConfigRequestV2 request) {
        return RetrofitClient.getInstance().api().queryConfigV2(request);
    }

    private synchronized ConfigResponse held() {
        // Loads only once per process; after that every caller works on this same object.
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
            // 0 counts as not sent, so an answer can never set the percent back to 0.
            if (answer.idiomDisplayAdPercent != 0) {
                merged.idiomDisplayAdPercent = answer.idiomDisplayAdPercent;
            }
            if (answer.getTargetStepCfg() != null) {
                merged.setTargetStepCfg(answer.getTargetStepCfg());
            }
            if (answer.getDebrisCfg() != null) {
                merged.setDebrisCfg(answer.getDebrisCfg());
            }
            if (answer.items != null) {
                // The items the screens read (DCM, LcQ, crK, ...) live in mPOR.
                Map<Integer, String> texts = new HashMap<>();
                for (Map.Entry<Integer, JsonElement> e : answer.items.entrySet()) {
                    // Each item is kept as its JSON text, so a string item keeps its quotes, and a
                    // JSON null becomes a Java null.
                    texts.put(e.getKey(), e.getValue() == null || e.getValue().isJsonNull() ? null : e.getValue().toString());
                }
                mPOR.RA().saveItems(texts);
            }
            // Stores only when an answer came; a null answer returns the held config untouched and
            // writes nothing.
            QGd.sp().edit().putString(KEY, gson.toJson(merged)).apply();
        }
        // Returns the held object itself, not a copy, so later merges show up in it.
        return merged;
    }

    public synchronized ConfigResponse.DebrisCfgBean xs() {
        return held().getDebrisCfg();
    }

    public synchronized ConfigResponse.TargetStepCfgBean pR() {
        return held().getTargetStepCfg();
    }
}
