/*
 * Shows one banner ad inside the host's container. showAd checks the activity and the global ad
 * switches, keeps the activity weakly along with the size, and asks the AdLoader to load. The
 * loader's finish callback then runs draw, which builds the ad view from the cached ad and puts it
 * into the container. A close reported by the loader goes to the host's onAdClose.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.evvemex.base.framework.BasePresenter;
import com.zentetec.xy.R;

import java.lang.ref.WeakReference;

/**
 * The banner ad at the bottom of a page or dialog (wyZ is its short name). showAd(activity, width,
 * height) loads a container ad of the ad space and draws it into the host's getAdContainerView(),
 * padded by the host's getSizes(); refreshAd() loads a fresh one for the same host once it was
 * shown; clearAd() takes it away when the host goes.
 */
public class BottomAdController extends BasePresenter<AdContainerHost> {

    /** AdManager's type of a container ad. */
    static final int TYPE_CONTAINER = 1;

    private final AdLoader loader;
    private WeakReference<Activity> activityRef;
    private int width;
    private int height;

    public BottomAdController(Activity activity, int orientation, long adId, String placementId,
                              String bizType, String sceneId, String position, String page) {
        super(activity);
        loader = new AdLoader(adId, placementId, placementId);
        // This listener is the only path from a finished load to the screen: draw runs with the
        // cache key the loader reports, and a close reaches the host only while the view is still
        // an AdContainerHost.
        loader.setLoadListener(new AdLoadListener() {
            @Override
            public void onAdLoadFinish(String cacheKey) {
                draw(cacheKey);
            }

            @Override
            public void onAdClosed(String cacheKey) {
                AdContainerHost host = host();
                if (host != null) {
                    host.onAdClose();
                }
            }
        });
    }

    private AdContainerHost host() {
        Object view = getView();
        return view instanceof AdContainerHost ? (AdContainerHost) view : null;
    }

    public void showAd(Activity activity, int width, int height) {
        // Any failed check returns before the activity or size is stored, so refreshAd keeps using
        // the values of the last call that passed.
        if (activity == null || activity.isFinishing() || AdRestrictions.isAdDisabled()
                || !FeatureFlags.adEnabled || !NetworkUtil.isConnected()) {
            return;
        }
        activityRef = new WeakReference<>(activity);
        this.width = width;
        this.height = height;
        loader.loadAd(activity, width, TYPE_CONTAINER);
    }

    public void refreshAd() {
        Activity activity = activityRef == null ? null : activityRef.get();
        // Does nothing before a showAd call has passed its checks, after the activity was
        // collected, or when the stored width is 0 or less; otherwise every check of showAd runs
        // again.
        if (activity != null && width > 0) {
            showAd(activity, width, height);
        }
    }

    public void clearAd() {
        loader.clear();
        AdContainerHost host = host();
        ViewGroup container = host == null ? null : host.getAdContainerView();
        if (container != null) {
            container.removeAllViews();
        }
    }

    private void draw(String cacheKey) {
        AdContainerHost host = host();
        ViewGroup container = host == null ? null : host.getAdContainerView();
        // If the host is gone or has no container when the load finishes, the loaded ad stays
        // undrawn.
        if (container == null) {
            return;
        }
        Intent intent = AdIntents.create(cacheKey, AdManager.getInstance().getAd(cacheKey));
        intent.putExtra(AdIntents.EXTRA_HEIGHT, ScreenUtil.px2dp(height));
        intent.putExtra(AdIntents.EXTRA_STYLE, host.getSizes());
        AdViewHolder holder = AdViewHolder.create(R.layout.layout_ad_container, container);
        holder.bind(intent);
        // Any earlier ad view is dropped first, so the container holds only this one.
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        container.addView(holder.createView(true, true));
        // The ad is marked shown and bound to its layout only after its view is in the container.
        loader.markShown(cacheKey);
        loader.bindView(holder.getAdLayout(), holder.getAdCallback());
    }
}
