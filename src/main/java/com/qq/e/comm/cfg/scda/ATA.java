/*
 * An immutable event that carries three values fixed at construction; subscribers read the public
 * final fields directly.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Bus event: the ad page of a video flow became visible, with its item position, ad unit position
 * and ad cache key.
 */
public class ATA {

    public final int itemPosition;
    public final int adUnitPosition;
    public final String adCacheKey;

    /**
     * Values are stored as given; no range or null check is made.
     */
    public ATA(int itemPosition, int adUnitPosition, String adCacheKey) {
        this.itemPosition = itemPosition;
        this.adUnitPosition = adUnitPosition;
        this.adCacheKey = adCacheKey;
    }
}
