/*
 * Requests a turntable exchange from the app server through the shared Retrofit client.
 */
package com.qq.e.comm.cfg.core;

import com.galtanix.ecohappy.bean.request.ExCsRequest;
import com.galtanix.ecohappy.bean.response.ExCsResponse;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.RetrofitClient;

import io.reactivex.Observable;

/**
 * The app server's turntable exchange (a prize for coins), on EcoApi.
 */
public class TurntableApi {

    /**
     * Each call returns a new instance; no state is held, so instances are interchangeable.
     */
    public static TurntableApi create() {
        return new TurntableApi();
    }

    /**
     * The EcoApi instance is looked up on every call, and its observable is returned without
     * scheduling or unwrapping.
     */
    public Observable<BaseResponse<ExCsResponse>> exchange(ExCsRequest request) {
        return RetrofitClient.getInstance().api().getExCs(request);
    }
}
