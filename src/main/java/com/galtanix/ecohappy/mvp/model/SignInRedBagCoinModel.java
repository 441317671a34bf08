/*
 * Wraps a single call: the sign-in detail request is passed to XcA.uA().xs, and the Observable
 * comes back as is, so the caller still has to subscribe to it and choose threads.
 */
package com.galtanix.ecohappy.mvp.model;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.XcA;
import com.qq.e.comm.cfg.scda.hUo;

import io.reactivex.Observable;

public class SignInRedBagCoinModel implements hUo {
    public SignInRedBagCoinModel(Context context) {
    }

    /**
     * The call is built lazily, so no request goes out until the returned Observable is
     * subscribed.
     */
    public Observable<BaseResponse<SignInDetailedResponse>> getSignInDetailed(SignInDetailedRequest request) {
        return XcA.uA().xs(request);
    }
}
