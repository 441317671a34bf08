// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult. Called
// members only: error (inherited) and getPoiDetailInfoList().
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiDetailInfo> details;

    PoiDetailSearchResult(ERRORNO error, List<PoiDetailInfo> details) {
        this.error = error;
        this.details = details == null ? new ArrayList<PoiDetailInfo>() : details;
    }

    /** One entry per uid asked for and found. */
    public List<PoiDetailInfo> getPoiDetailInfoList() {
        return details;
    }

    @Override
    public String toString() {
        return "PoiDetailSearchResult{error=" + error + ", details=" + details + "}";
    }
}
