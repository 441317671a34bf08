// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
// (the app's wrapper scda.kFs implements it). Called members only: the two answers the app takes.
package com.baidu.mapapi.search.poi;

/**
 * Only two callbacks here; the Baidu SDK's listener also declares onGetPoiIndoorResult.
 */
public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailSearchResult result);
}
