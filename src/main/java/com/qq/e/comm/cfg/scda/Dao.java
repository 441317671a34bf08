/*
 * Reads the strategy JSON once, in the constructor, into four public fields; a null strategy
 * counts as empty.
 */
package com.qq.e.comm.cfg.scda;

import org.json.JSONObject;

/**
 * Bus event (not greenDAO): the start-up strategy the loader WWX got, read by the splash. xs: the
 * routing data is ready; pR channel id, RA sub-channel id, iL source id (empty when unknown).
 */
public class Dao {
    public boolean xs;
    public String pR;
    public String RA;
    public String iL;

    public Dao(JSONObject strategy) {
        if (strategy == null) {
            strategy = new JSONObject();
        }
        // "ready" decides when it is present; otherwise any non-empty strategy counts as ready, so
        // {} gives false and {"channelId":"7"} gives true.
        xs = strategy.optBoolean("ready", strategy.length() > 0);
        pR = strategy.optString("channelId", "");
        RA = strategy.optString("subChannelId", "");
        iL = strategy.optString("sourceId", "");
    }
}
