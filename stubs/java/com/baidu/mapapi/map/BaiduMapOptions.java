// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMapOptions. Called members only.
package com.baidu.mapapi.map;

public final class BaiduMapOptions {
    int mapType = BaiduMap.MAP_TYPE_NORMAL;

    public BaiduMapOptions mapType(int mapType) {
        this.mapType = mapType;
        return this;
    }
}
