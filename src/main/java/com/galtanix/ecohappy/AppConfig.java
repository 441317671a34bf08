/*
 * Static answers about the build and start-up, plus two start hooks: init logs the debug state,
 * and initInBackground calls mPOR.RA().pR().
 */
package com.galtanix.ecohappy;

import android.content.pm.ApplicationInfo;

import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.mPOR;

/**
 * App-level switches: whether this is a debuggable build, and whether the modules may start (only
 * once the user has agreed to the privacy terms on the splash screen).
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static boolean isDebug() {
        MyApplication app = MyApplication.getInstance();
        // False while the application instance does not exist yet; otherwise read from the
        // installed package's flags, so it follows the build rather than a constant.
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean shouldInitModules() {
        return QGd.lf();
    }

    public static void init() {
        Logger.log("AppConfig", "debug: " + isDebug());
    }

    /**
     * Refreshes the server config off the main thread.
     */
    public static void initInBackground() {
        mPOR.RA().pR();
    }
}
