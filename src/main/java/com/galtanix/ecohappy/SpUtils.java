/*
 * Wraps a private SharedPreferences file and offers long reads and writes. Each getInstance call
 * builds a new wrapper on the current MyApplication.
 */
package com.galtanix.ecohappy;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's general key-value store ("sp_utils" preferences of the running MyApplication); values
 * survive a restart.
 */
public final class SpUtils {

    private final SharedPreferences preferences;

    private SpUtils(Context context) {
        preferences = context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    /**
     * Bound to the running application each time, so a new MyApplication (as in tests) never reads
     * through an old one.
     */
    public static SpUtils getInstance() {
        return new SpUtils(MyApplication.getInstance());
    }

    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        // apply writes to disk in the background, but the in-memory values change at once, so a
        // getLong right after already sees the new value.
        preferences.edit().putLong(key, value).apply();
    }
}
