/*
 * Calls MyApplication.onSplashStart every time an instance is built; the object itself holds
 * nothing.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.MyApplication;

/** Made by SplashPresenter: marks the splash as started in the application. */
public class AppInitializer {
    public AppInitializer() {
        MyApplication.onSplashStart();
    }
}
