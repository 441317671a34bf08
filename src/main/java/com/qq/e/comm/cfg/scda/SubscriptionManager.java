/*
 * A shared singleton whose subscribe call hands the placement id straight to
 * RewardApi.reportVideo. It returns that call's Disposable, and this class keeps no reference to
 * it.
 */
package com.qq.e.comm.cfg.scda;

import io.reactivex.disposables.Disposable;

/**
 * Other name of {@link RewardApi}: subscribe = reportVideo.
 */
public class SubscriptionManager {
    private static final SubscriptionManager INSTANCE = new SubscriptionManager();

    public static SubscriptionManager getInstance() {
        return INSTANCE;
    }

    public Disposable subscribe(String placementId) {
        return RewardApi.getInstance().reportVideo(placementId);
    }
}
