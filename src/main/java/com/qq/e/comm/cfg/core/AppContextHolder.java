/*
 * Static forwarders to IXaG, so callers reach the app Context and the app name without naming
 * IXaG.
 */
package com.qq.e.comm.cfg.core;

import android.content.Context;

import com.qq.e.comm.cfg.scda.IXaG;

/** Readable name of {@link IXaG}: getContext() and getAppName() = IXaG.getContext() and IXaG.xs(). */
public class AppContextHolder {

    public static Context getContext() {
        return IXaG.getContext();
    }

    public static String getAppName() {
        return IXaG.xs();
    }
}
