// Stand-in for the Baidu location SDK's com.baidu.location.LocationClient. Called members only.
// It locates with the platform's LocationManager (GPS and/or network provider as the option's mode
// says, one fix per scan span), converts each fix to the option's coordinate system through
// CoordinateConverter, adds the compass heading when asked, and hands it to the registered
// listeners on the main thread.
package com.baidu.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SdkContext;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String TAG = "LocationClient";

    private final Context context;
    private final List<Object> listeners = new ArrayList<Object>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private float heading = -1f;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
            if (option.scanSpan < 1000) {
                stop(); // a scan span under a second asks for one fix
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private final SensorEventListener compass = new SensorEventListener() {
        private final float[] rotation = new float[9];
        private final float[] orientation = new float[3];

        @Override
        public void onSensorChanged(SensorEvent event) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
            SensorManager.getOrientation(rotation, orientation);
            heading = (float) ((Math.toDegrees(orientation[0]) + 360.0) % 360.0);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SdkContext.set(context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option == null ? new LocationClientOption() : option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        addListener(listener);
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        addListener(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    /** Starts locating; the last known fix, if any, is reported at once. */
    @SuppressLint("MissingPermission")
    public void start() {
        if (started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            Log.w(TAG, "no location service");
            return;
        }
        started = true;
        if (option.needDeviceDirect) {
            SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor rotation = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            if (rotation != null) {
                sensors.registerListener(compass, rotation, SensorManager.SENSOR_DELAY_UI);
            }
        }
        long interval = Math.max(1000, option.scanSpan);
        Location best = null;
        for (String provider : providers()) {
            try {
                if (!manager.getAllProviders().contains(provider)) {
                    continue;
                }
                // Auto-notify also reports moves between scans; a scan-only client waits the span.
                manager.requestLocationUpdates(provider, option.autoNotify ? 0 : interval, 0f,
                        platformListener, Looper.getMainLooper());
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            } catch (SecurityException e) {
                // A missing permission only skips the provider and logs, so listeners hear
                // nothing, whereas the SDK reports a failed fix with an error location type to its
                // listeners.
                Log.w(TAG, "no location permission for " + provider);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "no provider " + provider);
            }
        }
        if (best != null) {
            deliver(best);
        }
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(platformListener);
        }
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensors != null) {
            sensors.unregisterListener(compass);
        }
    }

    private void addListener(Object listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private List<String> providers() {
        List<String> providers = new ArrayList<String>();
        LocationClientOption.LocationMode mode = option.locationMode;
        if (option.openGps && mode != LocationClientOption.LocationMode.Battery_Saving) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != LocationClientOption.LocationMode.Device_Sensors) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        return providers;
    }

    private void deliver(Location location) {
        BDLocation fix = new BDLocation();
        LatLng point = toCoorType(new LatLng(location.getLatitude(), location.getLongitude()), option.coorType);
        fix.latitude = point.latitude;
        fix.longitude = point.longitude;
        fix.radius = location.hasAccuracy() ? location.getAccuracy() : 0f;
        fix.speed = location.hasSpeed() ? location.getSpeed() * 3.6f : 0f;
        if (option.needDeviceDirect && heading >= 0f) {
            fix.direction = heading;
        } else if (location.hasBearing()) {
            fix.direction = location.getBearing();
        }
        List<Object> targets;
        synchronized (listeners) {
            targets = new ArrayList<Object>(listeners);
        }
        for (Object listener : targets) {
            if (listener instanceof BDLocationListener) {
                ((BDLocationListener) listener).onReceiveLocation(fix);
            } else if (listener instanceof BDAbstractLocationListener) {
                ((BDAbstractLocationListener) listener).onReceiveLocation(fix);
            }
        }
    }

    /** The platform's fixes are WGS-84 (GPS). */
    private static LatLng toCoorType(LatLng wgs84, String coorType) {
        if ("wgs84".equalsIgnoreCase(coorType)) {
            return wgs84;
        }
        LatLng bd09 = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(wgs84).convert();
        if ("bd09ll".equalsIgnoreCase(coorType)) {
            return bd09;
        }
        // Any other coorType, the SDK's Mercator "bd09" included, comes back here as gcj02.
        return new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL).coord(bd09).convert();
    }
}
