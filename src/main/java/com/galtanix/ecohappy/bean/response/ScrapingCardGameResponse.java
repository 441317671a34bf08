/*
 * Reports a scratched card's outcome. displayVideo sits on this object while coinLayoutParam
 * carries its own displayIncentiveVideo, so the two flags can differ, and coinLayoutParam may be
 * null.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Result of a scratched card: coins won, the coin total and how to show them.
 */
public class ScrapingCardGameResponse extends BaseEntity {

    public int obtainCoin;
    public int currentCoin;
    public boolean displayVideo;
    public CoinLayoutParams coinLayoutParam;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public boolean isDisplayVideo() {
        return displayVideo;
    }

    public CoinLayoutParams getCoinLayoutParam() {
        return coinLayoutParam;
    }
}
