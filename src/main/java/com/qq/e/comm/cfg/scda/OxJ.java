/*
 * Fetches the withdrawal records from the server: xs passes the request to EcoApi's
 * getWithdrawRecords and returns that Observable unchanged, so subscribing, threading and error
 * handling stay with the caller.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.GetNewRewardRequest;
import com.galtanix.ecohappy.bean.response.GetMoneyRecordBean;
import com.evvemex.base.framework.BaseResponse;
import java.util.List;

import io.reactivex.Observable;

/**
 * The app server's withdrawal records on EcoApi.
 */
public class OxJ {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<List<GetMoneyRecordBean>>> xs(GetNewRewardRequest request) {
        return api().getWithdrawRecords(request);
    }
}
