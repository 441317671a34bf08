/*
 * Provides one singleton, returned by both uA() and Hr(), whose methods each forward a request to
 * a single EcoApi endpoint. Each returns that endpoint's Observable unchanged, with no scheduling
 * or error handling added, so callers choose the threads.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.GoldPayRequest;
import com.galtanix.ecohappy.bean.request.NewUserRedBagRequest;
import com.galtanix.ecohappy.bean.request.RedBagCoinRequest;
import com.galtanix.ecohappy.bean.request.ReportUserBehaviorRequest;
import com.galtanix.ecohappy.bean.request.SignInDetailedRequest;
import com.galtanix.ecohappy.bean.request.SignInRequest;
import com.galtanix.ecohappy.bean.request.AppTaskRequest;
import com.galtanix.ecohappy.bean.response.AppTaskResponse;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's API for the red bags, sign-in, behaviour reports and tasks (uA(); Hr() the task
 * calls), on EcoApi. Several calls share a name: the request type picks the call.
 */
public class XcA {
    private static final XcA INSTANCE = new XcA();

    public static XcA uA() {
        return INSTANCE;
    }

    public static XcA Hr() {
        return INSTANCE;
    }

    /**
     * Looks the API up from RetrofitClient's singleton on every call.
     */
    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    /** Collects the red bag's coins again ("再领红包"). */
    public Observable<BaseResponse<RedBagCoinResponse>> RA(RedBagCoinRequest request) {
        // RA, pR and xs all take a RedBagCoinRequest, so for these three the method name, not the
        // request type, picks the endpoint.
        return api().getRedBagCoin(request);
    }

    /** The new user's red bag. */
    public Observable<BaseResponse<BbsNewUserRed>> pR(RedBagCoinRequest request) {
        // Same request type as RA and xs, but a different response type.
        return api().getBbsNewUserRed(request);
    }

    /** Doubles a red bag's coins. */
    public Observable<BaseResponse<RedBagCoinResponse>> xs(RedBagCoinRequest request) {
        return api().doubleBagCoin(request);
    }

    public Observable<BaseResponse<SignInResponse>> xs(SignInRequest request) {
        return api().signIn(request);
    }

    public Observable<BaseResponse<SignInDetailedResponse>> xs(SignInDetailedRequest request) {
        return api().getSignInDetailed(request);
    }

    public Observable<BaseResponse<NewUserRedBagResponse>> xs(NewUserRedBagRequest request) {
        return api().getNewUserReward(request);
    }

    /**
     * The answer body is a plain string.
     */
    public Observable<BaseResponse<String>> xs(ReportUserBehaviorRequest request) {
        return api().reportUserBehavior(request);
    }

    /**
     * The answer body is a boxed Integer.
     */
    public Observable<BaseResponse<Integer>> xs(GoldPayRequest request) {
        return api().payGold(request);
    }

    public Observable<BaseResponse<AppTaskResponse>> xs(AppTaskRequest request) {
        return api().getAppTask(request);
    }
}
