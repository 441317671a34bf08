/*
 * Adapter over PoiOverlay that gives three of its methods other names, and wraps the xs listener
 * in a MarkerSelectListener that forwards the index and uid unchanged.
 */
package com.qq.e.comm.cfg.scda;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.poi.PoiResult;

/**
 * The POI marker overlay under the name MyMapManager uses; PoiOverlay is its body
 * (xs(PoiResult) = setPoiResult, xs() = addToMap, vx() = selectFirstMarker).
 */
public class GhW extends PoiOverlay {

    /** Told the full-list index and uid of the marker that was selected. */
    public interface xs {
        void xs(int index, String uid);
    }

    public GhW(BaiduMap baiduMap, final xs listener) {
        // A null listener is handed on as null rather than wrapped, so the forwarding call never
        // dereferences a missing listener.
        super(baiduMap, listener == null ? null : new MarkerSelectListener() {
            @Override
            public void onMarkerSelected(int i, String str) {
                listener.xs(i, str);
            }
        });
    }

    public void xs(PoiResult result) {
        setPoiResult(result);
    }

    public void xs() {
        addToMap();
    }

    public void vx() {
        selectFirstMarker();
    }
}
