/*
 * Loads one page of call-show data for a classify id. It asks MainClassifyModel for the resource
 * with the first flag 0 and version2 false, and runs the request on an IO thread with results on
 * the main thread. Each non-null page is cached in CallShowDataManager and passed to the view if
 * one is attached. When hasAdDisLike is set, it also records which page to resume from. The
 * subscription is registered through BasePresenter's addSubscription.
 */
package com.example.ui.fragment.callshow.callPresenter;

import android.content.Context;

import com.example.ui.fragment.callshow.callMvp.GetResourceRequest;
import com.example.ui.fragment.callshow.callMvp.MainClassifyModel;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.ILoadCallShowDataContract;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.evvemex.base.framework.BasePresenter;
import com.qq.e.comm.cfg.scda.RxHelper;
import com.qq.e.comm.cfg.scda.RxSchedulers;

import io.reactivex.functions.Consumer;

public class LoadCallShowDataPresenter extends BasePresenter<ILoadCallShowDataContract.View> implements ILoadCallShowDataContract.Presenter {
    public MainClassifyModel mMainClassifyModel;


    public LoadCallShowDataPresenter(Context context) {
        super(context);
        mMainClassifyModel = new MainClassifyModel(context);
    }

    @Override
    public void loadCallShowData(int classifyId, int page, boolean hasAdDisLike) {

        GetResourceRequest getResourceRequest = new GetResourceRequest();
        getResourceRequest.setTab(classifyId);
        getResourceRequest.setPage(page);
        getResourceRequest.setFirst(0);
        // applyDefault turns the BaseResponse stream into its data, as the
        // MainClassifyReviewResponse consumer type shows.
        addSubscription(mMainClassifyModel.getResourceData(getResourceRequest, false)
                .compose(RxSchedulers.ioToMain())
                .compose(RxHelper.getInstance().applyDefault())
                .subscribe(new Consumer<MainClassifyReviewResponse>() {
                    @Override
                    public void accept(MainClassifyReviewResponse baseResponse) throws Exception {
                        if (baseResponse != null) {
                            // The page is cached even when the view has gone, so a later read
                            // through CallShowDataManager can reuse it.
                            CallShowDataManager.getInstance().putCallShowData(classifyId, page, baseResponse);
                            ILoadCallShowDataContract.View view = getView();
                            if (hasAdDisLike) {
                                // A page is recorded only if it is full, with at least 20 items,
                                // and more pages follow; otherwise the record resets to 1.
                                // Example: page 4 with 20 items and hasNext records 4, while page
                                // 4 with 12 items records 1.
                                if (baseResponse.getShowList().size() >= 20 && baseResponse.isHasNext()) {
                                    CallShowDataManager.getInstance().recordCallShowPage(classifyId, page);
                                } else {
                                    CallShowDataManager.getInstance().recordCallShowPage(classifyId, 1);
                                }
                            }
                            if (view != null) {
                                view.onCallShowDataLoad(baseResponse);
                            }
                        } else if (hasAdDisLike) {
                            // A null response also resets the resume page to 1.
                            CallShowDataManager.getInstance().recordCallShowPage(classifyId, 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors only reach the view; the cache and the recorded page are left
                        // unchanged.
                        ILoadCallShowDataContract.View view = getView();
                        if (view != null) {
                            view.onLoadFail();
                        }
                    }
                }));
    }
}
