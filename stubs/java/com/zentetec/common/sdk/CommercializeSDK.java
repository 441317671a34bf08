// Stand-in for the maker's commercialize SDK entry point com.zentetec.common.sdk.CommercializeSDK.
// Called members only: the settings the app hands to the SDK, the ad config it reads back, and the
// two values the config request sends (nW().dr(), nW().iL()).
package com.zentetec.common.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * One SDK object holds what the app tells it (channel ids, permission switch, wallpaper result,
 * navigation-bar height, today's steps). getInstance() and nW() are the same object.
 */
public final class CommercializeSDK {

    private static final CommercializeSDK INSTANCE = new CommercializeSDK();

    private final AdConfig adConfig = new AdConfig();
    private volatile String channelId = "";
    private volatile String subChannelId = "";
    private volatile String sourceId = "";
    private volatile boolean permissionEnabled = true;
    private volatile Boolean wallpaperSuccess;
    private volatile int navigationBarHeight;
    private volatile int stepCount;

    private CommercializeSDK() {
    }

    public static CommercializeSDK getInstance() {
        return INSTANCE;
    }

    /** Short accessor of the same SDK object, used by the config request. */
    public static CommercializeSDK nW() {
        return INSTANCE;
    }

    /** The app's version code, sent with the config request; 0 while no application runs. */
    public int dr() {
        Context context = appContext();
        if (context == null) {
            return 0;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** The channel id set by setChannelId, "" when none was set. */
    public String iL() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId == null ? "" : channelId;
    }

    public void setSubChannelId(String subChannelId) {
        this.subChannelId = subChannelId == null ? "" : subChannelId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId == null ? "" : sourceId;
    }

    /** Whether the SDK may ask the user for runtime permissions itself. */
    public void setPermissionEnabled(boolean enabled) {
        this.permissionEnabled = enabled;
    }

    /** Result of the live-wallpaper chooser opened from the splash screen. */
    public void setWallpaperSuccess(boolean success) {
        this.wallpaperSuccess = success;
    }

    /** Result of the live-wallpaper chooser opened from the login screen. */
    public void onWallpaperResult(boolean success) {
        this.wallpaperSuccess = success;
    }

    public void setNavigationBarHeight(int height) {
        this.navigationBarHeight = height;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public AdConfig getConfig() {
        return adConfig;
    }

    /** The SDK's built-in ad settings. */
    public static final class AdConfig {
        /** Ad type 2: a reward video, shown full screen. */
        private static final int REWARD_VIDEO = 2;

        public int getVideoAdId() {
            return REWARD_VIDEO;
        }

        public int getRewardCategory() {
            return REWARD_VIDEO;
        }
    }

    private static Context appContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
