/*
 * Reaches the same preference file as QGd in two ways: the static helpers open it from a given
 * Context, the instance helpers go through QGd.sp().
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Readable access to the app-state SharedPreferences QGd uses: plain strings and ints by key.
 */
public class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    public static SharedPreferences getPrefs(Context context) {
        // Uses the application context and QGd.FILE, so values saved here land in the file QGd
        // reads and are visible to its getters under the same key.
        return context.getApplicationContext().getSharedPreferences(QGd.FILE, Context.MODE_PRIVATE);
    }

    public static void save(Context context, String key, String value) {
        getPrefs(context).edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return QGd.sp().getInt(key, def);
    }

    public void putInt(String key, int value) {
        QGd.sp().edit().putInt(key, value).apply();
    }
}
