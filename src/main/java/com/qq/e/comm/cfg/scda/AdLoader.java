/*
 * Loads the ads of one scene. loadStrategy runs first: it falls back to a key-only strategy until
 * DCM serves one, and tells the listener on the UI thread. loadAd asks AdManager for an ad per
 * type, recording every key and the latest key per type. markShown retires a key; clear drops
 * every requested key.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The loader behind an AdLoadPresenter: one ad scene, its strategy (AdCache.AdCacheEntry), and
 * the ads it loaded into AdManager per ad type (1 and 4 container ads, 2 a reward video, 3 a
 * full-screen picture ad). Strategy and load results go to the listener set with setLoadListener.
 */
public class AdLoader {

    private final long scene;
    private final String key;
    private final SceneStatistics statistics;
    /**
     * Every key requested, in order; clear drops them all from AdManager.
     */
    private final List<String> cacheKeys = new ArrayList<>();
    /**
     * At most one key per ad type: a later loadAd for the same type replaces it.
     */
    private final Map<Integer, String> stepCacheKeys = new HashMap<>();
    /**
     * It may be null; loadStrategy checks it, and loadAd passes it on as it is.
     */
    private AdLoadListener listener;
    private AdCache.AdCacheEntry entry;
    /**
     * True while entry is the key-only default, so getCachedEntry keeps asking for the served
     * strategy.
     */
    private boolean fallback;
    private long timeout;

    public AdLoader(long scene, String tag, String key) {
        this.scene = scene;
        this.key = key;
        // The tag names this loader's statistics.
        this.statistics = new SceneStatistics(tag);
    }

    public SceneStatistics getStatistics() {
        return statistics;
    }

    public void setLoadListener(AdLoadListener listener) {
        this.listener = listener;
    }

    public List<String> getCacheKeys() {
        return cacheKeys;
    }

    /** The ad type's loaded, not yet shown ad, by type. */
    public Map<Integer, String> getStepCacheKeys() {
        return stepCacheKeys;
    }

    /** The ad under the key is on screen: it is not handed out again. */
    public void markShown(String cacheKey) {
        // Removes every type still mapped to the key, and marks the cache entry invalid so
        // AdManager does not hand it out.
        stepCacheKeys.values().remove(cacheKey);
        AdManager.getInstance().setCacheValid(cacheKey, false);
    }

    /** The scene's strategy, or null until the server named it or loadStrategy ran. */
    public AdCache.AdCacheEntry getCachedEntry() {
        // A served strategy replaces the default as soon as AdCache has one; a served entry is
        // kept and not looked up again.
        if (entry == null || fallback) {
            AdCache.AdCacheEntry served = AdCache.get(scene);
            if (served != null) {
                entry = served;
                fallback = false;
            }
        }
        return entry;
    }

    /** Asks for fresh config items; the scene uses its key alone until the server names its strategy. */
    public void loadStrategy() {
        // Asks for fresh config items before the lookup, so a later getCachedEntry can see the
        // served strategy.
        mPOR.RA().pR();
        if (getCachedEntry() == null) {
            entry = AdCache.byDefault(key);
            // byDefault always returns an entry, so this sets fallback to true.
            fallback = entry != null;
        }
        // Posted to the UI thread, so the listener may touch views even when loadStrategy is
        // called elsewhere.
        ThreadPool.runUITask(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStrategyLoad(entry != null);
                }
            }
        });
    }

    /** Requests an ad of the type; the result comes to the listener. False when none can be asked for. */
    public boolean loadAd(Activity activity, int size, int adType) {
        // A null or finishing activity requests nothing and counts no request.
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        statistics.statistic(SceneStatistics.REQUEST);
        boolean video = adType == AdRestrictions.TYPE_VIDEO;
        // The request key combines the loader key and the type; for example, key "walk" and type 2
        // give "walk_2", and only the video type sets the video flag.
        String cacheKey = AdManager.getInstance().request(key + "_" + adType, scene, adType, video, listener);
        cacheKeys.add(cacheKey);
        stepCacheKeys.put(adType, cacheKey);
        return true;
    }

    public long getScene() {
        return scene;
    }

    /**
     * A container ad's view is on screen: taps on it go to the callback, and the ad counts as
     * shown once the view is laid out.
     */
    public void bindView(ViewGroup adLayout, View.OnClickListener callback) {
        if (adLayout == null) {
            return;
        }
        adLayout.setOnClickListener(callback);
        // The container must carry its cache key as a String tag; with any other tag only the
        // click listener is set.
        final Object cacheKey = adLayout.getTag();
        if (cacheKey instanceof String) {
            // Posted, so the show is reported after the view's pending layout pass.
            adLayout.post(new Runnable() {
                @Override
                public void run() {
                    AdManager.getInstance().onAdShow((String) cacheKey);
                }
            });
        }
    }

    /** Longest wait for a load, ms. The stand-in SDK answers at once, so it is only kept. */
    public void setTimeout(long timeout) {
        // Stored only; nothing in this loader reads it.
        this.timeout = timeout;
    }

    public void clear() {
        for (String cacheKey : cacheKeys) {
            // Every key ever requested is dropped, including those already shown.
            AdManager.getInstance().drop(cacheKey);
        }
        cacheKeys.clear();
        stepCacheKeys.clear();
    }
}
