/*
 * A plain holder for ad-slot data shared by list items. The fields are public and also have bean
 * accessors, and getItemType is left to subclasses. A new item is content: isAd is false, the
 * position is 0 and there is no cache key.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Base of the items of the multi-type lists that may hold ads between content rows: an ad row
 * has its ad unit position and the key under which its loaded ad is cached.
 */
public abstract class VYk implements adK {
    public boolean isAd;
    public int adUnitPosition;
    public String adCacheKey;

    public boolean isAd() {
        return isAd;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public int getAdUnitPosition() {
        return adUnitPosition;
    }

    public void setAdUnitPosition(int adUnitPosition) {
        this.adUnitPosition = adUnitPosition;
    }

    public String getAdCacheKey() {
        return adCacheKey;
    }

    public void setAdCacheKey(String adCacheKey) {
        this.adCacheKey = adCacheKey;
    }
}
