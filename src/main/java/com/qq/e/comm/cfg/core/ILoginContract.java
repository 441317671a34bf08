/*
 * The operations a login presenter exposes: automatic, device and WeChat login, logout, and a
 * check on whether the given WeChat API can be used.
 */
package com.qq.e.comm.cfg.core;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * What the login presenter offers its screens.
 */
public interface ILoginContract {
    void autoLogin();

    void logout();

    void requestDeviceLogin();

    void loginWithWeixin(String code);

    boolean isWxAvailable(IWXAPI api);
}
