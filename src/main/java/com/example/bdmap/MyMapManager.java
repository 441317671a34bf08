/*
 * Puts a Baidu MapView with a control overlay into a container, tracks the device location,
 * searches for nearby "充电宝" POIs, shows details of a chosen one and starts walking navigation to
 * it. bindFragment ties this object to a Fragment's lifecycle and posts initMap. initMap tears
 * down any earlier map, sensor, location client and POI search, then builds new ones and starts
 * locating once permission is granted. The first location fix after startLocating centers the map
 * and runs the nearby search, whose results feed a GhW overlay. Detail results fill the control
 * view, orientation events rotate the location marker, and handleDestroy releases everything.
 */
package com.example.bdmap;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.LogoPosition;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.qq.e.comm.cfg.scda.Flm;
import com.qq.e.comm.cfg.scda.GhW;
import com.qq.e.comm.cfg.scda.MCG;
import com.qq.e.comm.cfg.scda.dcM;
import com.qq.e.comm.cfg.scda.eoM;
import com.qq.e.comm.cfg.scda.hwX;
import com.qq.e.comm.cfg.scda.kFs;

import java.net.URISyntaxException;
import java.util.List;

/**
 * 示例：百度地图使用
 */
public class MyMapManager extends MyLifeCycleManager implements GhW.xs, SensorEventListener {

    /**
     * Created in initMap and started only from the permission-granted callback in startLocating.
     */
    public LocationClient locationClient;
    public MCG locationListener;
    /**
     * Latest fix, null until the first location callback; searchNearbyPowerBanks,
     * moveToCurrentLocation and onSensorChanged return early while it is null.
     */
    public BDLocation currentLocation;
    // 地图
    public MapView mapView;
    // 百度地图
    public BaiduMap baiduMap;

    /**
     * Inflated overlay that holds the buttons and the detail texts; it is also the Context source
     * for app lookups, so getLaunchIntent returns null while it is unset.
     */
    public View controlView;

    public kFs poiSearchListener;
    public PoiSearch poiSearch;
    /**
     * First entry of the latest POI detail result; startNavigation does nothing until it is set.
     */
    public PoiDetailInfo selectedPoi;
    /** 自动居中 */
    public boolean autoCenter = true;

    /**
     * startLocating resets this to 0 and the auto-centering fix increments it, so it is 1 only
     * after the first centered fix; onGetPoiResult checks for that value.
     */
    public int locateCount = 0;

    public SensorManager sensorManager;
    public float myDirection;
    /**
     * Azimuth from the previous sensor event, used to skip marker updates for changes of 1 degree
     * or less.
     */
    public double lastAzimuth;

