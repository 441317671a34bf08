/*
 * Retrofit service for call-show resources: both methods POST a GetResourceRequest as the body and
 * return an Observable of the wrapped MainClassifyReviewResponse.
 */
package com.example.ui.fragment.callshow.callHttp;

import com.example.ui.fragment.callshow.callMvp.GetResourceRequest;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RequestApi {

    /**
     * Only getShowResource sends this as a header named url_name with the value call_show.
     */
    String URL_CALL_SHOW = "url_name:call_show";

    @POST("/caller-show/tab/shows")
    @Headers(URL_CALL_SHOW)
    Observable<BaseResponse<MainClassifyReviewResponse>> getShowResource(@Body GetResourceRequest request);

    @POST("/caller-show/tab/res")
    Observable<BaseResponse<MainClassifyReviewResponse>> getShowResource2(@Body GetResourceRequest request);
}
