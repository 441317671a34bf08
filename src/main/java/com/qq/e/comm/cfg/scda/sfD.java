/*
 * Bridges AdView's callbacks to short-named methods: each default forwards one AdView method to
 * its counterpart, so a screen implements only the short names. The no-argument xs answers
 * onStrategyLoaded, and the three-argument xs answers onAdImpression with its arguments unchanged.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The name red-bag screens implement for {@link AdView}, with its short method names.
 */
public interface sfD extends AdView {

    void uA();

    void pZ(int adType);

    void xs(boolean shown, boolean finished, int adType);

    void xs();

    int[] pR();

    int RA();

    android.view.ViewGroup No();

    @Override
    default void onAdShown() {
        uA();
    }

    @Override
    default void onAdLoadFailed(int adType) {
        pZ(adType);
    }

    @Override
    default void onAdImpression(boolean shown, boolean finished, int adType) {
        xs(shown, finished, adType);
    }

    @Override
    default void onStrategyLoaded() {
        xs();
    }

    @Override
    default int[] getAdStyle() {
        return pR();
    }

    @Override
    default int getAdContext() {
        return RA();
    }

    @Override
    default android.view.ViewGroup getAdButtonLayout() {
        return No();
    }
}
