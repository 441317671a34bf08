/*
 * A singleton that passes a behaviour report to RetrofitClient's API and returns that Observable
 * unchanged, adding no threading or error handling.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's behaviour reports (getInstance()), on EcoApi.
 */
public class ApiService {
    private static final ApiService INSTANCE = new ApiService();

    public static ApiService getInstance() {
        return INSTANCE;
    }

    public Observable<BaseResponse<String>> reportUserBehavior(ReportUserBehaviorRequest request) {
        return RetrofitClient.getInstance().api().reportUserBehavior(request);
    }
}
