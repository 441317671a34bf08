/*
 * Each call fetches the shared EcoApi from RetrofitClient and returns its scrapingCardGame
 * Observable as is, with no scheduler or unwrapping applied.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.ScrapingCardGameRequest;
import com.galtanix.ecohappy.bean.response.ScrapingCardGameResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's scratch-card game on EcoApi.
 */
public class ScrapCardApi {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<ScrapingCardGameResponse>> scrapingCardGame(ScrapingCardGameRequest request) {
        return api().scrapingCardGame(request);
    }
}
