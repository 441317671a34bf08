// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap, the map controller a MapView
// gives. Called members only (addOverlay, setOnPolylineClickListener and the two click listener
// types are what the app's overlay manager, scda.OverlayManager/GhW, uses). It keeps the map's
// centre and zoom, its overlays and the "you are here" data; the MapView draws them and passes
// marker taps to the marker click listener. No map tiles are drawn: there is no Baidu map data here.
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Tiananmen, Beijing (BD09LL), until the app sets a centre. */
    private static final LatLng DEFAULT_CENTER = new LatLng(39.915119, 116.403963);

    private final MapView view;
    /**
     * Kept but never read for drawing: every map type shows the same tileless surface here, while
     * the SDK switches between normal, satellite and blank maps.
     */
    final int mapType;
    LatLng center = DEFAULT_CENTER;
    float zoom = 12f;
    final List<Overlay> overlays = new ArrayList<Overlay>();
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    MyLocationConfiguration myLocationConfiguration;
    OnMarkerClickListener markerClickListener;
    OnPolylineClickListener polylineClickListener;
    private ValueAnimator statusAnimator;

    BaiduMap(MapView view, int mapType) {
        this.view = view;
        this.mapType = mapType;
    }

    public interface OnMarkerClickListener {
        /** @return true when the tap was handled */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnPolylineClickListener {
        boolean onPolylineClick(Polyline polyline);
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (statusAnimator != null) {
            statusAnimator.cancel();
        }
        apply(update.status);
        redraw();
    }

    /** Moves to the new centre and zoom over a third of a second. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (statusAnimator != null) {
            statusAnimator.cancel();
        }
        final LatLng fromCenter = center;
        final float fromZoom = zoom;
        final LatLng toCenter = update.status.target != null ? update.status.target : center;
        final float toZoom = update.status.zoom >= 0 ? clampZoom(update.status.zoom) : zoom;
        statusAnimator = ValueAnimator.ofFloat(0f, 1f);
        statusAnimator.setDuration(300);
        statusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = animation.getAnimatedFraction();
                center = new LatLng(fromCenter.latitude + (toCenter.latitude - fromCenter.latitude) * t,
                        fromCenter.longitude + (toCenter.longitude - fromCenter.longitude) * t);
                zoom = fromZoom + (toZoom - fromZoom) * t;
                redraw();
            }
        });
        statusAnimator.start();
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        redraw();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.myLocationConfiguration = configuration;
        redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        redraw();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /**
     * The listener is stored but never called in this stub, because MapView draws and hit-tests
     * markers only; the SDK calls it when a polyline is tapped.
     */
    public void setOnPolylineClickListener(OnPolylineClickListener listener) {
        this.polylineClickListener = listener;
    }

    /** Adds and draws the overlay described by options. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        redraw();
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        if (overlays.remove(overlay)) {
            redraw();
        }
    }

    void apply(MapStatus status) {
        if (status.target != null) {
            center = status.target;
        }
        if (status.zoom >= 0) {
            zoom = clampZoom(status.zoom);
        }
    }

    void clear() {
        if (statusAnimator != null) {
            statusAnimator.cancel();
        }
        overlays.clear();
        markerClickListener = null;
        polylineClickListener = null;
    }

    void redraw() {
        view.invalidateMap();
    }

    private static float clampZoom(float zoom) {
        return Math.max(3f, Math.min(21f, zoom));
    }
}
