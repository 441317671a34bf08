// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatus (the map's centre and zoom
// level). Called members only: the Builder with target and zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatus {
    /** The centre, or null to keep the current one. */
    public final LatLng target;
    /** The zoom level (3 to 21), or a negative value to keep the current one. */
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static final class Builder {
        private LatLng target;
        private float zoom = -1f;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
