/*
 * Starts TodayStepService as a foreground service, with the boolean extra "intent_name_boot" set
 * to true, on every broadcast it receives, since the action is not checked.
 */
package com.galtanix.ecohappy.stepcounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class TodayStepBootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        try {
            Intent intent2 = new Intent(context, TodayStepService.class);
            intent2.putExtra("intent_name_boot", true);
            // ContextCompat picks startForegroundService on newer platforms and startService on
            // older ones; any exception is caught and printed, so the receiver returns normally.
            ContextCompat.startForegroundService(context, intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
