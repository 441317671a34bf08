/*
 * A singleton that forwards each posted event unchanged to XZFW.iL().pR and keeps no state.
 */
package com.qq.e.comm.cfg.scda;

/** Readable name of the app's bus {@link XZFW}: getInstance().post(e) is XZFW.iL().pR(e). */
public class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    public static AppEventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        XZFW.iL().pR(event);
    }
}
