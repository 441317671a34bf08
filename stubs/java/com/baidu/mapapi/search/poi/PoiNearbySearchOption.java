// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiNearbySearchOption. Called
// members only.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.model.LatLng;

/**
 * The page size is fixed at 10 here; the Baidu SDK's option can change it with pageCapacity(int).
 */
public class PoiNearbySearchOption {
    /** Places per page, the SDK's default. */
    static final int PAGE_CAPACITY = 10;

    LatLng location;
    int radius = 1000;
    String keyword;
    int pageNum;

    /** The centre (BD09LL). */
    public PoiNearbySearchOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** Metres around the centre. */
    public PoiNearbySearchOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public PoiNearbySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** The page, from 0. */
    public PoiNearbySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
