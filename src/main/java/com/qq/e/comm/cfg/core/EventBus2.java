/*
 * A singleton forwarder: post hands every event to the bus instance XZFW.iL() through pR, adding
 * no filtering or threading of its own.
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.XZFW;

/** Readable name of the app's bus {@link XZFW}: getInstance().post(e) is XZFW.iL().pR(e). */
public class EventBus2 {
    private static final EventBus2 INSTANCE = new EventBus2();

    public static EventBus2 getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        XZFW.iL().pR(event);
    }
}
