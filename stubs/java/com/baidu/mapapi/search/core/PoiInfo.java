// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.core.PoiInfo (one place in a search
// answer). Called members only.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String uid;
    public String address;
    public LatLng location;

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return "PoiInfo{name=" + name + ", uid=" + uid + ", address=" + address + ", location=" + location + "}";
    }
}
