/*
 * Reads IXaG on every call, unlike AppContext, so it always sees the current value.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/** Readable name of {@link IXaG}: getContext() and getAppName() = IXaG.getContext() and IXaG.xs(). */
public class AppContextHolder {

    public static Context getContext() {
        return IXaG.getContext();
    }

    public static String getAppName() {
        return IXaG.xs();
    }
}
