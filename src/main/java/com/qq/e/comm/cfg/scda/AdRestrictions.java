/*
 * Ties one ad space to AdManager. loadAd requests ads and remembers their keys, getLoadCount
 * counts those still showable, and setCacheKey and destroy forget spent or all keys. Loading
 * settings come from the server's entry when there is one, and otherwise from the cached config
 * that requestConfig fills with defaults. After destroy, loadAd refuses to request, every key is
 * dropped from AdManager, and a pending config result is skipped.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;

import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The loader behind a FullScreenAdPresenter: one ad space (adId) and placement, its loading
 * settings (AdConfigData.Config, the space's entry of config item 199, or the defaults once
 * requested and the server has none), its statistics, and the full-screen ads it has loaded
 * into AdManager. Ads of a space whose ad source type is 2 are reward videos, others full-screen
 * pictures. Loads and shows are reported to the listener set with setAdLoadListener.
 */
public class AdRestrictions {

    /** Ad source type of a reward video. */
    static final int SOURCE_REWARD_VIDEO = 2;
    /** AdManager's type of a full-screen ad: 2 a reward video, 3 another full-screen ad. */
    static final int TYPE_VIDEO = 2;
    static final int TYPE_FULL_SCREEN = 3;

    private final long adId;
    private final String placementId;
    /**
     * For scene "home" and space 5 this is "home_5".
     */
    private final String showCountKey;
    private final SceneStatistics statistics;
    /**
     * Every key this loader requested and has not forgotten; spent keys stay in it until
     * setCacheKey or destroy removes them.
     */
    private final List<String> keys = new ArrayList<>();
    private AdLoadListener listener;
    /**
     * The last config seen; it is kept when the server's entry later disappears.
     */
    private AdConfigData.Config config;
    /**
     * The most recent key, from loadAd or setCacheKey; onLoadError reports it, or null if no
     * request was made.
     */
    private String cacheKey;
    private boolean destroyed;

    public AdRestrictions(int orientation, long adId, String placementId, String sceneId, String prefix, String suffix) {
        this.adId = adId;
        this.placementId = placementId;
        this.showCountKey = sceneId + "_" + adId;
        this.statistics = new SceneStatistics(sceneId);
    }

    /** Whether a reward controller keeps to its ad space's daily limit unless told otherwise: it does. */
    public static boolean getDefaultRestrictions() {
        return true;
    }

    /** Config item 120's "toast_disabled" switch: no "watch to the end" toast over videos. */
    public static boolean isToastDisabled() {
        return DCM.RA().number(DCM.AD_DIALOG_ITEM, "toast_disabled", 0) == 1;
    }

    /** Config item 120's "ad_disabled" switch: no ads at all. */
    public static boolean isAdDisabled() {
        return DCM.RA().number(DCM.AD_DIALOG_ITEM, "ad_disabled", 0) == 1;
    }

    public String getShowCountKey() {
        return showCountKey;
    }

    public void setAdLoadListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /** The space's loading settings, or null until the server named them or requestConfig ran. */
    public AdConfigData.Config getConfig() {
        // A server entry always replaces the cached config; a null lookup keeps what was there.
        AdConfigData.Config fromServer = DCM.RA().entry(DCM.SCENE_ITEM, adId, AdConfigData.Config.class);
        if (fromServer != null) {
            config = fromServer;
        }
        return config;
    }

    /** Asks for fresh config items; the space uses the defaults until the server names its own. */
    public void requestConfig() {
        mPOR.RA().pR();
        // Defaults are installed only when neither the server nor an earlier call supplied a
        // config.
        if (getConfig() == null) {
            config = new AdConfigData.Config();
        }
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                // Posting means a destroy before the task runs suppresses the result. Because
                // config was filled just before and is never reset to null, the value passed is
                // true.
                if (!destroyed && listener != null) {
                    listener.onConfigResult(config != null);
                }
            }
        });
    }

    /**
     * Returns the ad space id, not AdManager's ad type.
     */
    public long getAdType() {
        return adId;
    }

    public SceneStatistics getStatistics() {
        return statistics;
    }

    /** Loaded ads of this space not shown yet. */
    public int getLoadCount() {
        // Spent keys add nothing, since hasAd is false once an ad was shown, closed or dropped.
        int count = 0;
        for (String key : keys) {
            if (AdManager.getInstance().hasAd(key, statistics)) {
                count++;
            }
        }
        return count;
    }

    public void onLoadError(String error) {
        statistics.addFail(error).statistic(SceneStatistics.FAIL);
        if (listener != null) {
            listener.onAdLoadFailure(cacheKey);
        }
    }

    /** The key the presenter last had; a spent ad under it is forgotten. */
    public void setCacheKey(String cacheKey) {
        // A null key or a key with a showable ad is kept, and only spent keys are removed; the
        // field is updated either way.
        if (cacheKey != null && !AdManager.getInstance().hasAd(cacheKey, statistics)) {
            keys.remove(cacheKey);
            AdManager.getInstance().drop(cacheKey);
        }
        this.cacheKey = cacheKey;
    }

    /** Requests a full-screen ad; the result comes to the listener. False when none can be asked for. */
    public boolean loadAd(Activity activity, int widthDp) {
        if (destroyed || activity == null || activity.isFinishing()) {
            return false;
        }
        AdConfigData.Config c = getConfig();
        // With no config yet, video is false, so a picture ad of type 3 is requested.
        boolean video = c != null && c.getAdSourceType() == SOURCE_REWARD_VIDEO;
        statistics.statistic(SceneStatistics.REQUEST);
        // The listener current at this moment goes with the request, so one set later gets none of
        // this ad's events.
        cacheKey = AdManager.getInstance().request(placementId, adId, video ? TYPE_VIDEO : TYPE_FULL_SCREEN, video, listener);
        keys.add(cacheKey);
        return true;
    }

    public long getLastShowTime() {
        return AdManager.getInstance().lastShowTime(placementId);
    }

    public void destroy() {
        destroyed = true;
        // Dropping clears each ad's listener in AdManager, so ads still on screen report nothing
        // back.
        for (String key : keys) {
            AdManager.getInstance().drop(key);
        }
        keys.clear();
        listener = null;
    }
}
