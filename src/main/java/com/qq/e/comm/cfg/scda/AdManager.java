/*
 * Keeps every requested ad in one map guarded by this object's monitor, keyed by placement id plus
 * a running sequence number. It passes the ad page's show, reward and close events on to the
 * listener stored with each ad. A request stores its entry before posting the load callback to the
 * UI thread, so the key can already be looked up when onAdLoadFinish arrives. Showing marks the
 * entry invalid and records the placement's show time, and closing removes the entry. Loaders drop
 * their keys when they go away, which also detaches the listener, so later events for those keys
 * reach no one.
 */
package com.qq.e.comm.cfg.scda;

import com.facecm.xy.bean.UnitsBean;
import com.ui.Ada;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's cache of loaded ads, by cache key (Oluo is its short name; both are one object).
 *
 * The ad SDKs behind it are a stand-in: a load request is answered at once with a loaded ad
 * (onAdLoadFinish on the main thread). A full-screen ad is shown by the ad page (Nasa, on the
 * SDK's com.ui.Ada), whose events come back here and go on to the listener of the loader that
 * asked for the ad, in this order: shown and impression; for a video the reward (today's count of
 * the ad space and, while a reward session runs, its unit in HVU); dismissed and closed. A
 * container ad counts as shown once its view is bound (AdLoader.bindView).
 */
public class AdManager implements Ada.AdEventListener {

    static final String SDK_NAME = "standin";
    /** eCPM the stand-in SDK reports for every ad. */
    static final double STAND_IN_ECPM = 10.0;

    /**
     * The single instance is an Oluo. Building it runs the AdManager constructor, which registers
     * it as Ada's event listener as soon as this class is initialised.
     */
    private static final AdManager INSTANCE = new Oluo();

    /** One loaded ad. */
    static final class Ad {
        final String key;
        final String placementId;
        final long adSpace;
        final int adType;
        final boolean video;
        /**
         * Not final because drop clears it, so a loader that is gone gets no further callbacks
         * even through an Ad reference fetched earlier.
         */
        AdLoadListener listener;
        /**
         * True from the load until the ad is shown or setCacheValid clears it; hasAd only counts
         * entries that are still valid.
         */
        boolean valid = true;
        /**
         * Set only after the show callbacks have returned; isRecorded then treats the show as
         * already counted.
         */
        boolean recorded;

        Ad(String key, String placementId, long adSpace, int adType, boolean video, AdLoadListener listener) {
            this.key = key;
            this.placementId = placementId;
            this.adSpace = adSpace;
            this.adType = adType;
            this.video = video;
            this.listener = listener;
        }

        /**
         * For placement "p1" this gives "p1_unit", the id used both in impressions and in
         * getUnitId.
         */
        String unitId() {
            return placementId + "_unit";
        }
    }

    private final Map<String, Ad> ads = new HashMap<>();
    /**
     * Placement id to wall-clock ms of its last show. Entries are never removed, so a placement
     * keeps its time after its ads are dropped.
     */
    private final Map<String, Long> lastShow = new HashMap<>();
    private int sequence;

    AdManager() {
        Ada.setAdEventListener(this);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public FullScreenAdPresenter createFullScreenAdPresenter() {
        return tuV.iL().xs();
    }

    /** Asks the SDK for an ad; returns its cache key. The load result arrives on the main thread. */
    String request(String placementId, long adSpace, int adType, boolean video, AdLoadListener listener) {
        final String key;
        synchronized (this) {
            // For placement "p1", the first two requests yield "p1#1" and "p1#2". The entry is
            // stored before the UI task is posted.
            key = placementId + "#" + (++sequence);
            ads.put(key, new Ad(key, placementId, adSpace, adType, video, listener));
        }
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // The listener is looked up when the task runs rather than captured, so a drop
                // between request and callback means no onAdLoadFinish.
                AdLoadListener l = listenerOf(key);
                if (l != null) {
                    l.onAdLoadFinish(key);
                }
            }
        });
        return key;
    }

    synchronized Ad ad(String key) {
        return key == null ? null : ads.get(key);
    }

    private synchronized AdLoadListener listenerOf(String key) {
        Ad ad = ad(key);
        return ad == null ? null : ad.listener;
    }

    /** Forgets an ad whose loader is gone. */
    synchronized void drop(String key) {
        Ad ad = ads.remove(key);
        if (ad != null) {
            // Clearing the listener also silences anyone still holding this Ad, such as an
            // onAdShow already past its lookup.
            ad.listener = null;
        }
    }

    /** When an ad of the placement was last shown, or 0. */
    synchronized long lastShowTime(String placementId) {
        Long time = lastShow.get(placementId);
        return time == null ? 0L : time;
    }

    public Object getAd(String key) {
        return ad(key);
    }

    /** A loaded ad that was not shown yet is in the cache under the key. */
    public synchronized boolean hasAd(String key, SceneStatistics statistics) {
        Ad ad = ad(key);
        return ad != null && ad.valid;
    }

    public synchronized void setCacheValid(String key, boolean valid) {
        Ad ad = ad(key);
        if (ad != null) {
            ad.valid = valid;
        }
    }

    public boolean isVideo(String key) {
        Ad ad = ad(key);
        return ad != null && ad.video;
    }

    /** The ad's show has been counted already (or the ad is gone), so it is not reported again. */
    public synchronized boolean isRecorded(String key) {
        Ad ad = ad(key);
        return ad == null || ad.recorded;
    }

    public boolean isExcluded(String key) {
        return isRecorded(key);
    }

    public String getSdkName(Object ad) {
        return ad instanceof Ad ? SDK_NAME : "";
    }

    public String getUnitId(Object ad) {
        return ad instanceof Ad ? ((Ad) ad).unitId() : "";
    }

    @Override
    public void onAdShow(String key) {
        // The lookup and the flag updates each take the monitor briefly, and the listener runs
        // outside it, so listener code can call back into this class.
        Ad ad = ad(key);
        if (ad == null) {
            return;
        }
        synchronized (this) {
            lastShow.put(ad.placementId, System.currentTimeMillis());
            // Marking the ad invalid keeps hasAd and getLoadCount from offering it again.
            ad.valid = false;
        }
        AdLoadListener l = ad.listener;
        if (l != null) {
            l.onAdShown(key);
            // Every impression carries the fixed eCPM of 10.0.
            l.onAdImpression(key, ad.placementId, ad.unitId(), STAND_IN_ECPM, 0);
        }
        synchronized (this) {
            // Set after the listener returns, so isRecorded is still false while onAdShown and
            // onAdImpression run.
            ad.recorded = true;
        }
    }

    /** A video was watched to its end: the ad space's count for today and the session's unit. */
    @Override
    public void onAdReward(String key) {
        Ad ad = ad(key);
        // Unknown keys and picture ads get no reward.
        if (ad == null || !ad.video) {
            return;
        }
        HVU.vx().xs(ad.adSpace);
        // A watched video opens the reward session when its page has not (the red-packet rain).
        if (HVU.vx().kE() || HVU.vx().pR(true)) {
            UnitsBean unit = new UnitsBean();
            unit.m = STAND_IN_ECPM;
            HVU.vx().addUnit(unit);
        }
    }

    @Override
    public void onAdClose(String key) {
        Ad ad;
        synchronized (this) {
            // Removing under the lock means a second close for the same key finds nothing and
            // sends no duplicate callbacks.
            ad = ads.remove(key);
        }
        if (ad == null || ad.listener == null) {
            return;
        }
        ad.listener.onAdDismissed(key);
        ad.listener.onAdClosed(key);
    }

    /** The user tapped a container ad. */
    void onAdClick(String key) {
        // A tap after the ad was dropped or closed reaches no one.
        AdLoadListener l = listenerOf(key);
        if (l != null) {
            l.onAdClicked(key);
        }
    }
}
