// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiResult (the places a nearby
// search found). Called members only: error (inherited) and getAllPoi().
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * There are no page totals here, unlike the Baidu SDK's PoiResult, which also has getTotalPageNum
 * and getTotalPoiNum.
 */
public class PoiResult extends SearchResult {
    private final List<PoiInfo> pois;

    PoiResult(ERRORNO error, List<PoiInfo> pois) {
        this.error = error;
        this.pois = pois == null ? new ArrayList<PoiInfo>() : pois;
    }

    /** The places of the page asked for; empty when none was found. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
