// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MyLocationData (where the "you are here"
// dot is drawn). Called members only: the Builder.
package com.baidu.mapapi.map;

public final class MyLocationData {
    public final double latitude;
    public final double longitude;
    public final float speed;
    public final float direction;

    MyLocationData(double latitude, double longitude, float speed, float direction) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.direction = direction;
    }

    /**
     * This builder has no accuracy(float), which the Baidu SDK's MyLocationData.Builder has for
     * the circle drawn around the dot.
     */
    public static class Builder {
        private double latitude;
        private double longitude;
        private float speed;
        private float direction = -1f;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder speed(float speed) {
            this.speed = speed;
            return this;
        }

        /** Degrees clockwise from north; negative for none. */
        public Builder direction(float direction) {
            this.direction = direction;
            return this;
        }

        public MyLocationData build() {
            return new MyLocationData(latitude, longitude, speed, direction);
        }
    }
}