    /**
     * Run only when every requested location permission is granted, either at once or through the
     * permission request listener.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    @Override
    public void handleResume() {
        super.handleResume();
        // mapView is null before initMap and after handleDestroy, so the MapView only gets
        // forwarded events while it exists.
        if (null != mapView) {
            mapView.onResume();
        }
    }

    @Override
    public void handlePause() {
        super.handlePause();
        if (null != mapView) {
            mapView.onPause();
            BaiduMapNavigation.finish(controlView.getContext());
        }
    }

    @Override
    public void handleDestroy() {
        super.handleDestroy();

        // Listeners and services are released before the MapView. Nulling mapView makes the
        // location and POI callbacks, which check it, stop touching the map.
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
        if (null != poiSearch) {
            poiSearch.destroy();
        }
        if (null != locationClient) {
            locationClient.stop();
        }
        if (null != baiduMap) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (null != mapView) {
            mapView.onDestroy();
            mapView = null;
        }
    }

    public void searchNearbyPowerBanks() {
        if (null == currentLocation) {
            return;
        }

        LatLng center = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        // A 2000 m radius around the last fix with the keyword, first page; the results arrive
        // later in poiSearchListener.onGetPoiResult.
        PoiNearbySearchOption option = new PoiNearbySearchOption().location(center)
                .radius(2000).keyword("充电宝").pageNum(0);
        poiSearch.searchNearby(option);
    }

    public final void startNavigation() {
        if (null == controlView || null == selectedPoi) {
            return;
        }

        LatLng start = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        LatLng end = selectedPoi.getLocation();
        String title = selectedPoi.getName();

        // The first installed app wins: the Baidu Map package, then the second package, and
        // otherwise a toast says neither is installed.
        if (hasApp("com.baidu.BaiduMap")) {
            // 第一个百度
            // 构建导航起终点参数对象
            NaviParaOption para = new NaviParaOption()
                    .startPoint(start).endPoint(end)
                    .startName("当前位置").endName(title);
            // 调起百度地图步行导航
            try {
                BaiduMapNavigation.openBaiduMapWalkNavi(para, controlView.getContext());
            } catch (BaiduMapAppNotSupportNaviException e) {
                e.printStackTrace();
            }
        } else if (hasApp("com.autonavi.minimap")) {
            // 第二个高德
            CoordinateConverter converter = new CoordinateConverter();
            // The destination is converted from BD09LL, the coordinate type the location client is
            // set to, before its latitude and longitude go into the URI.
            converter.from(CoordinateConverter.CoordType.BD09LL);
            converter.coord(end);

            LatLng desLatLng = converter.convert();
            try {
                Intent intent = Intent.getIntent("androidamap://navi?sourceApplication=" + "" +
                        "&poiname=" + title +
                        "&lat=" + desLatLng.latitude + "&lon=" + desLatLng.longitude + "&dev=0");
                controlView.getContext().startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("goError", e.getMessage());
            }
        } else {
            // 无地图
            Toast.makeText(controlView.getContext(), "未检测到有导航软件，请安装百度地图或者高德地图app", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * True only for a non-blank package name that has a launch intent; it is always false while
     * controlView is null.
     */
    public boolean hasApp(String pagName) {
        return !isBlank(pagName) && getLaunchIntent(pagName) != null;
    }

