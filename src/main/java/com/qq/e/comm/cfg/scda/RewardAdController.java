/*
 * Holds one ad loader and a small state machine. readyKey is a loaded but unplayed ad,
 * playRequested means loadAd is waiting for one, and playingKey is the ad on screen. show() only
 * preloads; loadAd either plays readyKey at once or sets playRequested and lets onAdLoadFinish
 * call play(). The reward comes from onAdClosed rather than the impression, and only for the key
 * that play() started. The activity is held weakly so a pending load does not keep a closed page
 * alive.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;

import com.components.Nasa;
import com.zentetec.xy.R;

import java.lang.ref.WeakReference;

/**
 * A reward video for a coin reward (aNEN is its short name). show() gets a video ready;
 * loadAd(positionType, amount, ...) plays it, loading it first when none is ready, and the
 * listener hears onRewardEarned(positionType, amount, false) once the video was watched and
 * closed, or onAdError(code) when none could be played: 1 ads are off or the device is offline,
 * 2 the ad space's daily limit is reached (only with restrictions on), 3 the page is gone.
 */
public class RewardAdController {

    /** Listener of the reward. */
    public interface Listener {
        void onRewardEarned(int positionType, int amount, boolean isTestAd);

        void onAdError(int errorCode);
    }

    static final int ERROR_NO_AD = 1;
    static final int ERROR_LIMIT = 2;
    static final int ERROR_PAGE_GONE = 3;

    private final WeakReference<Activity> activityRef;
    private final long adSpace;
    private final AdLoader loader;
    private Listener listener;
    private boolean restricted;
    private boolean playRequested;
    private String readyKey;
    private String playingKey;
    private int positionType;
    private int amount;
    private String rewardTag;
    private String pageTag;

    public RewardAdController(Activity activity, int rewardCategory, long adSpace, Class<?> dialogModel,
                              Object dialogParams, String placementId, Object extra) {
        this.activityRef = new WeakReference<>(activity);
        this.adSpace = adSpace;
        this.loader = new AdLoader(adSpace, placementId, placementId);
        loader.setLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoadFinish(String cacheKey) {
                readyKey = cacheKey;
                // A load that finishes after loadAd asked plays at once; one started by show()
                // just waits in readyKey.
                if (playRequested) {
                    play();
                }
            }

            @Override
            public void onAdImpression(String cacheKey, String placementId, String unitId, double ecpm, int bidding) {
                // Counting is tied to the impression, separate from the reward that follows on
                // close.
                loader.markShown(cacheKey);
                AdRecord.markVideoWatched();
                RewardApi.getInstance().reportVideo(placementId);
            }

            @Override
            public void onAdClosed(String cacheKey) {
                // Matching playingKey keeps closes of other ads from paying out, and clearing it
                // first means a second close of the same key pays nothing.
                if (cacheKey.equals(playingKey)) {
                    playingKey = null;
                    VpDZ.pR("reward_video", "reward", rewardTag, "page", pageTag, "amount", amount);
                    if (listener != null) {
                        listener.onRewardEarned(positionType, amount, false);
                    }
                }
            }
        });
    }

    /** Tags of the reward's analytics event: the reward's kind and the page it is on. */
    public void setPositionTags(String rewardTag, String pageTag) {
        this.rewardTag = rewardTag;
        this.pageTag = pageTag;
    }

    /** Whether the ad space's daily limit (its config entry's limit) holds back the video. */
    public void setRestrictions(boolean restricted) {
        this.restricted = restricted;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** Gets a video ready, so loadAd can play it at once. */
    public void show() {
        Activity activity = activityRef.get();
        if (readyKey == null && activity != null && canPlay() == 0) {
            loader.loadAd(activity, ScreenUtil.getScreenWidth(), AdRestrictions.TYPE_VIDEO);
        }
    }

    /** Plays a video for the reward (positionType, amount). */
    public void loadAd(int positionType, int amount, int doubleAmount, int extra) {
        // Stored before the check, so a later close reports the values of this request.
        this.positionType = positionType;
        this.amount = amount;
        int error = canPlay();
        if (error != 0) {
            fail(error);
            return;
        }
        playRequested = true;
        if (readyKey != null) {
            play();
        } else if (!loader.loadAd(activityRef.get(), ScreenUtil.getScreenWidth(), AdRestrictions.TYPE_VIDEO)) {
            playRequested = false;
            fail(ERROR_PAGE_GONE);
        }
    }

    private int canPlay() {
        if (AdRestrictions.isAdDisabled() || !FeatureFlags.adEnabled || !NetworkUtil.isConnected()) {
            return ERROR_NO_AD;
        }
        if (restricted) {
            cDJ.xs scene = DCM.RA().xs(adSpace);
            // Example: a limit sI() of 5 with HVU.vx().pR(adSpace) at 5 gives ERROR_LIMIT and at 4
            // passes; a limit of 0 or a missing scene never blocks.
            if (scene != null && scene.sI() > 0 && HVU.vx().pR(adSpace) >= scene.sI()) {
                return ERROR_LIMIT;
            }
        }
        return 0;
    }

    private void play() {
        // Both are cleared before any check, so a ready ad is used once even when the page has
        // gone and an error is reported instead.
        playRequested = false;
        Activity activity = activityRef.get();
        String key = readyKey;
        readyKey = null;
        if (activity == null || activity.isFinishing()) {
            fail(ERROR_PAGE_GONE);
            return;
        }
        AdIntents.AdActivityBuilder builder = new AdIntents.AdActivityBuilder(activity, Nasa.class);
        builder.setCacheKey(key);
        builder.setLayout(R.layout.commercialize_ad_full_screen);
        builder.setFullScreen(true);
        builder.setStatistics(loader.getStatistics());
        // Set before show and reset when show returns false, so only a started ad can earn the
        // reward.
        playingKey = key;
        if (!builder.show(AdManager.getInstance().getAd(key))) {
            playingKey = null;
            fail(ERROR_NO_AD);
        }
    }

    private void fail(int error) {
        // Without a listener a failure goes unreported.
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
