/*
 * Caches the stored session token in a static field and loads it lazily from QGd.store().
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.QGd;

/**
 * The login session: init() loads the stored token (SharedPreferences) into memory.
 */
public class SessionManager {
    private static String token;

    public static void init() {
        // Replaces the cached token with whatever is stored, which is null when no token was
        // saved.
        token = QGd.store().getString("session_token", null);
    }

    static String token() {
        // Loads on first use; while nothing is stored the value stays null, so every call reads
        // the store again.
        if (token == null) {
            init();
        }
        return token;
    }
}
