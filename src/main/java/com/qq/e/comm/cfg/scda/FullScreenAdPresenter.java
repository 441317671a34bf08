/*
 * Drives loading and showing of a full-screen ad for one scene. The presenter registers a load
 * listener on an AdRestrictions instance. The listener's callbacks update shared flags
 * (showPending, shouldShowAfterLoad, loading, requestTimedOut), store the loaded cache key, and
 * finish or fail the stored showCallback. showOrLoadAd either shows a cached ad at once or starts
 * loadAd and sets shouldShowAfterLoad, so that onAdLoadFinish shows the ad later; an 8-second
 * timeout task fails the callback if no ad arrives in time. Config values are copied into fields
 * by applyConfig, and a per-key preference counter decides which show requests go ahead.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.components.ALifecycleObserver;
import com.components.Nasa;
import com.evvemex.base.bean.event.AdShowEvent;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;

import java.lang.ref.WeakReference;

public class FullScreenAdPresenter extends BasePresenter<FullScreenAdView> implements FullScreenAdContract {

    /**
     * Callback for the current show request. It is finished on close or load failure, and the
     * timeout and config-failure paths set it to null after calling onFailed.
     */
    public DelayedTask showCallback;
    /**
     * Cache key of the most recently loaded ad, set in onAdLoadFinish and used to look up and show
     * that ad.
     */
    public String cacheKey;
    public String sceneId;
    public boolean videoAd = false;
    public AdRestrictions adLoader;
    public int dailyShowLimit;
    /**
     * Load cap. It stays at 99 until applyConfig copies the configured maximum.
     */
    public int maxLoadAds = 99;
    public int adLoadTimes;
    /**
     * Set when a show was requested but no ad was cached. onAdLoadFinish clears it and then shows
     * the ad.
     */
    public boolean shouldShowAfterLoad;
    public WeakReference<Activity> activityRef;
    /**
     * True while waiting for config, or after the loader's loadAd returned false; onConfigResult
     * decides whether to retry or fail based on it.
     */
    public boolean loading;
    /**
     * True from a started load until that load finishes or fails. While it is set, canShowAd
     * returns true without the rate and count checks.
     */
    public boolean showPending;
    public long showIntervalMillis;
    public int adSourceType;
    /**
     * Minimum gap between two shows, in seconds, compared against the loader's last show time.
     */
    public int showIntervalSeconds = 1;
    /**
     * When false, both the load-rate check and the scene time-interval check are skipped.
     */
    public boolean intervalCheckEnabled = true;

    /**
     * Scaled in the constructor by the configured delay factor: a factor of 3 gives 3000 ms, and a
     * factor of 0 gives 0, which turns off the video toast and its cancel.
     */
    public long delayMillis = 1000;
    public int timeoutFactor = 0;
    /**
     * Set by the timeout task, so an ad that loads after the timeout is not shown.
     */
    public boolean requestTimedOut;

    /**
     * The placement id is prefix + suffix, so "a" and "b" give "ab".
     */
    public FullScreenAdPresenter(LifecycleHost owner, long adId, String prefix, String suffix) {
        this(owner, adId, prefix + suffix, prefix, suffix, null);
    }

    public void setVideoAd(boolean videoAd) {
        this.videoAd = videoAd;
    }

    public FullScreenAdPresenter(LifecycleHost owner, long adId, String placementId, String prefix, String suffix, String countKey) {
        // Adds an orientation of 125 and passes the rest along in order, so the seven-argument
        // constructor receives prefix as its sceneId, suffix as its prefix and countKey as its
        // suffix.
        this(owner, 125, adId, placementId, prefix, suffix, countKey);
    }

    /**
     * Part of the preference key for the show counter, taken from the loader in the constructor.
     */
    public String showCountKey;

    public FullScreenAdPresenter(LifecycleHost owner, int orientation, final long adId, final String placementId, final String sceneId, final String prefix, String suffix) {
        super(AppContextHolder.getContext());

        // Ties release() to the owner's destroy event, so the loader is destroyed and the activity
        // reference is cleared with the owner.
        new ALifecycleObserver(owner, new ALifecycleObserver.LifecycleCallBack() {
            @Override
            public void onDestroy() {
                super.onDestroy();
                release();
            }
        });

        timeoutFactor = ConfigManager.getInstance().getDelayFactor();
        delayMillis = timeoutFactor * delayMillis;

        this.sceneId = sceneId;
        adLoader = new AdRestrictions(orientation, adId, placementId, sceneId, prefix, suffix);
        showCountKey = adLoader.getShowCountKey();

        adLoader.setAdLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoadFailure(String adItemIdentifier) {
                super.onAdLoadFailure(adItemIdentifier);
                Logger.log("wsLog", "onAdLoadFailure: " + adItemIdentifier);

                // Both flags are cleared so that no pending show outlives a failed load.
                showPending = false;
                shouldShowAfterLoad = false;

                cancelTimeout();
                if (showCallback != null) {
                    if (videoAd) {
                        MessageToast.show("视频加载失败");
                    }
                    // onFinish receives the callback's delay when it is positive, and 0 otherwise;
                    // a delay of -5 becomes 0.
                    showCallback.onFinish(showCallback.getDelay() > 0 ? showCallback.getDelay() : 0L);
                }
            }

            @Override
            public void onAdLoadFinish(String adCacheKey) {
                super.onAdLoadFinish(adCacheKey);
                Logger.log("wsLog", "onAdLoadFinish: " + adCacheKey + " mLoad2Show: " + shouldShowAfterLoad);

                showPending = false;
                cacheKey = adCacheKey;
                cancelTimeout();
                // The instanceof test also rejects a null view.
                if (getView() instanceof FullScreenAdView) {
                    getView().onAdLoad(FullScreenAdPresenter.this.sceneId);
                }

                if (shouldShowAfterLoad && activityRef != null) {
                    shouldShowAfterLoad = false;

                    Activity activity = activityRef.get();
                    Logger.log("wsLog", "onAdLoadFinish activity: " + (activity == null) + " isFinishing: " + (activity != null && activity.isFinishing()) + " mIsRequestAdTimeOut:" + requestTimedOut);
                    // If the activity is gone or finishing, or the timeout already fired, the
                    // callback is finished instead of showing the ad.
                    if (activity != null && !activity.isFinishing() && !requestTimedOut) {
                        showAd(activity, showCallback);
                    } else {
                        if (showCallback != null) {
                            showCallback.onFinish(showCallback.getDelay() > 0 ? showCallback.getDelay() : 0L);
                        }
                    }

                }
            }

            @Override
            public void onAdClosed(String adCacheKey) {
                super.onAdClosed(adCacheKey);

                // Cancels the toast only when the delay is nonzero, which is the same condition
                // under which onAdImpression shows it.
                if (delayMillis != 0) {
                    ToastUtil.cancel();
                }

                Logger.log("wsLog", "onAdClosed cacheKey：" + adCacheKey);

                cancelTimeout();

                if (showCallback != null) {
                    showCallback.onFinish(showCallback.getDelay() > 0 ? showCallback.getDelay() : 0L);
                }

                shouldShowAfterLoad = false;

                // The AdShowEvent is posted only when both flag values are set.
                if (mFlag != null && mFlagMap != null) {
                    AdShowEvent event = new AdShowEvent();
                    event.mMap = mFlagMap;
                    event.mFlag = mFlag;
                    AppEventBus.getInstance().post(event);
                }
            }

            @Override
            public void onConfigResult(boolean hasSdkException) {
                // Retries the load when the config request reported an SDK exception while a load
                // is waiting and the activity is still alive. Otherwise it fails any waiting
                // callback and clears the waiting state.
                if (hasSdkException && loading && activityRef != null && activityRef.get() != null) {
                    AdConfigData.Config adConfig = adLoader.getConfig();
                    if (adConfig != null) {
                        applyConfig(adConfig);
                    }
                    // A load that is refused ends the wait as a failure.
                    if (!loadAd(activityRef.get())) {
                        // Calling itself with false always takes the else branch, so the recursion
                        // stops after one step.
                        onConfigResult(false);
                    }
                } else {
                    if (loading && showCallback != null) {
                        showCallback.onFailed();
                        showCallback = null;
                    }

                    showPending = false;
                    loading = false;
                }
            }

            @Override
            public void onAdClicked(String adCacheKey) {
                super.onAdClicked(adCacheKey);
                Logger.log("wsLog", "onAdClicked: " + adCacheKey);
                if (getView() instanceof FullScreenAdView) {
                    getView().onAdClick(FullScreenAdPresenter.this.sceneId);
                }
            }

            @Override
            public void onAdImpression(String adCacheKey, String adPlacementId, String adUnitId, double adEcpm, int bidding) {

                super.onAdImpression(adCacheKey, adPlacementId, adUnitId, adEcpm, bidding);
                Logger.log("wsLog", "onAdImpression cacheKey：" + adCacheKey + " placementId: " + adPlacementId + " adEcpm: " + adEcpm + " bidding: " + bidding);

                // Cancelling here keeps the timeout from failing a callback whose ad is already on
                // screen.
                cancelTimeout();

                // Reports under the unit id when it is present, and under the placement id
                // otherwise.
                AdReporter.getInstance().reportImpression(
                        TextUtils.isEmpty(adUnitId) ? adPlacementId : adUnitId,
                        adEcpm, bidding);
                int isNextDay = 0;
                if (getView() instanceof FullScreenAdView) {
                    getView().onFullscreenAdShow(FullScreenAdPresenter.this.sceneId);
                }

                AdCounter.setImpressionCount(AdCounter.getImpressionCount() + 1);

                boolean isVideo = AdManager.getInstance().isVideo(adCacheKey);
                Logger.log("wslog", "isVideo-----" + isVideo);


                // Video impressions are counted and subscribed for every scene except the one
                // named here.
                if (isVideo && !TextUtils.equals(FullScreenAdPresenter.this.sceneId, "shakeredenvelope")) {
                    AdCounter.onVideoShown();
                    addSubscription(SubscriptionManager.getInstance().subscribe(adPlacementId));
                }

                if (isVideo && !AdRestrictions.isToastDisabled() && delayMillis != 0) {
                    // The toast sits 12% of the screen height from the top: a 2000 px tall screen
                    // gives 240 px. showTask hides it after delayMillis.
                    int ymax = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.12);
                    ToastUtil.setLayout(com.zentetec.xy.R.layout.ad_video_toast_red);
                    ToastUtil.setGravity(Gravity.TOP, 0, ymax);
                    ToastUtil.show("toast");
                    ThreadPool.runUITask(showTask, delayMillis);
                }

                // Only impressions of ads not yet recorded are checked. A non-positive install
                // time returns early, and a day index exactly one after install reports a code
                // chosen by the ad type.
                if (!AdManager.getInstance().isRecorded(adCacheKey)) {
                    long installDate = AdCounter.getInstallTime();
                    if (installDate <= 0) {
                        return;
                    }
                    long installDay = DateUtil.getDayIndex(installDate);

                    if (DateUtil.getDayIndex(System.currentTimeMillis()) - installDay == 1) {
                        isNextDay = 1;
                    }

                    if (isNextDay != 0) {
                        if (adLoader.getAdType() == 2L || adLoader.getAdType() == 67108864L) {
                            StatsReporter.getInstance().report(210);
                        } else {
                            StatsReporter.getInstance().report(220);
                        }
                    }

                }

            }
        });

        AdConfigData.Config adConfig = adLoader.getConfig();
        if (adConfig != null) {
            applyConfig(adConfig);
        }
    }

    /**
     * Scheduled 8000 ms after startTimeout. If a callback is still waiting, it records a
     * request_time_out failure, fails and clears the callback, and marks the timeout so that a
     * later load is not shown.
     */
    public DelayedTask timeoutTask = new DelayedTask(1) {
        @Override
        public void run() {
            if (showCallback != null) {
                adLoader.getStatistics().addFail("request_time_out").statistic(SceneStatistics.FAIL);

                showCallback.onFailed();
                showCallback = null;
                requestTimedOut = true;
            }
        }
    };

    /**
     * Removes any pending timeout. Every load outcome calls this, so a finished request is not
     * failed afterwards.
     */
    public final void cancelTimeout() {
        ThreadPool.removeUITaskCallbacks(timeoutTask);
    }

    /**
     * Hides the video toast once delayMillis has passed after the impression.
     */
    public DelayedTask showTask = new DelayedTask(1) {
        @Override
        public void run() {
            ToastUtil.cancel();
        }
    };

    /**
     * Run from the owner's destroy callback; it tears down the loader and drops the activity
     * reference.
     */
    public void release() {
        if (adLoader != null) {
            adLoader.destroy();
        }
        if (activityRef != null) {
            activityRef.clear();
        }
    }

    /**
     * Asks the ad manager whether an ad is held under the last loaded cache key, passing the
     * loader's statistics along.
     */
    public boolean hasCachedAd() {
        Log.d("UmengStatistics", "mLastAdCacheKey: " + cacheKey);
        return AdManager.getInstance().hasAd(cacheKey, adLoader.getStatistics());
    }

    /**
     * Uses the configured show interval, or 15000 when no config is loaded yet.
     */
    public long getAdExpireMillis() {
        AdConfigData.Config adConfig = adLoader.getConfig();
        if (adConfig != null) {
            return adConfig.getShowInterval();
        }
        return 15000;
    }

    public boolean isAdDataMissing() {
        return adLoader.getConfig() == null;
    }

    /**
     * Checks run in order: global disable, feature flag, activity state and network. Without a
     * config it starts a config request, remembers the activity for onConfigResult and returns
     * false. With a config it refreshes the fields, returns true at once if a load is pending, and
     * otherwise applies the rate and count limits.
     */
    public boolean canShowAd(Activity activity) {
        if (AdRestrictions.isAdDisabled()) {
            return false;
        }

        if (!FeatureFlags.adEnabled) {
            return false;
        }

        if (activity == null || activity.isFinishing()) {
            return false;
        }

        if (!NetworkUtil.isConnected()) {
            return false;
        }

        AdConfigData.Config adConfig = adLoader.getConfig();
        if (adConfig == null) {
            loading = true;
            adLoader.requestConfig();
            activityRef = new WeakReference<>(activity);
            return false;
        } else {
            applyConfig(adConfig);
            if (showPending) {
                return true;
            }

            if (!NetworkUtil.isConnected()) {
                return false;
            }

            // The configured load rate is handed to LoadRateChecker, which decides whether this
            // load goes ahead.
            if (intervalCheckEnabled && !LoadRateChecker.shouldLoad(adLoadTimes)) {
                adLoader.getStatistics().addFail("load_rate").statistic(SceneStatistics.FAIL);
                return false;
            }

            // With maxLoadAds at 5, a loader count of 5 refuses the load.
            if (adLoader.getLoadCount() >= maxLoadAds) {
                adLoader.getStatistics().addFail("load_ad_max").statistic(SceneStatistics.FAIL);
                return false;
            } else {
                return true;
            }
        }
    }

    public void reportFail(String reason) {
        adLoader.getStatistics().addFail(reason).statistic(SceneStatistics.FAIL);
    }

    public void recordLoadError(String error) {
        adLoader.onLoadError(error);
    }

    /**
     * Called whenever a config is available, so the limits always follow the latest config.
     */
    public final void applyConfig(AdConfigData.Config config) {
        maxLoadAds = config.getMaxLoadCount();
        adLoadTimes = config.getLoadRate();
        adSourceType = config.getAdSourceType();
        showIntervalMillis = config.getShowInterval();
        dailyShowLimit = config.getDailyShowLimit();
    }

    /**
     * Refuses when the scene's last recorded time is within showIntervalMillis; with an interval
     * of 30000, a record from 10 s ago refuses. With no config it requests one and returns true,
     * because the wait has started.
     */
    public boolean loadAd(Activity activity) {
        if (intervalCheckEnabled && System.currentTimeMillis() - IntervalRecorder.getLastTime(sceneId) < showIntervalMillis) {
            adLoader.getStatistics().addFail("time_interval").statistic(SceneStatistics.FAIL);
            return false;
        } else if (adLoader.getConfig() == null) {
            loading = true;
            adLoader.requestConfig();
            activityRef = new WeakReference<>(activity);
            return true;
        } else {
            if (canShowAd(activity)) {
                adLoader.setCacheKey(cacheKey);
                showPending = true;
                // The time is recorded before the load starts, so a load that later fails still
                // counts against the interval.
                IntervalRecorder.record(sceneId, System.currentTimeMillis(), showIntervalMillis);
                startTimeout();

                // The ad width passed is the screen width in dp minus 40. A false result from the
                // loader sets loading, and a config request follows so that onConfigResult can
                // retry.
                loading = !adLoader.loadAd(activity, ScreenUtil.getScreenWidthDp() - 40);
                if(loading){
                    adLoader.requestConfig();
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Cancelling first keeps at most one timeout pending, and clearing the flag lets a fresh
     * request show its ad.
     */
    public final void startTimeout() {
        cancelTimeout();
        ThreadPool.runUITask(timeoutTask, 8000);
        requestTimedOut = false;
    }


    /**
     * The limit is reached when the stored count is at least dailyShowLimit, so a limit of 0 is
     * always reached.
     */
    public final boolean isShowLimitReached() {
        return PrefsStore.getInstance().getInt("sp_s_c_" + showCountKey, 0) >= dailyShowLimit;
    }


    public final void incrementShowCount() {
        PrefsStore.getInstance().putInt("sp_s_c_" + showCountKey, PrefsStore.getInstance().getInt("sp_s_c_" + showCountKey, 0) + 1);
    }

    public final void resetShowCount() {
        PrefsStore.getInstance().putInt("sp_s_c_" + showCountKey, 0);
    }

    /**
     * Runs each check in turn and records a failure for each one that fails. Only when all pass is
     * the ad launched. The callback is failed whenever no ad is shown, except when ads are
     * disabled, where it returns before the later checks.
     */
    public boolean showAd(Activity activity, DelayedTask callback) {
        boolean adExists = true;

        if (AdRestrictions.isAdDisabled()) {
            callback.onFailed();
            return false;
        }

        adLoader.getStatistics().statistic(SceneStatistics.REQUEST);

        // Below the limit, the attempt is skipped and the counter is incremented. With a limit of
        // 3, counts 0, 1 and 2 are skipped; at 3 a successful show resets the count to 0, so at
        // most one request in four shows an ad.
        if (!isShowLimitReached()) {
            adExists = false;
            incrementShowCount();
            adLoader.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }

        if (activity == null) {
            adExists = false;
            adLoader.getStatistics().addFail("activity_null").statistic(SceneStatistics.FAIL);
        }

        if (!hasCachedAd()) {
            adExists = false;
            adLoader.getStatistics().addFail("show_no_ad").statistic(SceneStatistics.FAIL);
        }

        // Checked only while the earlier checks have passed. With showIntervalSeconds at 1, a show
        // within 1000 ms of the last one is refused.
        if (adExists && System.currentTimeMillis() - adLoader.getLastShowTime() < showIntervalSeconds * 1000L) {
            adExists = false;
            adLoader.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }

        Object cacheEntry = AdManager.getInstance().getAd(cacheKey);

        if (adExists && cacheEntry == null) {
            adExists = false;
            adLoader.getStatistics().addFail("show_ad_null").statistic(SceneStatistics.FAIL);
        }

        if (adExists) {
            // Stored before launching, so the listener's close and failure callbacks can finish
            // it.
            showCallback = callback;

            AdLauncher.AdActivityBuilder builder = new AdLauncher.AdActivityBuilder(activity, Nasa.class);
            builder.setCacheKey(cacheKey);
            builder.setAdSourceType(adSourceType);
            builder.setLayoutId(com.zentetec.xy.R.layout.commercialize_ad_full_screen);

            int screenWidth = ScreenUtil.getScreenWidthDp() - 40;
            // Ad height is the width, converted to px, times 0.5625 (9:16). A 360 dp screen gives
            // a 320 dp width, converted to px and then scaled.
            builder.setAdHeight((int) (ScreenUtil.dpToPx(screenWidth) * 0.5625));
            builder.setFullScreen(true);
            builder.setStatistics(adLoader.getStatistics());

            adExists = builder.show(cacheEntry);

            // SHOW statistics are recorded whether or not builder.show succeeded.
            adLoader.getStatistics()
                    .addSdkName(AdManager.getInstance().getSdkName(cacheEntry))
                    .addUnitId(AdManager.getInstance().getUnitId(cacheEntry))
                    .statistic(SceneStatistics.SHOW);

            if (adExists) {
                resetShowCount();
            }
        }

        if (!adExists && callback != null) {
            callback.onFailed();
        }

        Logger.log("wsLog", "show: " + adExists);
        return adExists;
    }

    /**
     * Shows a cached ad once the show counter allows it, or starts a load that shows later. Below
     * the limit it only increments the counter and fails. The callback is failed at most once from
     * here, because the showAd branch sets it to null.
     */
    public boolean showOrLoadAd(Activity activity, DelayedTask callback) {
        boolean result = true;

        if (AdRestrictions.isAdDisabled()) {
            if (callback != null) {
                callback.onFailed();
            }
            return false;
        }

        if (isShowLimitReached()) {
            if (hasCachedAd()) {
                result = showAd(activity, callback);
                // showAd has already told the callback of its failure.
                callback = null;
            } else {
                // No cached ad: start a load and keep the activity and callback so that
                // onAdLoadFinish can show the ad.
                result = loadAd(activity);
                if (result) {
                    activityRef = new WeakReference<>(activity);
                    shouldShowAfterLoad = true;
                    this.showCallback = callback;
                    if (videoAd) {
                        MessageToast.show("视频正在加载，请稍候");
                    }
                } else {
                    // A refused load drops the waiting state here, and the callback is failed
                    // below.
                    if (activityRef != null) {
                        activityRef.clear();
                    }
                    shouldShowAfterLoad = false;
                    showCallback = null;
                }
            }
        } else {
            result = false;
            incrementShowCount();
            adLoader.getStatistics().addFail("show_interval").statistic(SceneStatistics.FAIL);
        }

        if (!result && callback != null) {
            callback.onFailed();
        }

        // Video ads also get a load-failed toast whenever this method returns false.
        if (!result && videoAd) {
            MessageToast.show("视频加载失败");
        }

        return result;
    }

    /**
     * Drops any pending show before detaching, so a later load does not show an ad or call back
     * for a detached view.
     */
    @Override
    public void detachView() {
        if (activityRef != null) {
            activityRef.clear();
        }
        shouldShowAfterLoad = false;
        showCallback = null;
        super.detachView();
    }
}