    /**
     * True for null, empty or whitespace-only input; for example "  " gives true and " a" gives
     * false.
     */
    public final boolean isBlank(String cs) {
        if (cs == null) {
            return true;
        }
        int strLen = cs.length();
        if (strLen == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public Intent getLaunchIntent(String pagName) {
        return null == controlView ? null :
                controlView.getContext().getPackageManager().getLaunchIntentForPackage(pagName);
    }

    /**
     * Posting defers initMap until the container has been laid out, so its getWidth and getHeight
     * can size the added views; the Fragment's activity serves as the Context.
     */
    public void bindFragment(ViewGroup container, Fragment owner) {
        attachLifecycle(owner);
        container.post(() -> initMap(container, owner.getActivity()));
    }

    public boolean hasLocationPermission(Context context) {
        return Flm.xs(context, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    public void requestLocationPermission(Context context, PermissionCallback callback) {
        String[] locationPermissions = {
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        };
        // When Flm.xs reports the permissions for this context, the callback runs right away;
        // otherwise a request is made whose listener decides the outcome.
        if (!Flm.xs(context, locationPermissions)) {
            Flm request = Flm.xs(context);
            request.xs(locationPermissions);
            request.xs(new dcM() {
                        @Override
                        public void pR(List<String> permissions, boolean all) {
                            // all is false when only some permissions were granted, and then the
                            // user only gets a toast.
                            if (all) {
                                // 全部授权
                                callback.onGranted();
                            } else {
                                // 授权失败
                                // 授权了部分
                                Toast.makeText(context, "需要开启定位权限，才能找到最近共享充电宝", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void xs(List<String> permissions, boolean never) {
                            hwX.xs(this, permissions, never);
                            // When never is true, the app's system details settings screen is
                            // opened so the permission can be enabled there.
                            if (never) {
                                Uri packageURI = Uri.parse("package:" + context.getPackageName());
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                context.startActivity(intent);
                                Toast.makeText(context, "需要开启定位权限，才能找到最近共享充电宝", Toast.LENGTH_SHORT).show();
                            } else {
                                // 未授权
                                Toast.makeText(context, "需要开启定位权限，才能找到最近共享充电宝", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            callback.onGranted();
        }
    }

    /**
     * Resetting autoCenter and locateCount makes the next fix recenter the map and search again.
     * locationClient must already exist, so initMap creates it before calling this.
     */
    public void startLocating(Context context) {
        requestLocationPermission(context, new PermissionCallback() {
            @Override
            public void onGranted() {
                autoCenter = true;
                locateCount = 0;
                locationClient.start();
            }
        });
    }

    /**
     * The teardown matches handleDestroy, so calling this again replaces the map without leaving
     * listeners registered. The container is cleared, then the map is added and the control view
     * on top of it, both at the container's current size.
     */
    public final void initMap(ViewGroup container, Context context) {
        if (null != sensorManager) {
            sensorManager.unregisterListener(this);
        }
        if (null != poiSearch) {
            poiSearch.destroy();
        }
        if (null != locationClient) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
        if (null != baiduMap) {
            baiduMap.setMyLocationEnabled(false);
        }
        if (null != mapView) {
            mapView.onDestroy();
        }
        container.removeAllViews();
        BaiduMapOptions mapOptions = new BaiduMapOptions();
        mapOptions.mapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView = new MapView(context, mapOptions);
        // 不显示比例尺
        mapView.showScaleControl(false);
        // 不显示缩放
        mapView.showZoomControls(false);
        container.addView(mapView, container.getWidth(), container.getHeight());

        controlView = LayoutInflater.from(context)
                .inflate(R.layout.view_map_control_clean, null, false);
        container.addView(controlView, container.getWidth(), container.getHeight());
        controlView.findViewById(R.id.ib_center_location).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        moveToCurrentLocation();
                    }
                });
        controlView.findViewById(R.id.btn_guide_click).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startNavigation();
                    }
                });

        //设置logo在地图上面的位置
        mapView.setLogoPosition(LogoPosition.logoPostionRightBottom);

        // 隐藏百度logo
        View child = mapView.getChildAt(1);
        if (null != child && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }

        baiduMap = mapView.getMap();

        BitmapDescriptor customMarker = BitmapDescriptorFactory.fromResource(R.drawable.ic_mylocation_lp);
        // NORMAL mode with direction shown and a custom marker icon for the user's position.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, customMarker);
        baiduMap.setMyLocationConfiguration(config);

        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The orientation sensor at UI rate drives onSensorChanged, which rotates the location
        // marker.
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),
                SensorManager.SENSOR_DELAY_UI);

        MapStatus.Builder statusBuilder = new MapStatus.Builder();
        // Starting zoom is 18; moveToCurrentLocation later animates to 20.
        statusBuilder.zoom(18);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(statusBuilder.build()));
        baiduMap.setMyLocationEnabled(true);

        locationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setNeedDeviceDirect(true);
        option.setIgnoreKillProcess(false);
        option.setOpenAutoNotifyMode();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // A request every 1000 ms in high-accuracy mode with GPS, in bd09ll coordinates to match
        // the map.
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

        locationListener = new MCG(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (null == location) {
                    return;
                }

                // Fixes that arrive after destroy, or before a map exists, are dropped.
                if (null == mapView || isDestroyed) {
                    return;
                }

                currentLocation = location;
                float radius = location.getRadius();

                MyLocationData data = new MyLocationData.Builder().speed(location.getSpeed())
                        .direction(location.getDirection())
                        .latitude(location.getLatitude())
                        .longitude(location.getLongitude())
                        .build();
                baiduMap.setMyLocationData(data);
                // The fix is handed to eoM. Only when both values read back are non-zero is the
                // distance in metres from the fix to that point truncated and passed on, for
                // example 153.7 becomes 153.
                eoM.RA(location.getLatitude());
                eoM.iL(location.getLongitude());
                double mlocationLng = eoM.pR();
                double mlocationLat = eoM.xs();
                if (mlocationLat != 0 && mlocationLng != 0) {
                    double dis = DistanceUtil.getDistance(new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()), new LatLng(mlocationLat, mlocationLng));
                    ReminderManager.instance.checkDistanceReminder((int) dis);
                }

                // autoCenter is true only for the first fix after startLocating. Clearing it keeps
                // later fixes, about one a second, from moving the map or searching again.
                if (autoCenter) {
                    ++locateCount;
                    moveToCurrentLocation();

                    autoCenter = false;

                    // 搜索充电宝
                    searchNearbyPowerBanks();
                }
            }
        });
        // Unregistering first means this listener cannot be registered twice on the client.
        locationClient.unRegisterLocationListener(locationListener);
        locationClient.registerLocationListener(locationListener);

        poiSearchListener = new kFs(new kFs.xs() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                if (null == result || null == mapView || isDestroyed) {
                    return;
                }

                // Only error-free results are drawn. The overlay gets this manager as its listener
                // and also becomes the map's marker click listener.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    GhW overlay = new GhW(baiduMap, MyMapManager.this);
                    overlay.xs(result);
                    baiduMap.setOnMarkerClickListener(overlay);
                    overlay.xs();

                    // overlay.vx runs only for results that follow the first centered fix and
                    // contain at least one POI.
                    if (locateCount == 1 && result.getAllPoi().size() > 0) {
                        overlay.vx();
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult result) {
                if (null == result || null == mapView || isDestroyed) {
                    return;
                }

                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    showPoiDetail(result);
                }
            }
        });
        // poiSearch is created only here, after the listener it reports to.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiSearchListener);

        // 初始定位
        startLocating(context);
    }

    /**
     * The index is ignored, and the uid starts a detail search whose result reaches
     * onGetPoiDetailResult.
     */
    @Override
    public void xs(int index, String uid) {
        queryPoiDetail(uid);
    }

    public void queryPoiDetail(String uid) {
        PoiDetailSearchOption detailOption = new PoiDetailSearchOption().poiUids(uid);
        poiSearch.searchPoiDetail(detailOption);

    }

    public void showPoiDetail(PoiDetailSearchResult pointResult) {
        Log.d("ApplicationObserver", "poiResult -----" + pointResult.toString());
        // Only the first detail entry is used. Its distance from the last fix is truncated to
        // whole metres.
        selectedPoi = pointResult.getPoiDetailInfoList().get(0);
        int dis = (int) DistanceUtil.getDistance(
                new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude()),
                selectedPoi.getLocation());

        if (null != controlView) {
            TextView tvTitle = controlView.findViewById(R.id.tv_title);
            TextView tvAddr = controlView.findViewById(R.id.tv_addr);
            TextView tvDistance = controlView.findViewById(R.id.tv_discence);

            tvTitle.setText(selectedPoi.getName());
            tvAddr.setText(selectedPoi.getAddress() );
            // For example, a distance of 153 gives "距离我153m".
            tvDistance.setText("距离我" + dis + "m");
        }
    }

    public void moveToCurrentLocation() {
        if (null == currentLocation) {
            return;
        }
        LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        MapStatus.Builder builder = new MapStatus.Builder();
        // Zoom 20 is closer than the starting 18, so a recenter also zooms in.
        builder.target(latLng)
                .zoom(20.0f);
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (null == currentLocation) {
            return;
        }

        // For TYPE_ORIENTATION, DATA_X holds the azimuth in degrees.
        double x = sensorEvent.values[SensorManager.DATA_X];
        // A move from 90.0 to 90.8 is ignored, while 90.0 to 91.5 updates the marker. lastAzimuth
        // changes on every event, so a turn of under 1 degree per event never redraws.
        if (Math.abs(x - lastAzimuth) > 1) {
            myDirection = (float) x;
            MyLocationData.Builder locationBuilder = new MyLocationData.Builder()
                    .direction(myDirection)
                    .latitude(currentLocation.getLatitude())
                    .longitude(currentLocation.getLongitude());
            baiduMap.setMyLocationData(locationBuilder.build());
        }
        lastAzimuth = x;
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
