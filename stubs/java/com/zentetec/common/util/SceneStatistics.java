// Stand-in for the maker's SDK class com.zentetec.common.util.SceneStatistics (ad scene statistics).
// Called members only: the event names and the chained recorder the ad loaders' getStatistics()
// hand out (addFail / addSdkName / addUnitId ... statistic(event)).
package com.zentetec.common.util;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Per-scene ad statistics. The add* calls collect fields for the next event; statistic(event)
 * records that event with them and starts over. The stand-in writes each event to the log.
 */
public class SceneStatistics {

    public static final String REQUEST = "request";
    public static final String SHOW = "show";
    public static final String SHOW_START = "show_start";
    public static final String SHOWN = "shown";
    public static final String FAIL = "fail";
    public static final String FAILED = "failed";

    private final String scene;
    private final Map<String, String> fields = new LinkedHashMap<>();

    public SceneStatistics(String scene) {
        this.scene = scene;
    }

    public synchronized SceneStatistics addFail(String reason) {
        fields.put("fail", reason);
        return this;
    }

    public synchronized SceneStatistics addSdkName(String sdkName) {
        fields.put("sdk", sdkName);
        return this;
    }

    public synchronized SceneStatistics addUnitId(String unitId) {
        fields.put("unit", unitId);
        return this;
    }

    public synchronized void statistic(String event) {
        Log.d("SceneStatistics", scene + " " + event + " " + fields);
        fields.clear();
    }
}
