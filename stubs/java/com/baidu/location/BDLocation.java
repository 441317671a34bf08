// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (one position fix). Called
// members only: the getters the map screen reads. LocationClient fills it in.
package com.baidu.location;

public class BDLocation {
    double latitude;
    double longitude;
    float radius;
    float speed;
    float direction = -1f;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Speed in km/h. */
    public float getSpeed() {
        return speed;
    }

    /** Heading in degrees clockwise from north, or -1 when unknown. */
    public float getDirection() {
        return direction;
    }

    @Override
    public String toString() {
        return "BDLocation[" + latitude + "," + longitude + " r=" + radius + "]";
    }
}
