/*
 * Wraps the app server's login calls. Each method forwards its request object to the matching
 * EcoApi method and returns the observable unchanged, leaving scheduling, unwrapping and errors to
 * the caller. The EcoApi instance comes from RetrofitClient at call time.
 */
package com.qq.e.comm.cfg.core;

import com.galtanix.ecohappy.bean.request.LoginDeviceRequest;
import com.galtanix.ecohappy.bean.request.LoginUserRequest;
import com.galtanix.ecohappy.bean.request.LogoutRequest;
import com.galtanix.ecohappy.bean.request.WxLoginRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.EcoApi;
import com.qq.e.comm.cfg.scda.RetrofitClient;

import io.reactivex.Observable;

/**
 * The app server's login API on EcoApi: device, user (by uuid) and WeChat login, logout.
 */
public class UserApi {

    /**
     * Looked up on every call instead of cached, so it follows whichever api() RetrofitClient
     * currently hands out.
     */
    private static EcoApi api() {
        return RetrofitClient.getInstance().api();
    }

    public Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return api().loginDevice(request);
    }

    /**
     * Logs in by the uuid carried in the request and answers the user's info.
     */
    public Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return api().loginUser(request);
    }

    /**
     * Maps to EcoApi.loginWx; the request carries the WeChat data.
     */
    public Observable<BaseResponse<UserInfo>> loginWeixin(WxLoginRequest request) {
        return api().loginWx(request);
    }

    /**
     * The server answers a plain string instead of a user.
     */
    public Observable<BaseResponse<String>> logout(LogoutRequest request) {
        return api().logout(request);
    }
}
