// Stand-in for the Baidu search SDK's com.baidu.mapapi.search.poi.PoiSearch. Called members only.
// Baidu's place search service cannot be reached here, so a nearby search asks the platform's
// Geocoder for places named by the keyword inside the circle's bounding box, keeps those within
// the radius, and answers one page of them; a detail search answers the places an earlier search of
// this PoiSearch found. Answers come on the main thread; points are BD09LL, as the SDK's are.
package com.baidu.mapapi.search.poi;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mapapi.SdkContext;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class PoiSearch {

    private static final String TAG = "PoiSearch";
    private static final int MAX_GEOCODER_RESULTS = 50;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "poi-search");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** Places found so far, by uid, for detail searches. */
    private final Map<String, PoiInfo> found = Collections.synchronizedMap(new HashMap<String, PoiInfo>());
    private volatile OnGetPoiSearchResultListener listener;
    private volatile boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** @return false when the search could not be started (no centre or keyword, or destroyed) */
    public boolean searchNearby(final PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null || option.keyword == null) {
            return false;
        }
        worker.execute(new Runnable() {
            @Override
            public void run() {
                final PoiResult result = nearby(option);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        OnGetPoiSearchResultListener l = listener;
                        if (!destroyed && l != null) {
                            l.onGetPoiResult(result);
                        }
                    }
                });
            }
        });
        return true;
    }

    /** @return false when the search could not be started (no uid, or destroyed) */
    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        if (destroyed || option == null || option.uids == null) {
            return false;
        }
        List<PoiDetailInfo> details = new ArrayList<PoiDetailInfo>();
        for (String uid : option.uids.split(",")) {
            PoiInfo poi = found.get(uid.trim());
            if (poi != null) {
                details.add(new PoiDetailInfo(poi.name, poi.address, poi.location));
            }
        }
        // A uid that no earlier nearby search of this PoiSearch returned is left out, so a request
        // with only such uids gives RESULT_NOT_FOUND. The Baidu service, by contrast, looks up any
        // place by its uid.
        final PoiDetailSearchResult result = new PoiDetailSearchResult(
                details.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR, details);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (!destroyed && l != null) {
                    l.onGetPoiDetailResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        worker.shutdownNow();
    }

    private PoiResult nearby(PoiNearbySearchOption option) {
        Context context = SdkContext.get();
        if (context == null || !Geocoder.isPresent()) {
            return new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        }
        LatLng centerWgs = bd09ToWgs84(option.location);
        double dLat = Math.toDegrees(option.radius / 6378137.0);
        double dLng = dLat / Math.max(0.01, Math.cos(Math.toRadians(centerWgs.latitude)));
        List<Address> addresses;
        try {
            // The places come from the platform Geocoder, capped at 50 before the radius filter,
            // and not from Baidu's place index. A search can therefore find fewer places, or other
            // places, than the SDK would.
            addresses = new Geocoder(context, Locale.CHINA).getFromLocationName(option.keyword, MAX_GEOCODER_RESULTS,
                    centerWgs.latitude - dLat, centerWgs.longitude - dLng,
                    centerWgs.latitude + dLat, centerWgs.longitude + dLng);
        } catch (IOException e) {
            Log.w(TAG, "geocoder failed: " + e.getMessage());
            return new PoiResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        }
        final LatLng center = option.location;
        List<PoiInfo> inCircle = new ArrayList<PoiInfo>();
        if (addresses != null) {
            for (Address address : addresses) {
                if (!address.hasLatitude() || !address.hasLongitude()) {
                    continue;
                }
                PoiInfo poi = toPoi(address, option.keyword);
                if (DistanceUtil.getDistance(center, poi.location) <= option.radius) {
                    inCircle.add(poi);
                }
            }
        }
        Collections.sort(inCircle, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(center, a.location),
                        DistanceUtil.getDistance(center, b.location));
            }
        });
        int from = option.pageNum * PoiNearbySearchOption.PAGE_CAPACITY;
        if (from >= inCircle.size()) {
            return new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        List<PoiInfo> page = new ArrayList<PoiInfo>(
                inCircle.subList(from, Math.min(inCircle.size(), from + PoiNearbySearchOption.PAGE_CAPACITY)));
        for (PoiInfo poi : page) {
            found.put(poi.uid, poi);
        }
        return new PoiResult(SearchResult.ERRORNO.NO_ERROR, page);
    }

    private static PoiInfo toPoi(Address address, String keyword) {
        PoiInfo poi = new PoiInfo();
        poi.location = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS)
                .coord(new LatLng(address.getLatitude(), address.getLongitude())).convert();
        poi.name = address.getFeatureName() != null ? address.getFeatureName() : keyword;
        poi.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
        // A stable id for the same place: its name and position to about a metre.
        String key = poi.name + "@" + Math.round(poi.location.latitude * 1e5) + "," + Math.round(poi.location.longitude * 1e5);
        // The uid is an eight-hex-digit hash of the name and rounded position, not a Baidu place
        // id. It means something only to this PoiSearch's detail search.
        poi.uid = String.format("%08x", key.hashCode());
        return poi;
    }

    /** Inverts GPS -> BD09LL by two correction steps from the BD09LL -> GCJ-02 guess (error < 1 m). */
    private static LatLng bd09ToWgs84(LatLng bd09) {
        LatLng guess = new CoordinateConverter().from(CoordinateConverter.CoordType.BD09LL).coord(bd09).convert();
        for (int i = 0; i < 2; i++) {
            LatLng back = new CoordinateConverter().from(CoordinateConverter.CoordType.GPS).coord(guess).convert();
            guess = new LatLng(guess.latitude - (back.latitude - bd09.latitude),
                    guess.longitude - (back.longitude - bd09.longitude));
        }
        return guess;
    }
}
