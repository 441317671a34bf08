/*
 * Each call gets a request from RetrofitClient's EcoApi and returns the Observable without
 * subscribing to it, so nothing is sent until a caller subscribes; the class holds no state.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.GetMoneyRequest;
import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's withdrawal API on EcoApi: pay out, and the withdrawal options.
 */
public class xWx {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<Integer>> xs(GetMoneyRequest request) {
        return api().payWithdraw(request);
    }

    public Observable<BaseResponse<GetMoneyListBean>> xs(GetNewRewardRequest request) {
        return api().getWithdrawList(request);
    }
}
