/*
 * Drives the load-and-show cycle for one ad scene, stepping through ad types 1 to 4. loadAndShow
 * shows an ad that is already cached for the requested type. Otherwise it starts a load guarded by
 * an 8-second timeout task. The loader's listener and that timeout then either show the loaded ad,
 * or on failure or timeout raise adType and try again until type 4 is reached. Mutable flags
 * (isLoadRequested, isAutoNextStep, isWaitingLoad, isLoading, currentCacheKey) coordinate these
 * asynchronous callbacks, and finishCallback is run when the chain ends without a further ad.
 * After each impression, loadNextAd preloads the next step while isAutoShow is set.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.components.Nasa;
import com.evvemex.base.bean.event.AdShowEvent;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.util.SceneStatistics;
import com.zentetec.common.utils.thread.ThreadPool;
import com.zentetec.xy.R;
import com.ui.o.IFMI;

import java.lang.ref.WeakReference;

public class AdLoadPresenter extends BasePresenter<AdView> implements AdContract{

    /**
     * Step used for preloading by loadNextAd and tryLoadAd; loadNextAd never advances it past 4.
     */
    public int adStep = 1;
    /**
     * Current display type: types 1 and 4 render inline in the view's container, any other value
     * launches a full-screen ad activity.
     */
    public int adType = 1;
    /**
     * Posted for 8000 ms by startLoadTimeout; when it fires it records a failure and escalates
     * adType exactly as a load failure does.
     */
    public DelayedTask timeoutTask;
    /**
     * Posted after a video impression to cancel the toast once timeout milliseconds have passed.
     */
    public DelayedTask nextStepTask;


    /**
     * Run when the chain ends with no further ad to show; most paths clear it after running so it
     * does not fire again.
     */
    public DelayedTask finishCallback;

    /**
     * Held weakly so the presenter does not keep the screen alive; loadAndShow clears it when its
     * load attempts fail.
     */
    public WeakReference<Activity> activityRef;//当前界面
    public final AdLoader adLoader;
    /**
     * Set by tryLoadAd and cleared by load finish or failure; while true, loadNextAd does not
     * start another preload.
     */
    public boolean isWaitingLoad; // 广告正在请求
    /**
     * False while a timed load is open; the timeout sets it true so a load that completes late is
     * not shown by onAdLoadFinish.
     */
    public boolean isLoading;
    public String adTag;
    /**
     * When true, closing the current ad advances to the next type and shows it; every escalation
     * resets it to false, so each loadAndShow call advances automatically at most once.
     */
    public boolean isAutoNextStep;
    /**
     * Base of 1000 ms that the constructor multiplies by the strategy count, e.g. 3 strategies
     * give 3000 ms; it sets how long the video toast stays up, and a value of 0 suppresses that
     * toast.
     */
    public long timeout = 1000;
    public int strategyCount = 0;
    /**
     * Set when loadAndShow is waiting on a load; onAdLoadFinish shows the ad only while this is
     * set and clears it at that point.
     */
    public boolean isLoadRequested;
    /**
     * Key of the ad on screen, set on impression and cleared when that same key closes; failure
     * paths run finishCallback only when this is empty, so an ad on screen keeps the callback
     * pending until it closes.
     */
    public String currentCacheKey;
    public AdViewHolder adViewHolder;
    /**
     * loadNextAd preloads only when this is true; when it is false, loadNextAd ends the chain
     * instead.
     */
    public boolean isAutoShow;
    /**
     * Scene 8 stops preloading once step 4 is reached.
     */
    public final long adSceneId;


    public AdLoadPresenter(Context context,long adSceneId, String tag, String key) {
        super(AppContextHolder.getContext());
        // At type 4 or above there is nothing further to try, so the chain may only end. Otherwise
        // the type is raised, e.g. a timeout at type 2 retries with type 3 if the screen is alive
        // and a show is still wanted.
        this.timeoutTask = new DelayedTask(1) {
            @Override
            public void run() {
                adLoader.getStatistics()
                        .addFail("request_time_out")
                        .statistic(SceneStatistics.FAILED);
                // Marks the timed load window as closed so a late onAdLoadFinish does not show
                // over the escalated attempt.
                isLoading = true;

                if(getAdType()>=4){
                    if (finishCallback != null && !isAutoNextStep && TextUtils.isEmpty(currentCacheKey)) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                    return;
                }
                adType++;

                // Retries with display only if the activity is alive and a show was requested;
                // otherwise it only preloads and ends the chain.
                if(activityRef!=null&&activityRef.get()!=null&&!activityRef.get().isFinishing()&&isLoadRequested){
                    isAutoNextStep = false;
                    loadAndShow(activityRef.get(), getAdType(), isAutoNextStep, true, finishCallback);

                }else {
                    loadNextAd();
                    if (finishCallback != null && !isAutoNextStep && TextUtils.isEmpty(currentCacheKey)) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                }

            }
        };
        this.nextStepTask = new DelayedTask(1) {
            @Override
            public void run() {
                ToastUtil.cancel();
            }

        };
        strategyCount = ConfigManager.getInstance().getStrategyCount();
        // The toast duration scales with the number of configured strategies; a count of 0 makes
        // timeout 0.
        timeout = timeout * strategyCount;
        this.adSceneId = adSceneId;
        this.adTag = tag;
        this.adLoader=new AdLoader(adSceneId,tag,key);


        adLoader.setLoadListener(new AdLoadListener() {

            @Override
            public void onAdClicked(String key) {
                super.onAdClicked(key);
                IFMI.sCIF(true);
                Logger.log("wsLog","onAdClicked: "+key);
            }

            @Override
            public void onAdShown(String key) {
                super.onAdShown(key);
                if(getView() instanceof AdView){
                    getView().onAdShown();
                }
            }

            @Override
            public void onAdLoadFailure(String cacheKey) {
                super.onAdLoadFailure(cacheKey);
                Logger.log("wsLog","onAdLoadFailure: "+cacheKey);
                isWaitingLoad = false;
                // In auto-next mode the request stays alive so the escalation below shows the next
                // type; otherwise the failure only triggers a preload.
                isLoadRequested = isAutoNextStep;
                cancelTimeout();
                if (getView() instanceof AdView) {
                    getView().onAdLoadFailed(getAdType());
                }
                if(getAdType()>=4){
                    if (finishCallback != null && !isAutoNextStep && TextUtils.isEmpty(currentCacheKey)) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                    return;
                }
                adType++;

                if(activityRef!=null&&activityRef.get()!=null&&!activityRef.get().isFinishing()&&isLoadRequested){
                    isAutoNextStep = false;
                    loadAndShow(activityRef.get(), getAdType(), isAutoNextStep, true, finishCallback);

                }else {
                    loadNextAd();
                    if (finishCallback != null && !isAutoNextStep && TextUtils.isEmpty(currentCacheKey)) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                }

            }

            @Override
            public void onAdLoadFinish(String cacheKey) {
                super.onAdLoadFinish(cacheKey);
                Logger.log("wsLog", "onAdLoadFinish: " + cacheKey + " mLoad2Show: " + isLoadRequested);
                isWaitingLoad = false;
                cancelTimeout();

                // Shows only if loadAndShow is still waiting; an isLoading of true means the
                // timeout already fired and moved on to another type.
                if (isLoadRequested) {
                    isLoadRequested = false;
                    Activity activity = activityRef.get();
                    if (activity != null && !activity.isFinishing() && !isLoading) {
                        showAd(activity, getAdType(), cacheKey, finishCallback);
                    }
                }
            }


            @Override
            public void onAdDismissed(String cacheKey) {
                super.onAdDismissed(cacheKey);
                Logger.log("wsLog", "onAdClosed cacheKey：" + cacheKey + " key right: " +
                        TextUtils.equals(cacheKey, currentCacheKey) + " mIsAutoNextStep: " + isAutoNextStep);
            }

            @Override
            public void onAdClosed(String key) {
                super.onAdClosed(key);

                if (timeout != 0) {
                    ToastUtil.cancel();
                }
                Logger.log("wsLog", "onAdClosed cacheKey：" + key + " key right: " +
                        TextUtils.equals(key, currentCacheKey) + " mIsAutoNextStep: " + isAutoNextStep);
                cancelTimeout();
                // Only the close of the ad this presenter showed advances the chain; a close for
                // any other key skips straight to the event post.
                if (TextUtils.equals(key, currentCacheKey)) {
                    currentCacheKey = null;
                    Activity activity = activityRef != null ? activityRef.get() : null;
                    // Example: auto-next at adType 2 closes, adType becomes 3 and loadAndShow runs
                    // with auto-next off, so the type-3 close ends the chain.
                    if (activity != null && !activity.isFinishing() && isAutoNextStep && getAdType() < 4) {
                        isAutoNextStep = false;
                        adType ++;
                        loadAndShow(activityRef.get(), getAdType(), isAutoNextStep, true, finishCallback);
                    } else if (finishCallback != null) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                    if(getView() instanceof AdView){
                        getView().onAdClose();
                    }
                    // Drops the closed key from the loader's cache keys so it is not offered
                    // again.
                    adLoader.getCacheKeys().remove(key);
                }
                // Posts an AdShowEvent on every close, whatever the key, provided both the flag
                // and its map are set.
                if (mFlag != null && mFlagMap != null) {
                    AdShowEvent adShowEvent = new AdShowEvent();
                    adShowEvent.mMap = mFlagMap;
                    adShowEvent.mFlag = mFlag;
                    EventBus2.getDefault().post(adShowEvent);
                }
            }

            @Override
            public void onAdImpression(String cacheKey, String placementId, String adUnitId, double ecpm, int bidding) {
                super.onAdImpression(cacheKey, placementId, adUnitId, ecpm, bidding);
                Logger.log("wsLog", "onAdImpression cacheKey：" + cacheKey + " placementId: " + placementId
                        + " adEcpm: " + ecpm + " bidding: " + bidding);
                cancelTimeout();
                if (!TextUtils.isEmpty(currentCacheKey)) {
                    // Marks the previously current key as shown before it is replaced by the new
                    // key below.
                    adLoader.markShown(currentCacheKey);
                }
                // Video impressions at types 2 and 3 show a toast near the top, offset 12% of the
                // screen height, e.g. 240 px on a 2000 px screen, then cancel it after timeout ms.
                if (AdManager.getInstance().isVideo(cacheKey) && (getAdType() == 2 || getAdType() == 3)
                        && !AdRestrictions.isToastDisabled() && timeout != 0) {
                    int yOffset = (int) (Resources.getSystem().getDisplayMetrics().heightPixels * 0.12);
                    ToastUtil.setLayout(R.layout.ad_video_toast_red);
                    ToastUtil.setGravity(48, 0, yOffset);
                    ToastUtil.show("sdasd");
                    ThreadPool.runUITask(nextStepTask, timeout);
                }
                currentCacheKey = cacheKey;
                isLoadRequested = false;
                // The eCPM is recorded under the ad unit id, or under the placement id when the
                // unit id is empty.
                EcpmTracker.getInstance().record(TextUtils.isEmpty(adUnitId) ? placementId : adUnitId, ecpm, bidding);
                if (getView() instanceof AdView) {
                    getView().onAdImpression(true, true, getAdType());
                    AdRecord.setShowCount(AdRecord.getShowCount() + 1);
                }
                // Each impression triggers a preload of the next step so it is ready when this ad
                // closes.
                loadNextAd();
                boolean isVideo = AdManager.getInstance().isVideo(cacheKey);
                Logger.log("wslog", "isVideo-----" + isVideo);
                // Videos are reported to the reward API unless the tag is shakeredenvelope or the
                // count-video flag is set; in that case they are only counted locally and the flag
                // is reset.
                if (isVideo && !TextUtils.equals(adTag, "shakeredenvelope") && !mAddCountVideo) {
                    AdRecord.markVideoWatched();
                    addSubscription(RewardApi.getInstance().reportVideo(placementId));
                }
                if (isVideo && mAddCountVideo) {
                    AdRecord.addCountVideo();
                    mAddCountVideo = false;
                }
                // For ads that are not excluded, task 220 is reported when the last recorded show
                // fell on the previous day index, e.g. day 100 versus today 101; no recorded time
                // means no report.
                if (!AdManager.getInstance().isExcluded(cacheKey)) {
                    long lastShowTime = AdRecord.getLastShowTime();
                    if (lastShowTime <= 0L) {
                        return;
                    }
                    long lastDay = DateUtil.getDayIndex(lastShowTime);
                    // 上次记录在前一天
                    if (DateUtil.getDayIndex(System.currentTimeMillis()) - lastDay == 1L) {
                        TaskReporter.getInstance().report(220);
                    }
                }
            }

            @Override
            public void onStrategyLoad(boolean isSuccess) {
                Logger.log("wsLog", "onStrategyLoad success：" + isSuccess + " mIsAutoNextStep: " + isAutoNextStep);
                cancelTimeout();
                if (getView() instanceof AdView) {
                    getView().onStrategyLoaded();
                }
                // Once the strategy has loaded for a pending load-to-show, the load is retried at
                // the current step. A failed strategy or no pending show ends the chain instead.
                if (isSuccess && isLoadToShow && activityRef != null && activityRef.get() != null) {
                    AdCache.AdCacheEntry adCacheEntry = getAdLoader().getCachedEntry();
                    if (adCacheEntry != null) {
                        onAdCacheReady(adCacheEntry);
                    }
                    tryLoadAd(activityRef.get(), getAdStep());
                }else {
                    if (isLoadToShow && finishCallback != null) {
                        finishCallback.finish();
                        finishCallback = null;
                    }
                    isLoadToShow = false;
                }
            }
        });
    }

    public AdCache.AdCacheEntry getCachedAd() {
        return adLoader.getCachedEntry();
    }

    /**
     * Advances adStep by one and preloads it, e.g. 2 becomes 3. It does nothing while a load is in
     * flight or once step 4 is reached.
     */
    public final void loadNextAd() {
        if (!isAutoShow) {
            if (finishCallback != null) {
                finishCallback.finish();
                finishCallback = null;
            }

            return;
        }

        if (isWaitingLoad) {
            return;
        }

        if (adStep >= 4) {
            return;
        }
        adStep++;

        // Scene 8 still moves adStep to 4 but loads nothing, so later calls stop at the step check
        // above.
        if (adStep == 4 && adSceneId == 8) {
            return;
        }
        Logger.log("wsLog", "loadNextAd: mAdStep " + adStep);
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            Logger.log("wsLog", "loadNextAd1: mAdStep " + adStep);
            tryLoadAd(activityRef.get(), adStep);
        }
        }
    public final void cancelTimeout() {
        ThreadPool.removeUITaskCallbacks(timeoutTask);
    }

    /**
     * Types 1 and 4 are inline and get the screen width minus 100 px, e.g. 980 on a 1080 px
     * screen; all other types get the full width.
     */
    public int getAdSizeFor(int adType) {
        if ( 1 == adType
                || 4 == adType) {
            return ScreenUtil.getScreenWidth() - 100;
        }
        return ScreenUtil.getScreenWidth();
    }

    /**
     * Returns false on a finishing activity, no network or ads disabled. The first activity stored
     * is kept. With no cached strategy entry, it fetches the strategy and returns true, and
     * onStrategyLoad calls this method again.
     */
    public boolean tryLoadAd(Activity activity, int step) {
        if (activity == null || activity.isFinishing()) return false;
        if (!NetworkUtil.isConnected()) {
            return false;
        }
        if (AdRestrictions.isAdDisabled()) {
            return false;
        }
        if (!FeatureFlags.adEnabled) {
            return false;
        }
        if (activityRef == null) {
            activityRef = new WeakReference<>(activity);
        }
        isWaitingLoad = true;
        adStep = step;
        AdCache.AdCacheEntry adCacheEntry = adLoader.getCachedEntry();
        if (adCacheEntry == null) {
            isLoadToShow = true;
            adLoader.loadStrategy();
            return true;
        } else {
            onAdCacheReady(adCacheEntry);
            return adLoader.loadAd(activity, getAdSizeFor(step), step);
        }
    }

    /**
     * Example: type 1 on a 1080 px screen gives 980 - 16 = 964.
     */
    public int getAdShowHeight(int adType) {
        int height = getAdSizeFor(adType);
        height = height - 16;
        return height;
    }

    /**
     * Records SHOW_START, a failure if no ad object exists for the key, and SHOWN at the end; the
     * return value comes from the full-screen builder or from whether the ad object was found.
     */
    public boolean showAd(Activity activity, int adType, String cacheKey, DelayedTask finishCallback) {
        if (AdRestrictions.isAdDisabled()) {
            return false;
        }
        adLoader.getStatistics().statistic(SceneStatistics.SHOW_START);

        if (TextUtils.isEmpty(cacheKey)) return false;
        Object adObject = AdManager.getInstance().getAd(cacheKey);
        boolean isShowAdSuccess = adObject != null;
        if (!isShowAdSuccess) {
            adLoader.getStatistics().addFail("show_ad_null").statistic(SceneStatistics.FAILED);
        }
        if (1 != adType
                && 4 != adType) {
            AdIntents.AdActivityBuilder adActivityBuilder = new AdIntents.AdActivityBuilder(activity, Nasa.class);
            adActivityBuilder.setCacheKey(cacheKey);
            adActivityBuilder.setLayout(R.layout.commercialize_ad_full_screen);
            // A 16:9 height from the screen width minus 40 px in dp, e.g. 360 becomes 202 after
            // truncation.
            adActivityBuilder.setHeight((int) (ScreenUtil.px2dp(ScreenUtil.getScreenWidth() - 40) * 0.5625));
            adActivityBuilder.setFullScreen(true);
            adActivityBuilder.setStatistics(adLoader.getStatistics());
            isShowAdSuccess = adActivityBuilder.show(adObject);
        } else {
            // Inline display needs an attached view that provides a container.
            if (getView() == null || getView().getAdContainerView() == null ) {
                return false;
            }
            Intent adIntent = AdIntents.create(cacheKey, adObject);
            adIntent.putExtra(AdIntents.EXTRA_SCENE, adLoader.getScene());
            adIntent.putExtra(AdIntents.EXTRA_MODE, 2);
            adIntent.putExtra(AdIntents.EXTRA_FLAG, true);
            int height = getAdShowHeight(adType);
            if(height>0){
                adIntent.putExtra(AdIntents.EXTRA_HEIGHT, (int) (ScreenUtil.px2dp(height) * 0.5625));
            }
            adIntent.putExtra(AdIntents.EXTRA_STYLE, getView().getAdStyle());
            adViewHolder = AdViewHolder.create(getView().getAdContext(), null);
            adViewHolder.bind(adIntent);

            ViewGroup adContainer = getView().getAdContainerView();
            if (adContainer != null) {
                ViewGroup adBtn=null;
                if((adBtn = getView().getAdButtonLayout())!=null){
                    adBtn.setVisibility(View.VISIBLE);
                }
                // Clears any earlier ad before adding the new one so the container holds a single
                // ad.
                adContainer.removeAllViews();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(adViewHolder.createView(true, true));
                adContainer.setBackgroundResource(android.R.color.white);
            }
            adLoader.bindView(adViewHolder.getAdLayout(), adViewHolder.getAdCallback());
        }

        adLoader.getStatistics().addSdkName(AdManager.getInstance().getSdkName(adObject)).
                addUnitId(AdManager.getInstance().getUnitId(adObject)).
                statistic(SceneStatistics.SHOWN);

        return isShowAdSuccess;
    }


    /**
     * Stores the caller's mode, activity and callback, then shows a cached ad for the type or
     * starts a timed load. If the load cannot start and auto-next is on at type 2, it makes one
     * retry at type 3 with a fresh timeout. Any other failure drops the activity and the request,
     * and a false result runs finishCallback.
     */
    public boolean loadAndShow(Activity activity, int adType, boolean autoNextStep,
                               boolean autoShow, DelayedTask finishCallback) {
        Logger.log("wsLog", "loadAndShow " + adType);
        if (AdRestrictions.isAdDisabled()) {
            return false;
        }
        isAutoNextStep=autoNextStep;
        this.adType = adType;
        activityRef=new WeakReference<>(activity);
        this.finishCallback = finishCallback;
        boolean result;
        this.isAutoShow = autoShow;
        // The key for this type may be absent; hasAd decides whether a show is possible.
        final String cacheKey = (String) adLoader.getStepCacheKeys().get(adType);
        if (AdManager.getInstance().hasAd(cacheKey, adLoader.getStatistics())) {
            Logger.log("wsLog", "loadAndShow showAd" + adType);
            result = showAd(activity, adType, cacheKey, finishCallback);
        } else {
            Logger.log("wsLog", "loadAndShow loadAd" + adType);
            isLoadRequested = true;
            startLoadTimeout();
            result = tryLoadAd(activity, adType);
            if(!result){
                if(autoNextStep){
                    if(this.adType ==2){
                        this.adType++;
                        startLoadTimeout();
                        result = tryLoadAd(activity, this.adType);
                        if(!result){//第二次加载广告
                            activityRef.clear();
                            isLoadRequested = false;
                        }
                    }else {
                        activityRef.clear();
                        isLoadRequested=false;
                    }
                }else {
                    activityRef.clear();//置空
                    isLoadRequested=false;//请求失败
                }
            }
        }
        Logger.log("wsLog", "loadAndShow loadAd" + this.adType + "===result:" + result);
        if (!result && this.finishCallback != null) {
            cancelTimeout();
            this.finishCallback.finish();
        }
        return result;
    }

    /**
     * Replaces any pending timeout so only one 8-second timer runs, and reopens the load window.
     */
    public final void startLoadTimeout() {
        this.cancelTimeout();
        ThreadPool.runUITask(this.timeoutTask, 8000L);
        this.isLoading = false;
    }

    /**
     * Marks every key in the manager's cache as invalid before the loader forgets them.
     */
    public void clearAdCache() {
        if (adLoader != null) {
            for (String cacheKey : adLoader.getCacheKeys()) {
                AdManager.getInstance().setCacheValid(cacheKey, false);
            }

            adLoader.clear();
            adViewHolder = null;
        }
        Logger.log("wsLog", "clearAdCache");
    }

    private int getAdType() {
        return adType;
    }

    private int getAdStep() {
        return adStep;
    }

    /**
     * Sets the loader's own timeout, separate from the timeout field and from the 8-second timer.
     */
    public void setAdLoaderTimeout(long timeout) {
        adLoader.setTimeout(timeout);
    }

    /**
     * Set when tryLoadAd must fetch the strategy first; onStrategyLoad checks it and resets it.
     */
    public boolean isLoadToShow;

    private AdLoader getAdLoader() {
        return adLoader;
    }

    public final void onAdCacheReady(AdCache.AdCacheEntry adCacheEntry) {
    }

}
