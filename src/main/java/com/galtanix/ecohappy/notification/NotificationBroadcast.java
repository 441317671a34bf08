/*
 * Receives broadcasts and branches on their action string. The plain notification action is
 * ignored, and the close action runs a sequence of calls ending with an MKk object passed to
 * XZFW.iL().pR. "com.page.statistic" removes the notification posted with id 22153.
 */
package com.galtanix.ecohappy.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.MKk;
import com.qq.e.comm.cfg.scda.PBka;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.jmc;

public class NotificationBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // TextUtils.equals handles a null action, so an intent without one matches no branch.
        if (TextUtils.equals(intent.getAction(), "com.walking.stepmoney.notification")) {
            // the plain notification action needs no handling here
        } else if (TextUtils.equals(intent.getAction(), "com.walking.stepmoney.notification.close")) {
            PBka.pR("DLog", "getAction:com.walking.stepmoney.notification.close");
            jmc.vx().xs();
            QGd.kE(true);
            XZFW.iL().pR(new MKk());
        } else if (TextUtils.equals(intent.getAction(), "com.page.statistic") && context != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(22153);
        }
    }
}
