package com.qq.e.comm.cfg.scda;

import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceSettings {

    public static boolean isBluetoothOff() {
        boolean z = false;
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            // 10 == BluetoothAdapter.STATE_OFF
            if (defaultAdapter != null && defaultAdapter.getState() == 10) {
                z = true;
            }
            return z;
        } catch (Exception unused) {
            return false;
        }
    }

    public static void enableBluetooth() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (isBluetoothOff()) {
                defaultAdapter.enable();
            }
        } catch (Exception unused) {
        }
    }

    public static void disableBluetooth() {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        try {
            if (!isBluetoothOff()) {
                defaultAdapter.disable();
            }
        } catch (Exception unused) {
        }
    }

    public static void setScreenOffTimeout(ContentResolver contentResolver, int i) {
        try {
            Settings.System.putInt(contentResolver, "screen_off_timeout", i);
        } catch (Exception unused) {
        }
    }

    public static void setMasterSyncAutomatically(boolean z) {
        ContentResolver.setMasterSyncAutomatically(z);
    }

    public static void setSoundEffectsEnabled(ContentResolver contentResolver, boolean z) {
        try {
            Settings.System.putInt(contentResolver, "sound_effects_enabled", z ? 1 : 0);
        } catch (Exception unused) {
        }
    }

    public static void setHapticFeedbackEnabled(ContentResolver contentResolver, boolean z) {
        try {
            Settings.System.putInt(contentResolver, "haptic_feedback_enabled", z ? 1 : 0);
        } catch (Exception unused) {
        }
    }

    public static void setAutoCleanTime(ContentResolver contentResolver, int i) {
        try {
            Settings.System.putInt(contentResolver, "autocleantime", i);
        } catch (Exception unused) {
        }
    }

    public static void setWifiEnabled(Context context, boolean z) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        try {
            if (wifiManager.isWifiEnabled() != z) {
                wifiManager.setWifiEnabled(z);
            }
        } catch (SecurityException e) {
        }
    }

    public static void setScreenBrightness(ContentResolver contentResolver, int i) {
        try {
            Settings.System.putInt(contentResolver, "screen_brightness", i);
        } catch (Exception unused) {
        }
    }

    public static void setScreenBrightnessMode(ContentResolver contentResolver, int i) {
        try {
            Settings.System.putInt(contentResolver, "screen_brightness_mode", i);
        } catch (Exception unused) {
        }
    }

    public static boolean setMobileDataEnabled(Context context, boolean z) {
        try {
            // hidden API, reached through reflection
            ConnectivityManager.class
                .getMethod("setMobileDataEnabled", new Class[]{Boolean.TYPE})
                .invoke((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                    new Object[]{Boolean.valueOf(z)});
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static void setRingerMode(Context context, int i) {
        NotificationManager notificationManager =
            (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT < 24) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(i);
        } else if (notificationManager.isNotificationPolicyAccessGranted()) {
            ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(i);
        }
    }
}
