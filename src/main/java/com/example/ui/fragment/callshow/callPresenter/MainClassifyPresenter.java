/*
 * Presenter for the classify tabs of the call-show screen. It lists guide tabs, loads review pages
 * and tracks uploaded tabs, delegating each to MainClassifyModel. A page load sends the page, tab
 * and a first-launch flag, caches the result in CallShowDataManager, and may record the resume
 * page. It then either replaces or extends the list in the view. The view is checked when the
 * response arrives, so with a detached view the page is neither cached nor delivered.
 */
package com.example.ui.fragment.callshow.callPresenter;

import android.content.Context;

import com.example.ui.fragment.callshow.callFragment.CallShowListFragment;
import com.example.ui.fragment.callshow.callMvp.GetResourceRequest;
import com.example.ui.fragment.callshow.callMvp.MainClassifyModel;
import com.example.ui.fragment.callshow.callMvp.callBean.GuideBean;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.MainClassifyContract;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.AppSettings;
import com.qq.e.comm.cfg.scda.RxHelper;
import com.qq.e.comm.cfg.scda.RxSchedulers;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MainClassifyPresenter extends BasePresenter<MainClassifyContract.View> implements MainClassifyContract.Presenter {

    public MainClassifyModel mainClassifyModel;

    public static final int GUIDE_HOT_ID = 1;  //热门
    public static final int GUIDE_LATEST_ID = 2;  //最新
    public static final int GUIDE_ANIMAL_ID = 3;  //动物
    public static final int GUIDE_LADY_ID = 4;    //美女
    public static final int GUIDE_MUSIC_ID = 5;    //音乐
    public static final int GUIDE_VIEW_ID = 6;   //景色
    public static final int GUIDE_CARTOON_ID = 7;   //动漫
    public static final int GUIDE_UDANCE_ID = 8;   //舞蹈
    public static final int GUIDE_FUNNY_ID = 9;   //搞笑
    public static final int GUIDE_3D_ID = 10;     //3D
    /**
     * 推荐Tab
     */
    public static final int GUIDE_RECOMMEND = 1001;



    public MainClassifyPresenter(Context context) {
        super(context);
        mainClassifyModel = new MainClassifyModel(context);
    }

    @Override
    public List<GuideBean> getGuideData() {
        return mainClassifyModel.getGuideTabList();
    }

    @Override
    public void getReviewData(final int classifyId, final int page, boolean isClickNew, final boolean hasAdDisLike, final boolean replaceAll) {

        // Requests made on the first launch carry first=1; LoadCallShowDataPresenter always sends
        // 0.
        int first = AppSettings.isFirstLaunch() ? 1 : 0;
        GetResourceRequest getResourceRequest = new GetResourceRequest();
        getResourceRequest.setPage(page);
        getResourceRequest.setTab(classifyId);
        getResourceRequest.setFirst(first);
        addSubscription(mainClassifyModel.getResourceData(getResourceRequest, isClickNew)
                .compose(RxSchedulers.ioToMain())
                .compose(RxHelper.getInstance().applyDefault())
                .subscribe(new Consumer<MainClassifyReviewResponse>() {
                    @Override
                    public void accept(MainClassifyReviewResponse baseResponse) throws Exception {
                        // Needs both a response and an attached view. If the view has detached,
                        // the page is not cached, and with hasAdDisLike the resume page falls back
                        // to 1 through the else branch.
                        if (baseResponse != null && getView() != null) {
                            AppSettings.onPageLoaded();
                            CallShowDataManager.getInstance().putCallShowData(classifyId, page, baseResponse);

                            if (hasAdDisLike) {
                                // Uses the same rule as LoadCallShowDataPresenter. A full page of
                                // 20 or more items with hasNext records this page, and anything
                                // else records 1.
                                if (baseResponse.getShowList().size() >= 20 && baseResponse.isHasNext()) {
                                    CallShowDataManager.getInstance().recordCallShowPage(classifyId, page);
                                } else {
                                    CallShowDataManager.getInstance().recordCallShowPage(classifyId, 1);
                                }
                            }

                            // Only a CallShowListFragment view receives the data. replaceAll or
                            // page 1 swaps the whole list, and later pages append; for example,
                            // page 3 without replaceAll calls addLoadData.
                            if (getView() instanceof CallShowListFragment) {
                                if (replaceAll || page == 1) {
                                    getView().reLoadData(baseResponse);
                                } else {
                                    getView().addLoadData(baseResponse);
                                }
                            }

                        } else if (hasAdDisLike) {
                            CallShowDataManager.getInstance().recordCallShowPage(classifyId, 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures skip caching and page recording and only notify the view.
                        if (getView() != null) {
                            getView().onLoadDataFail();
                        }
                    }
                }));
    }

    @Override
    public boolean isUploadTab(int tab) {
        // Both upload-tab methods pass straight through to MainClassifyModel.
        return mainClassifyModel.isUploadTab(tab);
    }

    @Override
    public void uploadTab(int tab) {
        mainClassifyModel.uploadTab(tab);

    }
}
