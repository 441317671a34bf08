/*
 * Holds one profile as public fields, each with a read-only accessor of the same name. Every
 * switch starts at -1, so a fresh object changes nothing until AlarmConfigFactory sets fields.
 * autoCleanTime and screenOffTimeout start at 0, and brightness starts at null.
 */
package com.qq.e.comm.cfg.scda;

/**
 * One power profile of the system settings the timed power-saving mode applies
 * (ReminderScheduler.applySettings). Switch values: 0 off, 1 on, -1 leave as is; ringerMode 0
 * normal / 1 silent, vibrateMode 0 normal / 1 vibrate. Brightness 0-255, timeout in ms.
 */
public class AlarmConfig {
    /**
     * An immutable pair of automatic brightness and a fixed level. The level is filled even when
     * automatic is true, as the normal profile's 128 shows.
     */
    public static class Brightness {
        public final boolean automatic;
        public final int level;

        public Brightness(boolean automatic, int level) {
            this.automatic = automatic;
            this.level = level;
        }

        public boolean isAutomatic() {
            return automatic;
        }

        public int getLevel() {
            return level;
        }
    }

    /**
     * No unit is given here; the factory sets 10, 5 and 1 for the three profiles.
     */
    public int autoCleanTime;
    public Brightness brightness;
    public int screenOffTimeout;
    public int mobileData = -1;
    public int wifi = -1;
    public int bluetooth = -1;
    public int masterSync = -1;
    public int ringerMode = -1;
    public int vibrateMode = -1;
    public int hapticFeedback = -1;
    public int soundEffects = -1;

    public int autoCleanTime() {
        return autoCleanTime;
    }

    public Brightness brightness() {
        return brightness;
    }

    public int screenOffTimeout() {
        return screenOffTimeout;
    }

    public int mobileData() {
        return mobileData;
    }

    public int wifi() {
        return wifi;
    }

    public int bluetooth() {
        return bluetooth;
    }

    public int masterSync() {
        return masterSync;
    }

    public int ringerMode() {
        return ringerMode;
    }

    public int vibrateMode() {
        return vibrateMode;
    }

    public int hapticFeedback() {
        return hapticFeedback;
    }

    public int soundEffects() {
        return soundEffects;
    }
}
