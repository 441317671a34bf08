/*
 * Thin subclass of RewardAdController that exposes its setup and load calls as xs overloads and
 * adapts the controller's Listener to the shorter iL interface. A screen sets tags, listener and
 * restrictions, then calls the four-int xs to load the ad.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;

/**
 * The name screens use for {@link RewardAdController}: xs(tag, tag) = setPositionTags,
 * xs(listener) = setListener, xs(boolean) = setRestrictions, xs(type, amount, ...) = loadAd.
 */
public class aNEN extends RewardAdController {

    /** Listener of the reward: xs(amount, result, test ad) the reward, xs(code) no video. */
    public interface iL {
        void xs(int amount, int result, boolean testAd);

        void xs(int errorCode);
    }

    public aNEN(Activity activity, int rewardCategory, long adSpace, Class<?> dialogModel,
                Object dialogParams, String placementId, Object extra) {
        super(activity, rewardCategory, adSpace, dialogModel, dialogParams, placementId, extra);
    }

    public void xs(String rewardTag, String pageTag) {
        setPositionTags(rewardTag, pageTag);
    }

    public void xs(final iL listener) {
        // A null iL clears the controller's listener; otherwise each callback is forwarded, with
        // the controller's positionType passed as iL's second argument.
        setListener(listener == null ? null : new Listener() {
            @Override
            public void onRewardEarned(int positionType, int amount, boolean isTestAd) {
                listener.xs(amount, positionType, isTestAd);
            }

            @Override
            public void onAdError(int errorCode) {
                listener.xs(errorCode);
            }
        });
    }

    public void xs(boolean restricted) {
        setRestrictions(restricted);
    }

    public void xs(int positionType, int amount, int doubleAmount, int extra) {
        loadAd(positionType, amount, doubleAmount, extra);
    }
}
