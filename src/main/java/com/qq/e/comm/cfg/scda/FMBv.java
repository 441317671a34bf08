/*
 * Static forwarder of a tag and any message object to PBka.xs.
 */
package com.qq.e.comm.cfg.scda;

/** Another name of the debug logger {@link PBka}: xs(tag, msg) is PBka.xs. */
public class FMBv {

    public static void xs(String tag, Object msg) {
        PBka.xs(tag, msg);
    }
}
