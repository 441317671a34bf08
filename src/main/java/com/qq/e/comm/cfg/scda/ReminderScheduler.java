/*
 * Switches the device between two settings profiles around a daily time window. scheduleAlarms
 * checks whether now lies inside the window, applies the matching AlarmConfig at once through
 * DeviceSettings, and sets a repeating daily broadcast for the next boundary: the window's end
 * when inside, its start when outside. isInTimeRange handles windows that cross midnight, and
 * applySettings writes brightness, timeout, radio, sync and sound settings in a fixed order. The
 * singleton is created lazily on AppContext.application.
 */
package com.qq.e.comm.cfg.scda;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.Calendar;

public class ReminderScheduler {
    public static ReminderScheduler instance;
    public Context context;

    public ReminderScheduler(Context ctx) {
        context = ctx;
    }

    public static ReminderScheduler getInstance() {
        if (instance == null) {
            synchronized (ReminderScheduler.class) {
                if (instance == null) {
                    instance = new ReminderScheduler(AppContext.application);
                }
            }
        }
        return instance;
    }

    /**
     * 判断给定时间是否在指定时间段内
     *
     * @param checkTime 待检查的时间毫秒
     * @param startHour 开始小时
     * @param startMin  开始分钟
     * @param endHour   结束小时
     * @param endMin    结束分钟
     * @return 是否在时间段内
     */
    public final boolean isInTimeRange(long checkTime, int startHour, int startMin, int endHour, int endMin) {
        // Start and end are built on the current date from the clock, not on checkTime's date.
        Calendar checkCal = Calendar.getInstance();
        checkCal.setTimeInMillis(checkTime);

        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, startHour);
        startCal.set(Calendar.MINUTE, startMin);
        startCal.set(Calendar.SECOND, 0);
        startCal.set(Calendar.MILLISECOND, 0);

        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.HOUR_OF_DAY, endHour);
        endCal.set(Calendar.MINUTE, endMin);
        endCal.set(Calendar.SECOND, 0);
        endCal.set(Calendar.MILLISECOND, 0);

        // 处理跨天的情况（如22:00到次日6:00）：凌晨的时间属于昨天开始的时间段
        if (endCal.before(startCal)) {
            if (checkCal.before(endCal)) {
                startCal.add(Calendar.DAY_OF_MONTH, -1);
            } else {
                endCal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }

        // Both bounds are exclusive: a time exactly at start or end counts as outside, and equal
        // start and end give an empty window.
        return checkCal.after(startCal) && checkCal.before(endCal);
    }

    /**
     * 应用系统设置配置
     *
     * @param config 包含各种系统设置的配置对象
     */
    public void applySettings(AlarmConfig config) {
        // All steps share one try block, so an exception stops the remaining steps while those
        // already written stay in effect.
        try {
            // 获取ContentResolver用于设置系统设置
            ContentResolver resolver = context.getContentResolver();

            // 1. 设置自动清理时间
            DeviceSettings.setAutoCleanTime(resolver, config.autoCleanTime());

            // 2. 设置屏幕亮度模式和亮度值
            if (config.brightness().isAutomatic()) {
                // 自动亮度模式
                DeviceSettings.setScreenBrightnessMode(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                // The level is written in both branches; only the mode differs.
                DeviceSettings.setScreenBrightness(resolver, config.brightness().getLevel());
            } else {
                // 手动亮度模式
                DeviceSettings.setScreenBrightnessMode(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                DeviceSettings.setScreenBrightness(resolver, config.brightness().getLevel());
            }

            // 3. 设置屏幕关闭超时时间（毫秒）
            DeviceSettings.setScreenOffTimeout(resolver, config.screenOffTimeout());

            // 4. 设置移动数据开关
            if (config.mobileData() == 0) {
                // Mobile data and Wi-Fi change only for 0 or 1 and are left alone for other
                // values, whereas Bluetooth and sync treat any nonzero value as on.
                DeviceSettings.setMobileDataEnabled(context, false);
            } else if (config.mobileData() == 1) {
                DeviceSettings.setMobileDataEnabled(context, true);
            }

            // 5. 设置WiFi开关
            if (config.wifi() == 0) {
                DeviceSettings.setWifiEnabled(context, false);
            } else if (config.wifi() == 1) {
                DeviceSettings.setWifiEnabled(context, true);
            }

            // 6. 设置蓝牙开关
            if (config.bluetooth() == 0) {
                DeviceSettings.disableBluetooth();
            } else {
                DeviceSettings.enableBluetooth();
            }

            // 7. 设置主同步开关
            if (config.masterSync() == 0) {
                DeviceSettings.setMasterSyncAutomatically(false);
            } else {
                DeviceSettings.setMasterSyncAutomatically(true);
            }

            // 8. 设置铃声模式
            if (config.ringerMode() == 0) {
                // 普通模式
                DeviceSettings.setRingerMode(AppContext.application, AudioManager.RINGER_MODE_NORMAL);
            } else {
                // 静音模式
                DeviceSettings.setRingerMode(AppContext.application, AudioManager.RINGER_MODE_SILENT);
            }

            // 9. 设置振动模式
            if (config.vibrateMode() == 0) {
                // 普通模式（第8步设的静音保持不变）
                if (config.ringerMode() == 0) {
                    // This step runs after step 8, so vibrate overrides the ringer mode just set;
                    // with vibrate off, a silent ringer from step 8 is kept.
                    DeviceSettings.setRingerMode(AppContext.application, AudioManager.RINGER_MODE_NORMAL);
                }
            } else {
                // 振动模式
                DeviceSettings.setRingerMode(AppContext.application, AudioManager.RINGER_MODE_VIBRATE);
            }

            // 10. 设置触觉反馈
            if (config.hapticFeedback() == 0) {
                DeviceSettings.setHapticFeedbackEnabled(resolver, false);
            } else {
                DeviceSettings.setHapticFeedbackEnabled(resolver, true);
            }

            // 11. 设置系统音效
            if (config.soundEffects() == 0) {
                DeviceSettings.setSoundEffectsEnabled(resolver, false);
            } else {
                DeviceSettings.setSoundEffectsEnabled(resolver, true);
            }

        } catch (Exception e) {
            // 忽略异常，防止应用崩溃
        }
    }

    /**
     * 调度系统设置闹钟
     *
     * @param startHour 启用时间段开始小时
     * @param startMin  启用时间段开始分钟
     * @param flag1     时间段内使用的配置
     * @param endHour   启用时间段结束小时
     * @param endMin    启用时间段结束分钟
     * @param flag2     时间段外使用的配置
     */
    public void scheduleAlarms(int startHour, int startMin, int flag1,
                               int endHour, int endMin, int flag2) {
        long now = System.currentTimeMillis();
        boolean isWithinTimeRange = isInTimeRange(now, startHour, startMin, endHour, endMin);

        // 创建PendingIntent用于闹钟
        Application application = AppContext.application;
        Intent intent = new Intent("com.syezon.battery.alarm");
        // Request code 100 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call,
        // so setRepeating replaces the previous alarm rather than adding one.
        VdsAgent.onPendingIntentGetBroadcastBefore(application, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(application, 100, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        VdsAgent.onPendingIntentGetBroadcastAfter(application, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT,
                pendingIntent);

        // 获取明天的日历实例
        Calendar calToday = Calendar.getInstance();
        // Starts from tomorrow; the check after the hour and minute are set pulls it back to today
        // when today's boundary is still ahead.
        calToday.add(Calendar.DAY_OF_MONTH, 1);

        if (isWithinTimeRange) {
            // 当前时间在启用时间段内，立即应用第一个配置
            AlarmConfig config = AlarmConfigFactory.create(flag1);
            applySettings(config);

            // 在时间段结束时设置重复闹钟
            calToday.set(Calendar.HOUR_OF_DAY, endHour);
            // Example: now 10:00 and end 18:00 gives tomorrow 18:00, 32 h away, more than a day,
            // so it moves to today 18:00; with end 08:00, tomorrow 08:00 is 22 h away and stays.
            calToday.set(Calendar.MINUTE, endMin);
            // 今天的结束时间还没到，就定在今天
            if (calToday.getTimeInMillis() - now > AlarmManager.INTERVAL_DAY) calToday.add(Calendar.DAY_OF_MONTH, -1);

            // Inside the window the alarm is set only from API 23 on; the outside branch sets it
            // on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 计算延迟
                long delay = calToday.getTimeInMillis() - now;
                // The wall-clock delay is added to elapsedRealtime because ELAPSED_REALTIME_WAKEUP
                // alarms count from boot; the alarm then repeats every 24 h of elapsed time.
                AlarmManager alarm = (AlarmManager) AppContext.application.getSystemService(Context.ALARM_SERVICE);
                // 每隔24小时重复
                alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
                        AlarmManager.INTERVAL_DAY, pendingIntent);
            }
        } else {
            // 当前时间在启用时间段外，立即应用第二个配置
            AlarmConfig config = AlarmConfigFactory.create(flag2);
            applySettings(config);

            // 在时间段开始时设置重复闹钟
            calToday.set(Calendar.HOUR_OF_DAY, startHour);
            calToday.set(Calendar.MINUTE, startMin);
            // 今天的开始时间还没到，就定在今天
            if (calToday.getTimeInMillis() - now > AlarmManager.INTERVAL_DAY) calToday.add(Calendar.DAY_OF_MONTH, -1);

            // 计算延迟
            long delay = calToday.getTimeInMillis() - now;
            AlarmManager alarm = (AlarmManager) AppContext.application.getSystemService(Context.ALARM_SERVICE);
            // 每隔24小时重复
            alarm.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delay,
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
}
