/*
 * Builds a new AlarmConfig on every call, so callers may change the result without affecting later
 * ones.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The power profiles by mode: 1 saving (dimmer, shorter timeout, no bluetooth, sync, haptics or
 * sound effects), 2 super saving (also no mobile data or Wi-Fi, very dim), anything else normal
 * (automatic brightness, one-minute timeout, switches left as they are).
 */
public class AlarmConfigFactory {
    public static final int NORMAL = 0;
    public static final int SAVING = 1;
    public static final int SUPER_SAVING = 2;

    public static AlarmConfig create(int mode) {
        AlarmConfig c = new AlarmConfig();
        // Any mode other than 1 or 2, including NORMAL and unknown or negative values, falls to
        // default.
        switch (mode) {
            case SAVING:
                c.autoCleanTime = 5;
                c.brightness = new AlarmConfig.Brightness(false, 80);
                c.screenOffTimeout = 30 * 1000;
                c.bluetooth = 0;
                c.masterSync = 0;
                c.hapticFeedback = 0;
                c.soundEffects = 0;
                break;
            case SUPER_SAVING:
                c.autoCleanTime = 1;
                c.brightness = new AlarmConfig.Brightness(false, 30);
                // Timeouts are in ms: 15 * 1000 is 15 seconds, against 30 s for saving and 60 s
                // for normal.
                c.screenOffTimeout = 15 * 1000;
                c.mobileData = 0;
                c.wifi = 0;
                c.bluetooth = 0;
                c.masterSync = 0;
                c.hapticFeedback = 0;
                c.soundEffects = 0;
                // Only super saving sets vibrateMode, to 0; ringerMode stays -1 in every profile.
                c.vibrateMode = 0;
                break;
            default:
                c.autoCleanTime = 10;
                c.brightness = new AlarmConfig.Brightness(true, 128);
                c.screenOffTimeout = 60 * 1000;
                break;
        }
        return c;
    }
}
