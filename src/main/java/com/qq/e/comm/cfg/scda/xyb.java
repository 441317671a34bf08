/*
 * Reads and writes booleans in the sp_utils preferences file, fetching the SharedPreferences from
 * IXaG's context on every call. Writes use apply, so a read right after sees the value before it
 * reaches disk.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value flag store (pR() instance) in the app's general SharedPreferences, the file SpUtils
 * uses. The base screens keep their first-show and first-click flags here: xs(key, default)
 * reads, pR(key, value) writes.
 */
public class xyb {
    /** The same store as SpUtils (base), so the app has one key/value store. */
    private static final String FILE = "sp_utils";
    private static final xyb INSTANCE = new xyb();

    public static xyb pR() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return IXaG.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void pR(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public boolean xs(String key, boolean def) {
        return sp().getBoolean(key, def);
    }
}
