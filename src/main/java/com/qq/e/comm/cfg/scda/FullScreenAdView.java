/*
 * Each callback carries the scene id, so a screen that serves several ad scenes can tell them
 * apart; it also inherits pfs.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What a screen hears from its FullScreenAdPresenter: the scene's ad has loaded, was clicked, or is
 * on screen. Screens implement it under the name lgB.
 */
public interface FullScreenAdView extends pfs {

    void onAdLoad(String sceneId);

    void onAdClick(String sceneId);

    void onFullscreenAdShow(String sceneId);
}
