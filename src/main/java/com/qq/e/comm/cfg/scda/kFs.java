/*
 * Passes each POI search answer unchanged to the callback given at construction: the nearby list
 * goes through onGetPoiResult and the detail through onGetPoiDetailResult.
 */
package com.qq.e.comm.cfg.scda;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * POI search listener that hands the nearby result and the detail result to the wrapped callback.
 */
public class kFs implements OnGetPoiSearchResultListener {

    public interface xs {
        void onGetPoiResult(PoiResult result);

        void onGetPoiDetailResult(PoiDetailSearchResult result);
    }

    private final xs callback;

    public kFs(xs callback) {
        this.callback = callback;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // With a null callback, both kinds of answer are dropped instead of throwing.
        if (callback != null) {
            callback.onGetPoiResult(result);
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult result) {
        if (callback != null) {
            callback.onGetPoiDetailResult(result);
        }
    }
}
