/*
 * Holds the live-wallpaper settings in one shared instance whose public fields the setters
 * overwrite, and asks WallpaperManager whether the app's own service is the current wallpaper.
 */
package com.qq.e.comm.cfg.scda;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

import com.galtanix.ecohappy.wallpaper.LiveWallpaperService;

/**
 * Live-wallpaper state: pR(context) whether the app's LiveWallpaperService is the wallpaper now;
 * Hr() the settings the service draws with (on, mode, bar heights, picture).
 */
public class sUn {
    private static final sUn INSTANCE = new sUn();

    public boolean enabled;
    public int mode;
    public int navigationBarHeight;
    public HjO config;

    public static sUn Hr() {
        return INSTANCE;
    }

    public static boolean pR(Context context) {
        if (context == null) {
            return false;
        }
        try {
            // getWallpaperInfo is null for a static wallpaper. Both the package and the service
            // class must match, so another live wallpaper of this app does not count, and any
            // failure counts as not set.
            WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
            return info != null && context.getPackageName().equals(info.getPackageName())
                    && LiveWallpaperService.class.getName().equals(info.getServiceName());
        } catch (Throwable e) {
            return false;
        }
    }

    public void xs(boolean enabled) {
        this.enabled = enabled;
    }

    public void iL(int mode) {
        this.mode = mode;
    }

    public void pR(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    public void xs(HjO config) {
        this.config = config;
    }
}
