/*
 * Tracks battery level and charging state from system broadcasts and, while charging, runs a
 * once-per-second check on the main thread whose results go out to registered listeners.
 * startMonitoring registers the inner receiver, reads the starting state from the sticky
 * ACTION_BATTERY_CHANGED intent, then calls updateChargingState. Each later broadcast updates
 * batteryLevel or charging and calls updateChargingState again. When charging, updateChargingState
 * notifies listeners and starts periodicCheck, which re-posts itself through handleMessage and
 * runs the save-money and time checks; when not charging it cancels that loop. batteryLevel and
 * charging are shared through the singleton instance with the service and the animation screen.
 */
package com.example.manager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.eoM;

import java.util.ArrayList;
import java.util.List;

public class ReminderManager implements  Handler.Callback{

    /**
     * Created eagerly; other classes reach it as ReminderManager.instance, so every field below is
     * process-wide.
     */
    public static ReminderManager instance = new ReminderManager();

    /**
     * handleMessage does not check the code, so any message posted to handler triggers a check.
     */
    private static final int MSG_CHECK_REMINDER = 1;

    /**
     * Last EXTRA_LEVEL value, or -1 when the extra is absent; set in startMonitoring and on each
     * ACTION_BATTERY_CHANGED.
     */
    public int batteryLevel;

    public boolean charging;  // 是否充电

    public BatteryBroadcastReceiver batteryReceiver;  // 广播

    /**
     * Bound to the main looper with this as callback, so delayed messages come back into
     * handleMessage on the main thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(),this);  // 回调

    /**
     * Notified in insertion order; addListener skips duplicates and stopMonitoring empties the
     * list.
     */
    public List<ReminderListener> listeners = new ArrayList<>();   // 监听

    /**
     * Passed to onReminderTriggered to say which check fired.
     */
    public enum ReminderType{
        SaveMonney ,
        Distance ,
        Time             // 充电了xx分钟

    }

    public interface ReminderListener{
        void onDistanceReached(int totalDistance);

        void onReminderTriggered(ReminderType type);

        void onChargingChanged(boolean isCharging);
    }

    /**
     * 开始状态监听
     */
    public void startMonitoring( Activity context) {
        // 先注销
        stopMonitoring(context);
        // A fresh receiver is made after stopMonitoring has unregistered the old one, so only one
        // stays registered.
        batteryReceiver = new BatteryBroadcastReceiver();
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        ifilter.addAction(Intent.ACTION_POWER_CONNECTED);  // 充电连接
        ifilter.addAction(Intent.ACTION_POWER_DISCONNECTED);  // 充电断开
        ifilter.addAction(Intent.ACTION_DATE_CHANGED); // 日期改变
        // ACTION_BATTERY_CHANGED is sticky, so registerReceiver returns the last such broadcast
        // and supplies the starting status and level without waiting for an event.
        Intent batteryStatus = context.registerReceiver(batteryReceiver, ifilter);
        // BATTERY_STATUS_FULL also counts as charging, so a full battery still on the charger
        // starts the check loop.
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // 使用粘性Intent 获取当前的充电状态
        charging = (status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL);
        batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        // stopMonitoring has just cleared the listeners, so this first pass only starts or cancels
        // the loop until listeners are added again.
        updateChargingState();  // 更新充电状态
    }

