/*
 * Contract between an ad presenter and the screen it serves. The presenter reports show, failure,
 * close, impression and strategy events through the on-methods, and reads the container, style,
 * layout and button area when it draws container ads.
 */
package com.qq.e.comm.cfg.scda;

import android.view.ViewGroup;

/**
 * The screen an AdLoadPresenter shows its ads for. Full-screen types (2, 3) need nothing of it
 * but the callbacks; the container types (1, 4) are drawn into getAdContainerView(), from the ad
 * layout getAdContext(), padded by getAdStyle(), with getAdButtonLayout() made visible when there
 * is one. Screens implement it under the name sfD (or BbX).
 */
public interface AdView extends pfs {

    void onAdShown();

    void onAdLoadFailed(int adType);

    void onAdClose();

    void onAdImpression(boolean shown, boolean finished, int adType);

    void onStrategyLoaded();

    ViewGroup getAdContainerView();

    /** Paddings and corner of the ad view: {top, left, bottom, right, radius}. */
    int[] getAdStyle();

    /** Layout the container ad is drawn from. */
    int getAdContext();

    ViewGroup getAdButtonLayout();
}
