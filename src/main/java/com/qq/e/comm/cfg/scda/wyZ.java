/*
 * Adds short-named wrappers around BottomAdController; the constructor passes every argument
 * through unchanged and adds no state, so each wrapper behaves exactly like the method it calls.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;

/**
 * The name screens use for {@link BottomAdController}: xs(activity, width, height) = showAd,
 * iL() = refreshAd, xs() = clearAd.
 */
public class wyZ extends BottomAdController {

    public wyZ(Activity activity, int orientation, long adId, String placementId,
               String bizType, String sceneId, String position, String page) {
        super(activity, orientation, adId, placementId, bizType, sceneId, position, page);
    }

    public void xs(Activity activity, int width, int height) {
        showAd(activity, width, height);
    }

    public void iL() {
        refreshAd();
    }

    public void xs() {
        clearAd();
    }
}
