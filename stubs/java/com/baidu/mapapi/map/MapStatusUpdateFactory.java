// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdateFactory. Called members only.
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {
    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status);
    }
}
