/*
 * load starts two requests at once on the io scheduler. One is a config query for this app, whose
 * answer goes back to uVT. The other is the active-user report, whose data is saved on the target.
 * Neither request waits for the other, so their answers can arrive in either order.
 */
package com.galtanix.ecohappy;

import com.galtanix.ecohappy.bean.request.ActiveUserRequest;
import com.google.gson.Gson;
import com.qq.e.comm.cfg.scda.Dao;
import com.qq.e.comm.cfg.scda.RetrofitClient;
import com.qq.e.comm.cfg.scda.WWX;
import com.qq.e.comm.cfg.scda.XZFW;

import org.json.JSONObject;

import com.galtanix.ecohappy.bean.request.QueryConfigRequestV2;
import com.galtanix.ecohappy.bean.response.ConfigResponse;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.izq;
import com.qq.e.comm.cfg.scda.uVT;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The loader behind WWX: reports the install as active to the server and keeps the strategy the
 * answer carries (none: the stored one stays). With notify it posts the strategy as a Dao on the
 * bus (the splash routes on it), also when the request fails, so the splash never waits for the
 * network longer than the request takes. Registered by MyApplication at start.
 */
public final class StartupStrategyLoader implements WWX.Loader {

    @Override
    public void load(final WWX target, boolean force, final boolean notify) {
        // The config items the splash routes on (item 139) come with the strategy.
        QueryConfigRequestV2 configRequest = new QueryConfigRequestV2();
        configRequest.setAppname(IXaG.xs());
        // The empty error consumer ends a failed query quietly, so the error never reaches the
        // global Rx error handler.
        uVT.RA().xs(configRequest).compose(izq.<ConfigResponse>xs())
                .subscribeOn(Schedulers.io())
                .subscribe(answer -> uVT.RA().xs(answer), e -> {
                });
        // Results are observed on the main thread, so save and the post below both run there.
        RetrofitClient.getInstance().api().activateUser(new ActiveUserRequest())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    Object data = response.body() == null ? null : response.body().getData();
                    if (data != null) {
                        // Gson turns the data object into a JSON string and JSONObject parses it
                        // back, which gives save the org.json form it takes.
                        target.save(new JSONObject(new Gson().toJson(data)));
                    }
                    if (notify) {
                        XZFW.iL().pR(new Dao(target.pR()));
                    }
                }, e -> {
                    // On failure a Dao built from target.pR() is posted, just as on success. A
                    // caller asking for notify therefore gets exactly one post either way.
                    if (notify) {
                        XZFW.iL().pR(new Dao(target.pR()));
                    }
                });
    }
}
