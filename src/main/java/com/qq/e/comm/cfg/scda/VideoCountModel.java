/*
 * Builds a watch-video request from the stored user's uuid and the app name from IXaG.xs(), then
 * returns the EcoApi call for the server's count.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.request.WatchVideoRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

/**
 * The signed-in user's watched-video count as the app server keeps it, on EcoApi.
 */
public class VideoCountModel {

    public Observable<BaseResponse<Integer>> requestVideoCount() {
        WatchVideoRequest request = new WatchVideoRequest();
        // The uuid is read from zIw at call time, so calling this before a user is saved sends the
        // empty user's value.
        request.setUserUuid(zIw.XR().kE().getUserUuid());
        request.setAppname(IXaG.xs());
        return RetrofitClient.getInstance().api().requestVideoCount(request);
    }
}
