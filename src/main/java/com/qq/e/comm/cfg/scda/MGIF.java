/*
 * Singleton that writes floats under keys the caller chooses; apply saves asynchronously, and this
 * class reads nothing back.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Float values kept in the app's SharedPreferences (the store QGd uses); pR() is the instance.
 */
public class MGIF {
    private static final MGIF INSTANCE = new MGIF();

    public static MGIF pR() {
        return INSTANCE;
    }

    public void xs(String key, float value) {
        QGd.store().edit().putFloat(key, value).apply();
    }
}
