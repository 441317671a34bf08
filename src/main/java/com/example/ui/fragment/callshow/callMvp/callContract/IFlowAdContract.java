/*
 * Declares the feed-ad pair of interfaces. The presenter, typed by an AdItem subtype, loads ads
 * for a list at a given position, counts the ads before a position, reports a page size, inserts
 * ads into a list and releases resources in onDestroy. The view takes load, dislike and reload
 * callbacks and must also implement Callback2.
 */
package com.example.ui.fragment.callshow.callMvp.callContract;

import android.app.Activity;

import com.qq.e.comm.cfg.scda.AdItem;
import com.qq.e.comm.cfg.scda.Callback2;

import java.util.List;

/**
 * 信息流广告的 View 与 Presenter 接口
 */
public interface IFlowAdContract {
    interface View extends Callback2 {

        /**
         * 信息流广告加载回调
         */
        void onAdLoad(String data, String cull);

        /**
         * "不感兴趣"回调
         */
        void onAdDislike(String data);

        void onAdReload(String data, int cull);
    }

    interface Presenter<T extends AdItem> {

        /**
         * 加载信息流广告
         */
        void loadAd(Activity activity, List<T> data, int position);

        /**
         * 回收广告资源
         */
        void onDestroy();

        /**
         * 获取该位置之前的广告数量
         */
        int getAdCountBefore(List<T> data, int position);

        int getPageSize();

        int insertAd(List<T> data, String cull);
    }
}
