/*
 * Keeps one eagerly created instance, whose xs() cancels the step notification by its id through
 * the system notification service. Cancelling when nothing is shown has no effect.
 */
package com.qq.e.comm.cfg.scda;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The step notification of the step service (stepcounter.TodayStepService): vx() is the single
 * instance, xs() removes the notification.
 */
public class jmc {

    /** Id the step service posts its notification under. */
    public static final int NOTIFICATION_ID = 22152;

    private static final jmc INSTANCE = new jmc();

    public static jmc vx() {
        return INSTANCE;
    }

    public void xs() {
        NotificationManager manager = (NotificationManager) IXaG.getContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The system may return no manager, and then nothing is cancelled.
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
    }
}
