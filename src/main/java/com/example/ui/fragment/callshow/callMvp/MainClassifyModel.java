/*
 * Model for the call-show classify screen: it builds a fixed list of ten category tabs, fetches a
 * page of shows either straight from the network or from CallShowDataManager with a network
 * fallback, and stores per-tab unlock state in SpUtils. In both fetch paths, crK.GW() chooses the
 * endpoint. getGuideTabList and getReviewList refill lists held in fields, so each call changes
 * the lists returned by earlier calls.
 */
package com.example.ui.fragment.callshow.callMvp;

import android.content.Context;

import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callHttp.HttpManager;
import com.example.ui.fragment.callshow.callMvp.callBean.GuideBean;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.MainClassifyContract;
import com.example.ui.fragment.callshow.callMvp.callManager.CallShowDataManager;
import com.example.ui.fragment.callshow.callUtils.SpUtils;
import com.evvemex.base.framework.BaseResponse;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.hLjv;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MainClassifyModel implements MainClassifyContract.Model {

    /**
     * Key prefix for a tab's unlock flag: with funType 3 the keys are sp_unl_t_3 for the flag and
     * sp_unl_t_T3 for the time, and because the suffix is an int the two keys never collide.
     */
    public static final String SP_UNLOCK_TYPE = "sp_unl_t_";
    public static final String SP_UNLOCK_TYPE_TIME = SP_UNLOCK_TYPE + "T";
    public List<GuideBean> guideBeanList = new ArrayList<>();
    public List<MainClassifyReviewResponse.ShowListBean> showListBeans = new ArrayList<>();
    public Context mContext;
    public MainClassifyReviewResponse mainClassifyReviewResponse;

    public MainClassifyModel(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public List<GuideBean> getGuideTabList() {
        // Clearing first keeps the list at ten entries on repeated calls; ids run from 1 to 10 and
        // only tab 1 starts selected.
        guideBeanList.clear();
        guideBeanList.add(new GuideBean(1, mContext.getString(R.string.guide_hot), R.drawable.ic_type_hot, true, R.drawable.ic_type_hot_sel, ""));
        guideBeanList.add(new GuideBean(2, mContext.getString(R.string.guide_latest), R.drawable.ic_type_new, false, R.drawable.ic_type_new_sel, ""));
        guideBeanList.add(new GuideBean(3, mContext.getString(R.string.guide_animal), R.drawable.ic_type_animal, false, R.drawable.ic_type_animal_sel, ""));
        // Tab 4's label is a literal when crK.GW() returns true and a string resource otherwise;
        // its icons are the same either way.
        guideBeanList.add(new GuideBean(4, ((crK.GW()) ? "心情" : mContext.getString(R.string.guide_lady)), R.drawable.ic_type_beauty, false, R.drawable.ic_type_beauty_sel, ""));
        guideBeanList.add(new GuideBean(5, mContext.getString(R.string.guide_music), R.drawable.ic_type_music, false, R.drawable.ic_type_music_sel, ""));
        guideBeanList.add(new GuideBean(6, mContext.getString(R.string.guide_view), R.drawable.ic_type_view, false, R.drawable.ic_type_view_sel, ""));
        guideBeanList.add(new GuideBean(7, mContext.getString(R.string.guide_cartoon), R.drawable.ic_type_comic, false, R.drawable.ic_type_comic_sel, ""));
        guideBeanList.add(new GuideBean(8, mContext.getString(R.string.guide_udance), R.drawable.ic_type_udance, false, R.drawable.ic_type_udance_sel, ""));
        guideBeanList.add(new GuideBean(9, mContext.getString(R.string.guide_funny), R.drawable.ic_type_funny, false, R.drawable.ic_type_funny_sel, ""));
        guideBeanList.add(new GuideBean(10, mContext.getString(R.string.guide_3d), R.drawable.ic_type_3d, false, R.drawable.ic_type_3d_sel, ""));
        return guideBeanList;
    }

    @Override
    public Observable<BaseResponse<MainClassifyReviewResponse>> getResourceData(GetResourceRequest request, boolean flagLoadNet) {
        // When flagLoadNet is true the local data is skipped and the request goes straight to the
        // network.
        if (flagLoadNet) {
            // When crK.GW() is true the /caller-show/tab/res endpoint is used, which carries no
            // url_name header; otherwise /caller-show/tab/shows is used, with that header.
            if (crK.GW()) {
                return HttpManager.getRequest().getShowResource2(request);
            } else {
                return HttpManager.getRequest().getShowResource(request);
            }
        } else {
            // The network Observable is built up front, but switchIfEmpty subscribes to it only if
            // the local source completes without emitting, so a cached page avoids the request.
            if (crK.GW()) {
                return CallShowDataManager.getInstance()
                        .getCallShowDataWithRx(request.getTab(), request.getPage())
                        .switchIfEmpty(HttpManager.getRequest().getShowResource2(request));
            } else {
                return CallShowDataManager.getInstance()
                        .getCallShowDataWithRx(request.getTab(), request.getPage())
                        .switchIfEmpty(HttpManager.getRequest().getShowResource(request));
            }
        }
    }

    /**
     * Returns built-in sample data and calls no source: page 0 of type 0 gives 20 items
     * alternating between two shows, page 0 of any other type gives 20 copies of one show, and
     * every other page gives 20 copies of another show.
     */
    @Override
    public MainClassifyReviewResponse getReviewList(int type, int page) {
        showListBeans.clear();
        if (type == 0 && page == 0) {
            for (int i = 0; i < 10; i++) {
                showListBeans.add(new MainClassifyReviewResponse.ShowListBean(512, "http://media.cdn.example/caller-show/20200423/2bd5cc14-8373-44af-a31d-810fc606c2ce.gif",
                        "http://media.cdn.example/caller-show/20200423/2bd5cc14-8373-44af-a31d-810fc606c2ce.mp4",
                        "http://media.cdn.example/caller-show/20200423/2bd5cc14-8373-44af-a31d-810fc606c2ce.aac",
                        "搞笑舞蹈", "", 9344));
                showListBeans.add(new MainClassifyReviewResponse.ShowListBean(367, "http://media.cdn.example/caller-show/20200423/d3dd2e93-7cea-4d20-b737-9f0c310938cd.gif",
                        "http://media.cdn.example/caller-show/20200423/d3dd2e93-7cea-4d20-b737-9f0c310938cd.mp4",
                        "http://media.cdn.example/caller-show/20200423/d3dd2e93-7cea-4d20-b737-9f0c310938cd.m4a",
                        "跟着节奏来", "", 478689));
            }
        } else if (type != 0 && page == 0) {
            for (int i = 0; i < 20; i++) {
                showListBeans.add(new MainClassifyReviewResponse.ShowListBean(422, "http://media.cdn.example/caller-show/20200423/908ac404-0bed-498c-ae4d-c5c55f98f0b0.gif",
                        "http://media.cdn.example/caller-show/20200423/908ac404-0bed-498c-ae4d-c5c55f98f0b0.mp4",
                        "http://media.cdn.example/caller-show/20200423/908ac404-0bed-498c-ae4d-c5c55f98f0b0.aac",
                        "咸鱼专用壁纸", "", 1777));
            }
        } else {
            for (int i = 0; i < 20; i++) {
                showListBeans.add(new MainClassifyReviewResponse.ShowListBean(396, "http://media.cdn.example/caller-show/20200423/ced6e842-5d57-423f-933b-4494c758338e.gif",
                        "http://media.cdn.example/caller-show/20200423/ced6e842-5d57-423f-933b-4494c758338e.mp4",
                        "http://media.cdn.example/caller-show/20200423/ced6e842-5d57-423f-933b-4494c758338e.aac",
                        "为什么单身", "", 4797));
            }
        }
        // Arguments follow the field order currentPage, pageSize, hasNext, total, showList, so
        // every call reports page 1 of size 20, with more pages and a total of 203, whatever type
        // and page were asked for; the response wraps the shared list, which the next call clears.
        mainClassifyReviewResponse = new MainClassifyReviewResponse(1, 20, true, 203, showListBeans);
        return mainClassifyReviewResponse;
    }

    @Override
    public boolean isUploadTab(int funType) {
        // A missing flag reads as false and a missing time reads as 0.
        boolean isUnlock = SpUtils.obtain().getBoolean(SP_UNLOCK_TYPE + funType, false);
        long spTime = SpUtils.obtain().getLong(SP_UNLOCK_TYPE_TIME + funType, 0L);
        // Because of &&, hLjv.xs is called only when the flag is set, and the tab counts as
        // unlocked only if both are true.
        isUnlock = isUnlock && hLjv.xs(System.currentTimeMillis(), spTime);
        return isUnlock;
    }

    @Override
    public void uploadTab(int type) {
        // Writes the same two keys that isUploadTab reads, stamping the current time that
        // isUploadTab later passes to hLjv.xs.
        SpUtils.obtain().save(SP_UNLOCK_TYPE + type, true);
        SpUtils.obtain().save(SP_UNLOCK_TYPE_TIME + type, System.currentTimeMillis());
    }
}
