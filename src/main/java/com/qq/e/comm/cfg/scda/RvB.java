/*
 * Subclass that changes nothing in FullScreenAdPresenter. Its three constructors differ only in
 * which super constructor they reach, each first turning the LifecycleOwner into a LifecycleHost,
 * and its short-named methods forward one to one.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.arch.lifecycle.LifecycleOwner;

/**
 * The name screens use for {@link FullScreenAdPresenter}, owned by an activity or fragment (or
 * none): xs(activity, task) = showOrLoadAd, xs(activity) = loadAd, pR(activity) = canShowAd,
 * pR(activity, task) = showAd, uA() = release.
 */
public class RvB extends FullScreenAdPresenter {

    public RvB(LifecycleOwner owner, long adId, String prefix, String suffix) {
        super(host(owner), adId, prefix, suffix);
    }

    public RvB(LifecycleOwner owner, long adId, String placementId, String prefix, String suffix, String countKey) {
        super(host(owner), adId, placementId, prefix, suffix, countKey);
    }

    public RvB(LifecycleOwner owner, int orientation, long adId, String placementId, String sceneId, String prefix, String suffix) {
        super(host(owner), orientation, adId, placementId, sceneId, prefix, suffix);
    }

    private static LifecycleHost host(LifecycleOwner owner) {
        // A null owner gives a null host; otherwise the host is the method reference
        // owner::getLifecycle, so the owner's lifecycle is read each time it is asked for rather
        // than kept.
        return owner == null ? null : owner::getLifecycle;
    }

    public boolean xs(Activity activity, OosC task) {
        return showOrLoadAd(activity, task);
    }

    public boolean xs(Activity activity) {
        return loadAd(activity);
    }

    public boolean pR(Activity activity) {
        return canShowAd(activity);
    }

    public boolean pR(Activity activity, OosC task) {
        return showAd(activity, task);
    }

    public void uA() {
        release();
    }
}
