/*
 * A singleton that forwards behaviour reports to ApiService, so callers need not reach ApiService
 * directly.
 */
package com.qq.e.comm.cfg.core;

import com.evvemex.base.framework.BaseResponse;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.qq.e.comm.cfg.scda.ApiService;

import io.reactivex.Observable;

/** The server's behaviour report (readable twin of ApiService.reportUserBehavior). */
public class BehaviorReporter {
    private static final BehaviorReporter INSTANCE = new BehaviorReporter();

    public static BehaviorReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Returns ApiService's observable as it is; no scheduler, unwrapping or error handling is
     * added here, so callers apply them.
     */
    public Observable<BaseResponse<String>> report(ReportUserBehaviorRequest request) {
        return ApiService.getInstance().reportUserBehavior(request);
    }
}
