/*
 * Routes three EcoApi calls through one shared instance; each method returns the API's Observable
 * as is, with no unwrapping of BaseResponse and no thread choice.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.request.MinePacketDetailRequest;
import com.galtanix.ecohappy.bean.response.GetMoneyListBean;
import com.galtanix.ecohappy.bean.response.MinePacketDetailResponse;
import com.galtanix.ecohappy.bean.response.MinePacketToCoinResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's floating red packet (xs() instance) on EcoApi: pR its state, xs turns it into
 * coins; xs(GetNewRewardRequest) the withdrawal options.
 */
public class iJy {
    private static final iJy INSTANCE = new iJy();

    public static iJy xs() {
        return INSTANCE;
    }

    /**
     * Looked up on each call, so every request uses the client RetrofitClient.getInstance()
     * returns at that moment.
     */
    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<MinePacketDetailResponse>> pR(MinePacketDetailRequest request) {
        return api().getFloatLayerConfig(request);
    }

    /**
     * Same request type as pR; the argument type picks the overload, so a GetNewRewardRequest goes
     * to the withdrawal list.
     */
    public Observable<BaseResponse<MinePacketToCoinResponse>> xs(MinePacketDetailRequest request) {
        return api().floatLayerToCoin(request);
    }

    public Observable<BaseResponse<GetMoneyListBean>> xs(GetNewRewardRequest request) {
        return api().getWithdrawList(request);
    }
}
