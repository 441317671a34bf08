// Stand-in for the Baidu map SDK's com.baidu.mapapi.navi.BaiduMapNavigation. Called members only.
// openBaiduMapWalkNavi starts walking navigation in the Baidu Maps app through its baidumap:// URI
// scheme (BD09LL points), as the SDK does; without an app that takes the URI it throws.
package com.baidu.mapapi.navi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapNavigation {

    private BaiduMapNavigation() {
    }

    public static void openBaiduMapWalkNavi(NaviParaOption para, Context context)
            throws BaiduMapAppNotSupportNaviException {
        if (para == null || para.startPoint == null || para.endPoint == null) {
            throw new IllegalArgumentException("start and end points are required");
        }
        Uri uri = new Uri.Builder().scheme("baidumap").authority("map").path("walknavi")
                .appendQueryParameter("origin", point(para.startPoint, para.startName))
                .appendQueryParameter("destination", point(para.endPoint, para.endName))
                .appendQueryParameter("coord_type", "bd09ll")
                .appendQueryParameter("src", context.getPackageName())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("Baidu Maps app cannot start walking navigation");
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Ends the SDK's navigation session. The navigation runs in the Baidu Maps app and this side
     * keeps nothing between calls, so there is nothing to end here.
     */
    public static void finish(Context context) {
    }

    private static String point(LatLng point, String name) {
        String coords = point.latitude + "," + point.longitude;
        return name == null ? coords : "name:" + name + "|latlng:" + coords;
    }
}
