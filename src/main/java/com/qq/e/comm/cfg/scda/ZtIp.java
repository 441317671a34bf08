/*
 * Fetches config item 200 through mPOR on every call and parses it with Gson, keeping no cache
 * between calls.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Per-mode values from config item ITEM, a JSON array of BmVq.xs objects (vx() instance).
 */
public class ZtIp {
    public static final int ITEM = 200;
    private static final ZtIp INSTANCE = new ZtIp();

    public static ZtIp vx() {
        return INSTANCE;
    }

    /** The entries, or null when the item is missing or unreadable. */
    public List<BmVq.xs> RA() {
        String json = mPOR.RA().getItem(ITEM);
        if (json == null) {
            return null;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic list type; malformed JSON makes
            // Gson throw a RuntimeException, which ends as null.
            return new Gson().fromJson(json, new TypeToken<List<BmVq.xs>>() {
            }.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
