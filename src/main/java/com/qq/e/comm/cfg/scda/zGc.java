/*
 * Starts the application's late initialisation through its singleton, if that singleton exists.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.MyApplication;

/** Run when the startup-strategy presenter is made: the app's late initialisation starts then. */
public class zGc {
    public static void xs() {
        MyApplication app = MyApplication.getInstance();
        // When getInstance gives null, the call is skipped rather than failing, so nothing is
        // initialised.
        if (app != null) {
            app.lateInit();
        }
    }
}
