/*
 * Exposes six network calls for coin, new-user and sign-in requests. Each is a one-line
 * pass-through that hands its request to the object returned by XcA.uA() and returns that
 * Observable untouched. Nothing here subscribes, picks threads or handles errors, so the caller's
 * presenter must do all three.
 */
package com.galtanix.ecohappy.mvp.model;

import android.content.Context;

import com.galtanix.ecohappy.bean.request.NewUserRedBagRequest;
import com.galtanix.ecohappy.bean.request.RedBagCoinRequest;
import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.request.SignInRequest;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.BeR;
import com.qq.e.comm.cfg.scda.XcA;

import io.reactivex.Observable;

public class RedBagCoinModel implements BeR {
    public RedBagCoinModel(Context context) {
    }

    /**
     * This method and getBbsNewUserRed go through their own calls, RA and pR, on the XcA.uA()
     * object.
     */
    public Observable<BaseResponse<RedBagCoinResponse>> getRedBagCoin(RedBagCoinRequest request) {
        return XcA.uA().RA(request);
    }

    public Observable<BaseResponse<BbsNewUserRed>> getBbsNewUserRed(RedBagCoinRequest request) {
        return XcA.uA().pR(request);
    }

    /**
     * The four post methods all hand their request to the same xs name on that object and differ
     * only in request and response types.
     */
    public Observable<BaseResponse<RedBagCoinResponse>> postRedBagCoin(RedBagCoinRequest request) {
        return XcA.uA().xs(request);
    }

    public Observable<BaseResponse<SignInResponse>> postSignIn(SignInRequest request) {
        return XcA.uA().xs(request);
    }

    public Observable<BaseResponse<SignInDetailedResponse>> postSignInDetailed(SignInDetailedRequest request) {
        return XcA.uA().xs(request);
    }

    public Observable<BaseResponse<NewUserRedBagResponse>> postNewUserRedBag(NewUserRedBagRequest request) {
        return XcA.uA().xs(request);
    }
}
