// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiDetailInfo (the details of
// one place). Called members only.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiDetailInfo {
    private final String name;
    private final String address;
    private final LatLng location;

    public PoiDetailInfo(String name, String address, LatLng location) {
        this.name = name;
        this.address = address;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public String toString() {
        return "PoiDetailInfo{name=" + name + ", address=" + address + ", location=" + location + "}";
    }
}
