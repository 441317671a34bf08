// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay, something drawn on a map. Called
// members only: remove() (what the app's overlay manager, scda.OverlayManager, uses to clear its
// markers).
package com.baidu.mapapi.map;

public abstract class Overlay {
    final BaiduMap map;

    Overlay(BaiduMap map) {
        this.map = map;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
