/*
 * Does its work in the constructor: building one starts the SDKs unless MyApplication is absent or
 * reports them already initialized.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.MyApplication;

/** Made by SplashPresenter: starts the SDKs once, if the application has not yet. */
public class SdkInitializer {
    public SdkInitializer() {
        MyApplication app = MyApplication.getInstance();
        if (app != null && !app.isSdkInitialized()) {
            app.initSdk();
        }
    }
}
