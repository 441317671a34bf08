/*
 * Builds Baidu map markers from a POI search result and tracks which one is selected. Call
 * setPoiResult before getOverlayOptions. That method makes up to 30 markers, skips POIs without a
 * location or at an already-used position, and stores the POI index and uid in each marker's extra
 * Bundle. Clicks and selectFirstMarker swap the selected and normal icons through selectedMarker,
 * then report the index and uid to the MarkerSelectListener.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Bundle;
import android.util.Log;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;
import com.example.libmarketui.R;

import java.util.ArrayList;
import java.util.List;

public class PoiOverlay  extends OverlayManager {
    public PoiResult poiResult = null;
    public Marker selectedMarker;
    public MarkerSelectListener listener;

    public PoiOverlay(BaiduMap baiduMap, MarkerSelectListener listener) {
        super(baiduMap);
        this.listener = listener;
    }

    public int getSelectedIconRes() {
        return R.drawable.ic_mark_selected;
    }

    public int getNormalIconRes() {
        return R.drawable.ic_mark_normal;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Log.d("ApplicationObserver", "----click1-----" + marker.getTitle());
        if (selectedMarker != null) {
            selectedMarker.setIcon(BitmapDescriptorFactory.fromResource(getNormalIconRes()));
        }
        marker.setIcon(BitmapDescriptorFactory.fromResource(getSelectedIconRes()));
        this.selectedMarker = marker;
        if (!this.mOverlayList.contains(marker)) {
            return false;
        } else if (marker.getExtraInfo() != null) {
            // notifyListener returns true in every case, so reported clicks are consumed.
            return notifyListener(marker.getExtraInfo().getInt("index"), marker.getExtraInfo().getString("uid"));
        } else {
            return false;
        }
    }

    @Override
    public final List<MarkerOptions> getOverlayOptions() {
        // Stays null when no result or no POI list is set.
        List<MarkerOptions> markerOptions = null;
        if (!(poiResult == null || poiResult.getAllPoi() == null)) {
            markerOptions = new ArrayList<MarkerOptions>();
            int validIndex = 0;
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                // Caps output at 30 markers; validIndex counts only POIs actually added.
                if (validIndex >= 30) {
                    break;
                }
                PoiInfo poiInfo = (PoiInfo) poiResult.getAllPoi().get(i);
                if (poiInfo.location != null) {
                    if (!containsPosition(markerOptions, poiInfo.location)) {
                        Log.e("ApplicationObserver", "MarkerOptions: " + poiInfo.name + "-------" + poiInfo.location);
                        validIndex++;
                        Bundle info = new Bundle();
                        // "index" is the position in the full POI list and "valid_index" is the
                        // 1-based marker count. For POIs A, B without a location, C at A's
                        // position and D, A gets 0/1 and D gets 3/2.
                        info.putInt("index", i);
                        info.putInt("valid_index", validIndex);
                        info.putString("uid", poiInfo.getUid());
                        markerOptions.add(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(getNormalIconRes())).extraInfo(info).clickable(true).visible(true).position(poiInfo.location));
                    }
                }
            }
        }
        return markerOptions;
    }

    public void selectFirstMarker() {
        // If the first entry is null, no marker is selected, and every later marker gets the
        // normal icon.
        for (int i = 0; i < this.mOverlayList.size(); i++) {
            Marker marker = (Marker) this.mOverlayList.get(i);
            if (marker != null) {
                if (i == 0) {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(getSelectedIconRes()));
                    this.selectedMarker = marker;
                    // Going through onMarkerClick also reports the first marker to the listener.
                    onMarkerClick(marker);
                } else {
                    marker.setIcon(BitmapDescriptorFactory.fromResource(getNormalIconRes()));
                }
            }
        }
    }

    public void setPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public final boolean containsPosition(List<MarkerOptions> list, LatLng latLng) {
        for (MarkerOptions options : list) {
            LatLng temp = options.getPosition();
            // Positions match only on exact double equality of latitude and longitude, found by a
            // linear scan.
            if (temp.latitude == latLng.latitude && temp.longitude == latLng.longitude) {
                return true;
            }
        }
        return false;
    }

    public boolean notifyListener(int index, String uid) {
        if (this.listener != null) {
            this.listener.onMarkerSelected(index, uid);
        }
        return true;
    }

    /**
     * Receives the POI index and uid of the marker that was selected.
     */
    public interface MarkerSelectListener {
        void onMarkerSelected(int i, String str);
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
