/*
 * Thin client for the doubling request: each call fetches EcoApi from the RetrofitClient singleton
 * and returns its cold Observable, so nothing is sent until a subscription is made.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.DoubleCoinRequest;
import com.galtanix.ecohappy.bean.response.DoubleCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's coin-doubling API on EcoApi.
 */
public class HJb {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<DoubleCoinResponse>> xs(DoubleCoinRequest request) {
        return api().doubleCoin(request);
    }
}
