// Stand-in for the overlay manager that comes with the Baidu map SDK's samples (overlayutil), which
// the app's copy names com.qq.e.comm.cfg.scda.OverlayManager. Part of the Baidu map stand-in
// (stubs/java/com/baidu). Called members only: the constructor, the field mOverlayList and the
// three methods a subclass (PoiOverlay, or its obfuscated twin GhW) provides; addToMap() puts the
// subclass's markers on the map and removeFromMap() takes them off.
package com.qq.e.comm.cfg.scda;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener {

    public BaiduMap mBaiduMap;
    /** The overlays this manager has put on the map, in the order of getOverlayOptions(). */
    public List<Overlay> mOverlayList = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /** What to put on the map; null puts nothing. */
    public abstract List<? extends OverlayOptions> getOverlayOptions();

    @Override
    public abstract boolean onMarkerClick(Marker marker);

    @Override
    public abstract boolean onPolylineClick(Polyline polyline);

    /** Replaces this manager's overlays on the map with those of getOverlayOptions(). */
    public final void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        removeFromMap();
        List<? extends OverlayOptions> options = getOverlayOptions();
        if (options != null) {
            for (OverlayOptions option : options) {
                mOverlayList.add(mBaiduMap.addOverlay(option));
            }
        }
    }

    public final void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
