// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline. Called members only: the type
// (the app's overlay manager takes polyline clicks; it adds no polyline, so none is ever drawn).
package com.baidu.mapapi.map;

public final class Polyline extends Overlay {
    private Polyline(BaiduMap map) {
        super(map);
    }
}
