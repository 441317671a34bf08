/*
 * A public entry point to the package-private SessionManager.token().
 */
package com.qq.e.comm.cfg.core;

/**
 * The login session's token, as SessionManager holds it.
 */
public class TokenProvider {
    public static String getToken() {
        // It may return null when no session token is stored.
        return SessionManager.token();
    }
}
