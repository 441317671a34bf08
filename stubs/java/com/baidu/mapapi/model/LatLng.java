// Stand-in for the Baidu map SDK's com.baidu.mapapi.model.LatLng (a point, in degrees). Called
// members only: the constructor and the latitude/longitude fields.
package com.baidu.mapapi.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "latitude: " + latitude + ", longitude: " + longitude;
    }
}
