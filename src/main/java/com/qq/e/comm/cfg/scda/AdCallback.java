/*
 * The mine page's ad host callbacks: load and show reports, plus a refresh that does nothing.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Another name of {@link AdContainerHost}, on the mine page.
 */
public interface AdCallback extends AdContainerHost {

    /**
     * Reports which SDK served the ad, its position, how it was loaded, and whether the load was
     * silent.
     */
    void onAdLoaded(int sdkType, int position, int loadWay, boolean isSilentLoad);

    void onAdShow();

    /** Nothing asks the mine page to refresh; it reloads its bottom ad itself. */
    @Override
    default void refresh() {
    }
}
