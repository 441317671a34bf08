/*
 * A static forwarder that passes a tag and any message object to PBka.pR unchanged.
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.PBka;

/** Readable name of {@link PBka}: log = PBka.pR. */
public class Logger {

    public static void log(String tag, Object msg) {
        PBka.pR(tag, msg);
    }
}
