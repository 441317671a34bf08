/*
 * On an ended session it removes session_token from the QGd preferences and stores a null user in
 * zIw. Unlike UserInfoManager.clearUserInfo, it leaves the logged_in flag as it is.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The server ended the session (codes 401/702): the local user and token are dropped, so the
 * next start logs in again.
 */
public class UserSession {
    private static final UserSession INSTANCE = new UserSession();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    public void onTokenExpired() {
        QGd.sp().edit().remove("session_token").apply();
        zIw.XR().xs(null);
    }
}
