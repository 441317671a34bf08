// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate (a change of centre and/or
// zoom to apply to a map). Called members only: made by MapStatusUpdateFactory, read by BaiduMap.
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
