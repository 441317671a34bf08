/*
 * Wraps one private SharedPreferences file, "call_show", in a lazily created singleton built from
 * IXaG.getContext(). Each getter returns the stored value or the given default, and each save
 * writes one key.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.content.Context;
import android.content.SharedPreferences;

import com.qq.e.comm.cfg.scda.IXaG;

/**
 * The call-show module's flags and counters in their own SharedPreferences file:
 * obtain().getX(key, default) reads, obtain().save(key, value) writes.
 */
public class SpUtils {
    private static SpUtils instance;
    private final SharedPreferences sp;

    private SpUtils(Context context) {
        sp = context.getSharedPreferences("call_show", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that two first callers cannot build two wrappers.
     */
    public static synchronized SpUtils obtain() {
        if (instance == null) {
            instance = new SpUtils(IXaG.getContext());
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public void save(String key, boolean value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value. Each save is its own edit, so several saves make
        // several writes.
        sp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void save(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
