/*
 * Wraps one EcoApi call that fetches gold-coin records for a request, returning its Observable
 * with no scheduling or error handling added.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.CoinRecordResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's gold-coin records on EcoApi.
 */
public class WKv {

    /**
     * Looks the API up through RetrofitClient's singleton on every call instead of keeping it in a
     * field.
     */
    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<CoinRecordResponse>> xs(GetNewRewardRequest request) {
        return api().getGoldCoinRecords(request);
    }
}
