/*
 * Static access to an application Context and the package name, with fallbacks so callers can run
 * before the Application is ready.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Application;
import android.content.Context;

import com.galtanix.ecohappy.MyApplication;

/**
 * Application context holder: getContext() is the running MyApplication; where that has not set
 * itself up (before its onCreate, or in a process where it skips setup) it is the process's
 * Application as the framework knows it, or null when there is none. xs() is the app's name in
 * server requests (the "appname" field), which is its package name.
 */
public class IXaG {

    public static Context getContext() {
        Context app = MyApplication.getInstance();
        return app != null ? app : currentApplication();
    }

    private static Application currentApplication() {
        try {
            // Calls the hidden ActivityThread.currentApplication() through reflection; any
            // failure, including the method being absent, yields null.
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return app instanceof Application ? (Application) app : null;
        } catch (Throwable e) {
            return null;
        }
    }

    public static String xs() {
        Context context = getContext();
        // With no context at all, the fixed package name is returned, so xs() never returns null.
        return context == null ? "com.galtanix.ecohappy" : context.getPackageName();
    }
}
