// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView. Called members only. A FrameLayout
// whose children are, as in the SDK, the map surface (0), the logo (1, an ImageView), the zoom
// buttons (2) and the scale bar (3). The surface draws the map's overlays and the "you are here"
// dot in Web-Mercator projection around the map's centre (there are no map tiles here), pans when
// dragged, and passes a tap on a marker to the map's marker click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.baidu.mapapi.SdkContext;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class MapView extends FrameLayout {

    private final BaiduMap map;
    private final MapSurface surface;
    private final ImageView logo;
    private final ZoomControls zoomControls;
    private final TextView scaleBar;

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        SdkContext.set(context);
        map = new BaiduMap(this, options == null ? BaiduMap.MAP_TYPE_NORMAL : options.mapType);

        surface = new MapSurface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The logo view gets no image, so it stays empty, whereas the SDK shows its logo in this
        // corner.
        logo = new ImageView(context);
        logo.setContentDescription("Baidu map");
        addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM));

        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(map.zoom + 1).build()));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(map.zoom - 1).build()));
            }
        });
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM));

        scaleBar = new TextView(context);
        scaleBar.setTextColor(Color.DKGRAY);
        scaleBar.setTextSize(10);
        addView(scaleBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.TOP));
        updateScaleBar();
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleBar.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void setLogoPosition(LogoPosition position) {
        LayoutParams lp = (LayoutParams) logo.getLayoutParams();
        lp.gravity = position == LogoPosition.logoPostionRightBottom
                ? Gravity.END | Gravity.BOTTOM : Gravity.START | Gravity.BOTTOM;
        logo.setLayoutParams(lp);
    }

    public void onResume() {
        surface.setVisibility(VISIBLE);
    }

    public void onPause() {
        // Nothing runs in the background here; the surface only draws when shown.
    }

    public void onDestroy() {
        map.clear();
        surface.invalidate();
    }

    void invalidateMap() {
        updateScaleBar();
        surface.invalidate();
    }

    private void updateScaleBar() {
        // Metres covered by 100 dp at the centre's latitude.
        float px = 100 * getResources().getDisplayMetrics().density;
        double metres = px * metresPerPixel(map.center.latitude, map.zoom, getResources().getDisplayMetrics().density);
        scaleBar.setText(metres >= 1000 ? String.format("%.1f km", metres / 1000) : Math.round(metres) + " m");
    }

    /** Web-Mercator ground resolution: 256-dp tiles, one tile for the world at zoom 0. */
    static double metresPerPixel(double latitude, float zoom, float density) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * 6378137.0 / (256 * density * Math.pow(2, zoom));
    }

    private final class MapSurface extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float density;
        private final int touchSlop;
        private float downX;
        private float downY;
        private float lastX;
        private float lastY;
        private boolean dragging;

        MapSurface(Context context) {
            super(context);
            density = context.getResources().getDisplayMetrics().density;
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setBackgroundColor(0xFFF3F1EC);
        }

        private double worldSize() {
            return 256 * density * Math.pow(2, map.zoom);
        }

        private double mercatorX(double longitude) {
            return (longitude + 180.0) / 360.0 * worldSize();
        }

        private double mercatorY(double latitude) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, latitude))));
            return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
        }

        private PointF toScreen(LatLng point) {
            float x = (float) (mercatorX(point.longitude) - mercatorX(map.center.longitude) + getWidth() / 2.0);
            float y = (float) (mercatorY(point.latitude) - mercatorY(map.center.latitude) + getHeight() / 2.0);
            return new PointF(x, y);
        }

        private LatLng fromScreen(float x, float y) {
            double size = worldSize();
            double mx = mercatorX(map.center.longitude) + x - getWidth() / 2.0;
            double my = mercatorY(map.center.latitude) + y - getHeight() / 2.0;
            double longitude = mx / size * 360.0 - 180.0;
            double n = Math.PI - 2 * Math.PI * my / size;
            double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
            return new LatLng(latitude, longitude);
        }

        /** Where a marker's icon is drawn: centred on its point, bottom edge on it. */
        private RectF markerBounds(Marker marker) {
            PointF p = toScreen(marker.position);
            Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
            float w = icon != null ? icon.getWidth() : 24 * density;
            float h = icon != null ? icon.getHeight() : 24 * density;
            return new RectF(p.x - w / 2, p.y - h, p.x + w / 2, p.y);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Only Marker overlays are drawn; polylines and other overlay kinds stay in the list
            // but never appear, unlike the SDK's map.
            for (Overlay overlay : new ArrayList<Overlay>(map.overlays)) {
                if (overlay instanceof Marker && ((Marker) overlay).visible) {
                    Marker marker = (Marker) overlay;
                    RectF bounds = markerBounds(marker);
                    Bitmap icon = marker.icon == null ? null : marker.icon.getBitmap();
                    if (icon != null) {
                        canvas.drawBitmap(icon, bounds.left, bounds.top, paint);
                    } else {
                        paint.setColor(0xFFE8453C);
                        canvas.drawCircle(bounds.centerX(), bounds.centerY(), bounds.width() / 3, paint);
                    }
                }
            }
            MyLocationData data = map.myLocationData;
            // No accuracy circle is drawn around the dot, unlike the SDK, which shades the fix's
            // accuracy radius.
            if (map.myLocationEnabled && data != null) {
                PointF p = toScreen(new LatLng(data.latitude, data.longitude));
                MyLocationConfiguration config = map.myLocationConfiguration;
                Bitmap dot = config == null || config.customMarker == null ? null : config.customMarker.getBitmap();
                boolean rotate = config != null && config.enableDirection && data.direction >= 0;
                canvas.save();
                if (rotate) {
                    canvas.rotate(data.direction, p.x, p.y);
                }
                if (dot != null) {
                    canvas.drawBitmap(dot, p.x - dot.getWidth() / 2f, p.y - dot.getHeight() / 2f, paint);
                } else {
                    paint.setColor(0xFF3385FF);
                    canvas.drawCircle(p.x, p.y, 7 * density, paint);
                    if (rotate) {
                        canvas.drawRect(p.x - density, p.y - 16 * density, p.x + density, p.y - 7 * density, paint);
                    }
                }
                canvas.restore();
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only one-finger panning and taps are handled: pinch and double-tap zoom, which the
            // SDK's map supports, do nothing here, and a second finger is ignored.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = event.getX();
                    downY = lastY = event.getY();
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                        dragging = true;
                    }
                    if (dragging) {
                        // The point under the finger stays under it.
                        map.center = fromScreen(getWidth() / 2f - (event.getX() - lastX),
                                getHeight() / 2f - (event.getY() - lastY));
                        lastX = event.getX();
                        lastY = event.getY();
                        invalidateMap();
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (!dragging) {
                        tap(event.getX(), event.getY());
                    }
                    return true;
                default:
                    return true;
            }
        }

        private void tap(float x, float y) {
            BaiduMap.OnMarkerClickListener listener = map.markerClickListener;
            if (listener == null) {
                return;
            }
            // The top-most (last added) marker under the finger gets the tap.
            List<Overlay> overlays = new ArrayList<Overlay>(map.overlays);
            for (int i = overlays.size() - 1; i >= 0; i--) {
                if (overlays.get(i) instanceof Marker) {
                    Marker marker = (Marker) overlays.get(i);
                    if (marker.visible && marker.clickable && markerBounds(marker).contains(x, y)) {
                        listener.onMarkerClick(marker);
                        return;
                    }
                }
            }
        }
    }
}
