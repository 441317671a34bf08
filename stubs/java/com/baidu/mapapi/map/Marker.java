// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker. Called members only.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    BitmapDescriptor icon;
    final Bundle extraInfo;
    final boolean clickable;
    final boolean visible;
    final LatLng position;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        this.icon = options.icon;
        this.extraInfo = options.extraInfo;
        this.clickable = options.clickable;
        this.visible = options.visible;
        this.position = options.position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.redraw();
    }

    /** Always null: titles come from MarkerOptions.title, which this app never calls. */
    public String getTitle() {
        return null;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }
}
