/*
 * A callback base for ad loaders, keyed by cache key. All methods default to no-ops, so a subclass
 * overrides only the events it needs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What an ad loader (AdLoader, AdRestrictions) reports about its ads, each by the ad's cache key:
 * the strategy or config was read, an ad loaded or failed, was shown (with its impression:
 * placement, unit, eCPM and bidding type), clicked, dismissed and closed. Every method does
 * nothing here; presenters override those they need.
 */
public abstract class AdLoadListener {

    /**
     * success is true when a strategy, served or default, is available.
     */
    public void onStrategyLoad(boolean success) {
    }

    public void onConfigResult(boolean success) {
    }

    public void onAdLoadFinish(String cacheKey) {
    }

    public void onAdLoadFailure(String cacheKey) {
    }

    public void onAdShown(String cacheKey) {
    }

    /**
     * bidding is passed through as the loader's integer bidding type.
     */
    public void onAdImpression(String cacheKey, String placementId, String unitId, double ecpm, int bidding) {
    }

    public void onAdClicked(String cacheKey) {
    }

    public void onAdDismissed(String cacheKey) {
    }

    public void onAdClosed(String cacheKey) {
    }
}
