package com.qq.e.comm.cfg.scda;

import android.app.Activity;

/**
 * The name screens use for {@link AdLoadPresenter}: xs(activity, type, autoNext, autoShow, task)
 * = loadAndShow (the red-bag pages also call it loadAd, requestRedBag and loadConfig),
 * xs(activity, type) = tryLoadAd (preload), RA() = getCachedAd, pR() = clearAdCache (also
 * closeAd), xs(timeout) = setAdLoaderTimeout.
 */
public class eeK extends AdLoadPresenter {

    public eeK(long adSceneId, String tag, String key) {
        super(AppContextHolder.getContext(), adSceneId, tag, key);
    }

    public boolean xs(Activity activity, int adType, boolean autoNextStep, boolean autoShow, OosC task) {
        return loadAndShow(activity, adType, autoNextStep, autoShow, task);
    }

    public boolean loadAd(Activity activity, int adType, boolean autoNextStep, boolean autoShow, OosC task) {
        return loadAndShow(activity, adType, autoNextStep, autoShow, task);
    }

    public boolean requestRedBag(Activity activity, int adType, boolean autoNextStep, boolean autoShow, OosC task) {
        return loadAndShow(activity, adType, autoNextStep, autoShow, task);
    }

    public boolean loadConfig(Activity activity, int adType, boolean autoNextStep, boolean autoShow, OosC task) {
        return loadAndShow(activity, adType, autoNextStep, autoShow, task);
    }

    public boolean xs(Activity activity, int adType) {
        return tryLoadAd(activity, adType);
    }

    public cDJ.xs RA() {
        return getCachedAd();
    }

    public void pR() {
        clearAdCache();
    }

    public void closeAd() {
        clearAdCache();
    }

    public void xs(long timeout) {
        setAdLoaderTimeout(timeout);
    }
}
