// Stand-in for Tencent's com.tencent.mmkv.MMKV (the library is served, but its native part cannot
// load on the JVM). Called members only. Each MMKV id is one SharedPreferences file
// ("mmkv_<id>"), written with commit(), so values are on disk at once and survive a restart.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MMKV {

    public static final int SINGLE_PROCESS_MODE = 1;
    public static final int MULTI_PROCESS_MODE = 2;

    private static Context appContext;
    private static String rootDir;
    private static final Map<String, MMKV> INSTANCES = new HashMap<String, MMKV>();

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must run once (in Application.onCreate) before any mmkvWithID.
     *
     * @return the folder the stores live in
     */
    public static String initialize(Context context) {
        synchronized (INSTANCES) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // The folder returned is the app's shared_prefs folder, which holds the
            // SharedPreferences files, while MMKV itself by default returns, and keeps its stores
            // in, an mmkv folder under the app's files directory.
            rootDir = new File(appContext.getApplicationInfo().dataDir, "shared_prefs").getAbsolutePath();
            // Stores opened for an earlier context (an earlier start) are opened again from disk.
            INSTANCES.clear();
            return rootDir;
        }
    }

    public static MMKV mmkvWithID(String mmapID) {
        return mmkvWithID(mmapID, SINGLE_PROCESS_MODE);
    }

    /**
     * The store with this id. MULTI_PROCESS_MODE opens the file so that another process's writes
     * are read again (SharedPreferences' MODE_MULTI_PROCESS).
     */
    @SuppressWarnings("deprecation")
    public static MMKV mmkvWithID(String mmapID, int mode) {
        synchronized (INSTANCES) {
            if (appContext == null) {
                throw new IllegalStateException("You should Call MMKV.initialize() first.");
            }
            MMKV kv = INSTANCES.get(mmapID);
            if (kv == null) {
                int prefsMode = mode == MULTI_PROCESS_MODE ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
                kv = new MMKV(appContext.getSharedPreferences("mmkv_" + mmapID, prefsMode));
                INSTANCES.put(mmapID, kv);
            }
            return kv;
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    /** A null value removes the key, as MMKV does. */
    public boolean encode(String key, String value) {
        if (value == null) {
            return prefs.edit().remove(key).commit();
        }
        return prefs.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        try {
            return prefs.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public int decodeInt(String key, int defaultValue) {
        try {
            return prefs.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        try {
            return prefs.getString(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }
}
