// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationConfiguration (how the "you are
// here" dot is drawn). Called members only.
package com.baidu.mapapi.map;

public final class MyLocationConfiguration {

    /**
     * Only NORMAL exists here; the Baidu SDK's LocationMode also has FOLLOWING and COMPASS.
     */
    public enum LocationMode {
        /** The dot moves; the map stays where it is. */
        NORMAL
    }

    final LocationMode locationMode;
    final boolean enableDirection;
    final BitmapDescriptor customMarker;

    /**
     * @param enableDirection draw the heading as an arrow beside the dot
     * @param customMarker    the image for the dot, or null for a plain blue dot
     */
    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }
}
