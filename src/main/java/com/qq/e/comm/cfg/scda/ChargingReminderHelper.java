/*
 * Static entry point that takes a charging-reminder dialog listener.
 */
package com.qq.e.comm.cfg.scda;

import com.example.ui.dialog.ChargingReminderDialog;

public final class ChargingReminderHelper {

    public static void showReminder(ChargingReminderDialog.ChargingReminderListener listener) {

    }
}
