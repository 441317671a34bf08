/*
 * Declares the three sides of the classify screen. The view has list setup, close and expand
 * hooks, guide setup, and receivers for appended, reloaded or failed page loads. The model
 * supplies guide tabs, a remote resource stream, cached review pages and per-tab upload flags. The
 * presenter passes guide data, page loading and the upload-tab checks through to the view.
 */
package com.example.ui.fragment.callshow.callMvp.callContract;

import com.example.ui.fragment.callshow.callMvp.GetResourceRequest;
import com.example.ui.fragment.callshow.callMvp.callBean.GuideBean;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.Callback2;

import io.reactivex.Observable;

import java.util.List;

/**
 * 主页分类关系
 */
public interface MainClassifyContract {

    interface View extends Callback2 {

        void initGuideData();

        void initRv();

        void closeRv();

        void expandRv();

        void addLoadData(MainClassifyReviewResponse baseResponse);

        void reLoadData(MainClassifyReviewResponse baseResponse);

        void onLoadDataFail();
    }

    interface Model {

        List<GuideBean> getGuideTabList();

        /**
         * Returns a lazy RxJava stream. MainClassifyPresenter passes its isClickNew as this
         * boolean, and LoadCallShowDataPresenter passes false.
         */
        Observable<BaseResponse<MainClassifyReviewResponse>> getResourceData(GetResourceRequest request, boolean version2);

        boolean isUploadTab(int tab);

        void uploadTab(int tab);

        MainClassifyReviewResponse getReviewList(int classifyId, int page);
    }

    interface Presenter{
        List<GuideBean> getGuideData();

        void getReviewData(int classifyId, int page, boolean isClickNew, boolean version2, boolean hasAdDisLike);

        boolean isUploadTab(int tab);

        void uploadTab(int tab);
    }
}
