/*
 * Static forwarder: xs hands the listener to ChargingReminderHelper.showReminder, so results reach
 * the caller only through that listener.
 */
package com.qq.e.comm.cfg.scda;

import com.example.ui.dialog.ChargingReminderDialog;

/**
 * Charging-reminder helper; its body is ChargingReminderHelper.
 */
public class Rvf {
    public static void xs(ChargingReminderDialog.ChargingReminderListener listener) {
        ChargingReminderHelper.showReminder(listener);
    }
}
