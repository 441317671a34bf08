/*
 * Each call fetches the shared EcoApi. The two xs overloads, chosen by request type, return the
 * sendSmsCode and bindPhone Observables unchanged, each carrying a String, and nothing is sent
 * until they are subscribed.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.BoundPhoneRequest;
import com.galtanix.ecohappy.bean.request.SendMessageRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's phone binding API on EcoApi: the SMS code and the binding.
 */
public class Sdx {

    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<String>> xs(SendMessageRequest request) {
        return api().sendSmsCode(request);
    }

    public Observable<BaseResponse<String>> xs(BoundPhoneRequest request) {
        return api().bindPhone(request);
    }
}
