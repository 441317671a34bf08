/*
 * Singleton facade over the EcoApi service, with one overload per request type. Each returns the
 * API's observable unchanged, adding no subscription, threading or error handling, so callers do
 * all of that.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.QuaRequest;
import com.galtanix.ecohappy.bean.request.RandomRedEnvelopeValueRequest;
import com.galtanix.ecohappy.bean.request.RandomWithdrawalRequest;
import com.galtanix.ecohappy.bean.request.WithDrawRequest;
import com.galtanix.ecohappy.bean.request.WithDrawSignRequest;
import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The app server's account and withdrawal API (xs() instance) on EcoApi; the request type picks
 * the call.
 */
public class aOb {
    private static final aOb INSTANCE = new aOb();

    public static aOb xs() {
        return INSTANCE;
    }

    /**
     * The service is looked up from RetrofitClient on every call rather than kept in a field.
     */
    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<RandomRedEnvelopeValueResponse>> xs(RandomRedEnvelopeValueRequest request) {
        return api().randomRedEnvelopeValue(request);
    }

    /** The account balances. */
    public Observable<BaseResponse<AccountResponse>> xs(QuaRequest request) {
        return api().getAccount(request);
    }

    /**
     * Withdraw, random withdrawal and sign withdrawal all answer with an Integer in BaseResponse;
     * the overload is chosen at compile time by the request's static type.
     */
    public Observable<BaseResponse<Integer>> xs(WithDrawRequest request) {
        return api().withdraw(request);
    }

    public Observable<BaseResponse<Integer>> xs(RandomWithdrawalRequest request) {
        return api().randomWithdrawal(request);
    }

    public Observable<BaseResponse<Integer>> xs(WithDrawSignRequest request) {
        return api().withdrawSign(request);
    }

    /** The payment sign for the package pkg. */
    public Observable<BaseResponse<String>> xs(String pkg) {
        // The only overload taking a plain String; it maps straight to getSign.
        return api().getSign(pkg);
    }
}