    /**
     * 停止状态监听
     */
    public void stopMonitoring( Activity context) {
        // The null check lets stopMonitoring run before any start, or twice; unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        if (batteryReceiver != null) {
            context.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
        // Because startMonitoring calls this first, callers must addListener again after every
        // start.
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on every broadcast, including each level change, so the charging branch repeats while
     * plugged in; the zero check from eoM.RA() keeps the earlier values on those repeats. The
     * not-charging branch passes 0 to eoM.RA and eoM.xs, notifies listeners and stops the loop.
     */
    public void updateChargingState() {
        if (charging) {
            long startTime = eoM.RA();
            if (startTime == 0) {  // 只在完全没有充电记录时初始化
                eoM.xs(System.currentTimeMillis());
                eoM.pR(System.currentTimeMillis());
                eoM.RA((long) batteryLevel);

                double cumulativeDistance = eoM.vx();
                double lastDistance = eoM.uA();
                eoM.xs(cumulativeDistance);
                eoM.pR(lastDistance);
            } else {
                Log.d("ApplicationObserver", "保留上次充电开始时间: " + startTime);
            }
            // 通知充电状态变化
            for (ReminderListener l : listeners) {
                l.onChargingChanged(true);
            }
            // periodicCheck cancels pending messages first, so calling it on each broadcast
            // restarts the 1-second timer instead of stacking loops.
            periodicCheck();
        } else {
            eoM.RA(0L);
            eoM.xs(0L);

            // 通知充电状态变化
            for (ReminderListener l : listeners) {
                l.onChargingChanged(false);
            }
            cancelChecks();
        }
    }


    /**
     * Each run cancels pending messages, posts the next one a second ahead, reports elapsed
     * seconds and runs the save-money and time checks; handleMessage calls it again, so the loop
     * lasts until cancelChecks.
     */
    public final void periodicCheck() {
        cancelChecks();
        // 发送延迟消息
        handler.sendEmptyMessageDelayed(MSG_CHECK_REMINDER, 1 * 1000);

        long start = eoM.RA();
        // Skips when eoM.RA() returns 0, as it does after the not-charging branch, or a time not
        // in the past, so elapsed is never negative.
        if (start > 0 && System.currentTimeMillis() > start) {
            // Example: a start 90,500 ms before now gives 90 seconds, and that count is what
            // listeners receive in onDistanceReached.
            long elapsed = (System.currentTimeMillis() - start) / 1000;
            for (ReminderListener l : listeners) {
                l.onDistanceReached((int) elapsed);
            }
        }

        checkSaveMoneyReminder();
        checkTimeReminder();
    }


    /**
     * 设置开启提醒功能
     */
    public void enableReminder(){
        eoM.pR(true);
    }


    /**
     * 开始充电计时
     */
    public void startTracking() {
        eoM.RA(true);
        eoM.pR(0L);
    }

    /**
     * 重置充电统计
     */
    public void resetState() {
        eoM.xs(0.0);
        eoM.pR(0.0);

        eoM.xs(true);
    }


    /**
     * 添加提醒监听
     */
    public void addListener(ReminderListener listener) {
        // contains uses equals, so adding the same listener twice keeps a single entry and a
        // single callback per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 广播接收器
     */
    public class BatteryBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            // Connect and disconnect set the flag directly; ACTION_DATE_CHANGED matches no branch
            // and only re-runs updateChargingState below.
            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                charging = true;
            }else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                charging = false;
            }else if(intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)){
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }
            // Runs for every action, so each battery-level broadcast while charging restarts the
            // 1-second timer.
            updateChargingState();

        }
    }

    /**
     * 电量达到设定值时触发省钱提醒
     */
    public void checkSaveMoneyReminder() {

        // Needs a positive eoM.Vf(), a level that has reached it and eoM.GW() false; e.g. Vf 80
        // with level 85 fires on every tick while those hold.
        if(batteryLevel >= eoM.Vf()
                && !eoM.GW()
                && eoM.Vf() > 0){
            for (ReminderListener l : listeners) {
                l.onReminderTriggered(ReminderType.SaveMonney);
            }
        }
    }

    /**
     * 距离达到设定值时触发距离提醒
     */
    public void checkDistanceReminder(int distance) {

        // eoM.dr() is scaled by 1000 before comparing; e.g. dr 3 needs distance of at least 3000.
        if(distance >= eoM.dr() * 1000
                && !eoM.Us() && eoM.dr() >0){
            for (ReminderListener l : listeners) {
                l.onReminderTriggered(ReminderType.Distance);
            }
        }

    }


    /**
     * 充电时长达到设定值时触发时间提醒
     */
    public void checkTimeReminder() {
        int setMin = eoM.No();   // 返回的是分钟
        long startTime = eoM.iL();   // 充电开始时间
        long nowTime = System.currentTimeMillis();
        // Example: setMin 30 needs timeSec of at least 1800, computed in long by setMin * 60L; the
        // startTime > 0 guard stops a zero start from producing a huge elapsed time.
        long timeSec = (nowTime - startTime) / 1000;  // 转秒
        if(setMin > 0 && startTime > 0 && timeSec > 0L
                && timeSec >= setMin * 60L  // 充电时间大于设定时间
                && !eoM.Hr()){

            for (ReminderListener l : listeners) {
                l.onReminderTriggered(ReminderType.Time);
            }
        }
    }
    /**
     * A null token removes every callback and message on handler, the pending check included.
     */
    public final void cancelChecks() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 定时检查Handler回调
     */
    @Override
    public boolean handleMessage(Message msg) {
        periodicCheck();

        return false;
    }

    /**
     * Read by RechargeableService for its notification and by RechargeableAnimActivity; -1 until a
     * level has been read.
     */
    public int getBatteryLevel(){
        return batteryLevel;
    }

    public boolean isCharging(){
        return charging;
    }

}
