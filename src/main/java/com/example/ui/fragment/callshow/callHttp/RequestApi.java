package com.example.ui.fragment.callshow.callHttp;

import com.example.ui.fragment.callshow.callMvp.GetResourceRequest;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.SbOK;
import com.qq.e.comm.cfg.scda.ePIO;
import com.qq.e.comm.cfg.scda.kVBK;

import io.reactivex.Observable;

/**
 * Both calls take the same request body; only getShowResource carries the URL_CALL_SHOW marker.
 */
public interface RequestApi {

    String URL_CALL_SHOW = "url_name:call_show";

    @ePIO("/caller-show/tab/shows")
    @SbOK(URL_CALL_SHOW)
    Observable<BaseResponse<MainClassifyReviewResponse>> getShowResource(@kVBK GetResourceRequest request);

    /**
     * Same request and response types as getShowResource, but targeting /caller-show/tab/res.
     */
    @ePIO("/caller-show/tab/res")
    Observable<BaseResponse<MainClassifyReviewResponse>> getShowResource2(@kVBK GetResourceRequest request);
}
