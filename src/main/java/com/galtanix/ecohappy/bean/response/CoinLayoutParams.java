/*
 * Holds the display parameters of a coin result, which arrive nested as coinLayoutParam in
 * IdiomToCoinResponse and ScrapingCardGameResponse. Every field has a getter and a setter, so a
 * screen may adjust the values before it shows the result.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * How a coin result is shown: the multiple offered through a video, whether that video is offered,
 * and the extra coins of an activity page.
 */
public class CoinLayoutParams extends BaseEntity {

    /**
     * A plain int with no bounds checked here, so a value of 0 or 1 gets no special handling in
     * this class.
     */
    public int multiple;
    public boolean displayIncentiveVideo;
    public int activeCoin;
    public int activeCoinPage;

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public boolean isDisplayIncentiveVideo() {
        return displayIncentiveVideo;
    }

    public void setDisplayIncentiveVideo(boolean displayIncentiveVideo) {
        this.displayIncentiveVideo = displayIncentiveVideo;
    }

    public int getActiveCoin() {
        return activeCoin;
    }

    public void setActiveCoin(int activeCoin) {
        this.activeCoin = activeCoin;
    }

    public int getActiveCoinPage() {
        return activeCoinPage;
    }

    public void setActiveCoinPage(int activeCoinPage) {
        this.activeCoinPage = activeCoinPage;
    }
}
