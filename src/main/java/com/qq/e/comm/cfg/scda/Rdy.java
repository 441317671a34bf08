/*
 * Each call fetches the shared EcoApi from RetrofitClient and returns its queryScrapingCardCfg
 * Observable unchanged; no request runs until the caller subscribes.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.QueryScrapingCardCfgRequest;
import com.galtanix.ecohappy.bean.response.QueryScrapingCardCfgResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's scratch-card configuration on EcoApi.
 */
public class Rdy {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<QueryScrapingCardCfgResponse>> xs(QueryScrapingCardCfgRequest request) {
        return api().queryScrapingCardCfg(request);
    }
}
