/*
 * Holds one shared instance that tracks charging state and battery level from system broadcasts.
 * It also works on two stored counts, read through QGd.ZG and QGd.CU and written through QGd.sI
 * and QGd.QW. registerReceiver seeds the battery fields from the returned sticky intent. After
 * that, each broadcast updates a field and posts a ChargeEvent through XZFW.iL().pR. The bean
 * methods add, spend and format the ZG value. The charge count grows per increment below full
 * battery and is drained by redeemCashBeans.
 */
package com.galtanix.ecohappy.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;

import com.galtanix.ecohappy.bean.event.ChargeEvent;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.XZFW;

import java.text.DecimalFormat;

public class CashBeanManager {

    public static CashBeanManager INSTANCE = new CashBeanManager();

    public boolean charging;

    public int     batteryLevel;

    public BatteryBroadcastReceiver batteryReceiver;

    /**
     * Leaves the stored value untouched when the balance is too low. For example, a balance of 30
     * with 50 needed returns false, while a balance of 80 stores 30 and returns true.
     */
    public boolean consumeCashBeans(int needCashBeans) {

        int currentCashBeans = QGd.ZG();
        if (currentCashBeans >= needCashBeans) {
            currentCashBeans -= needCashBeans;
        } else {
            return false;
        }

        if (currentCashBeans <= 0) {
            currentCashBeans = 0;
        }

        QGd.sI(currentCashBeans);

        return true;
    }

    public boolean isCharging() {
        return charging;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    /**
     * Above 50 gives #87E601, 20 through 50 inclusive gives #DFFA03, and anything below 20 gives
     * #FF4D00, including a level of -1 when the extra was missing.
     */
    public int getLevelColor(int batteryLevel) {
        int type = Color.parseColor("#FF4D00");
        if (batteryLevel > 50) {
            type = Color.parseColor("#87E601");
        } else if (50 >= batteryLevel && batteryLevel >= 20) {
            type = Color.parseColor("#DFFA03");
        }

        return type;
    }

    public String getFormattedCashBeans() {
        int cashBeans = getCashBeans();
        DecimalFormat format = new DecimalFormat("0.##");
        // Divides by 10000 and keeps up to two decimals: 12345 becomes 1.2345 and formats as
        // "1.23", and 20000 formats as "2".
        return format.format(cashBeans / 10000f);
    }

    public int getCashBeans() {
        int cashBeans = QGd.ZG();
        // A negative stored value reads as 0, so addCashBeans adds to 0 rather than to a negative
        // balance.
        if (cashBeans < 0) {
            return 0;
        }
        return cashBeans;
    }

    public void addCashBeans(int cashBeans) {
        int currentCashBeans = getCashBeans();
        QGd.sI(cashBeans + currentCashBeans);
    }

    public int getChargeCount() {
        return QGd.CU();
    }

    /**
     * At full battery with nothing accumulated, it returns a flat 10 and leaves the count as it
     * is. Otherwise a count of 250 returns 100 and stores 150, while a count of 40 returns 40 and
     * stores 0.
     */
    public int redeemCashBeans() {
        int chargeCount     = getChargeCount();
        int canRedeemBeans  = 10;
        int batteryLevel    = getBatteryLevel();
        if (batteryLevel >= 100 && chargeCount <= 0) {
            return canRedeemBeans;
        }
        if (chargeCount >= 100) {
            canRedeemBeans = 100;
            chargeCount -= 100;
            QGd.QW(chargeCount);

        } else {
            canRedeemBeans = chargeCount;
            QGd.QW(0);
            chargeCount = 0;
        }

        if (chargeCount <= 0) {
            QGd.QW(0);
        }

        return canRedeemBeans;
    }

    /**
     * Before registerReceiver runs, the level is 0, so increments are counted.
     */
    public void incrementChargeCount() {
        int batteryLevel = getBatteryLevel();
        if (batteryLevel >= 100) {
            return;
        }

        int chargeCount = getChargeCount();
        chargeCount += 1;

        QGd.QW(chargeCount);
    }

    public void registerReceiver(Activity activity) {

        // Dropping any earlier receiver first keeps repeated calls from stacking registrations.
        unregisterReceiver(activity);

        batteryReceiver = new BatteryBroadcastReceiver();
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        // The sticky ACTION_BATTERY_CHANGED intent returned here gives the current status and
        // level without waiting for a broadcast. A FULL status counts as charging.
        Intent batteryStatus = activity.registerReceiver(batteryReceiver, filter);
        int intExtra = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        charging = intExtra == BatteryManager.BATTERY_STATUS_CHARGING
                   || intExtra == BatteryManager.BATTERY_STATUS_FULL;
        batteryLevel = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

        postChargeEvent();

    }

    public void unregisterReceiver(Activity activity) {
        if (batteryReceiver != null) {
            activity.unregisterReceiver(batteryReceiver);
            batteryReceiver = null;
        }
    }

    /**
     * Inner, non-static class so it can write the outer fields. Charging changes only on connect
     * or disconnect, and BATTERY_CHANGED updates only the level. ACTION_DATE_CHANGED matches no
     * branch but still posts an event.
     */
    public class BatteryBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals(Intent.ACTION_POWER_CONNECTED)) {
                charging = true;
            } else if (intent.getAction().equals(Intent.ACTION_POWER_DISCONNECTED)) {
                charging = false;
            } else if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            }

            postChargeEvent();
        }
    }

    public final void postChargeEvent() {
        XZFW.iL().pR(new ChargeEvent());
    }

}
