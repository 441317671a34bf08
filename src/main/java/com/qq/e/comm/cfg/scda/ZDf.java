/*
 * A single static, mutable slot for a logo drawable; it is null until assigned.
 */
package com.qq.e.comm.cfg.scda;

import android.graphics.drawable.Drawable;

/**
 * Holds the app's logo drawable, set at start (NotificationHelper.init) and shown by RewardToast.
 */
public class ZDf {
    public static Drawable pR;
}
