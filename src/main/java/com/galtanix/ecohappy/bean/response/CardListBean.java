/*
 * Carries one scratch card from the cardList of QueryScrapingCardCfgResponse: its two title texts,
 * reward type and amount, winningCardCount and scratchCardCount, and two flags. Every field is
 * public, and alreadyUsed is the only one with a setter.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One scratch card. winning tells whether this card wins; winningCardCount is how many of its
 * cells show the winning icon. refreshTime lists the hours the cards renew, comma separated ("10,14,22").
 */
public class CardListBean extends BaseEntity {

    public int id;
    public String title;
    public String subPageTitle;
    public int rewardType;
    public int rewardNum;
    public int winningCardCount;
    public int scratchCardCount;
    public boolean winning;
    public boolean alreadyUsed;
    /**
     * Kept as the raw comma-separated text. Nothing in this class splits it or checks the hours.
     */
    public String refreshTime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubPageTitle() {
        return subPageTitle;
    }

    public int getRewardType() {
        return rewardType;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public int getWinningCardCount() {
        return winningCardCount;
    }

    public int getScratchCardCount() {
        return scratchCardCount;
    }

    public boolean isWinning() {
        return winning;
    }

    public boolean isAlreadyUsed() {
        return alreadyUsed;
    }

    /**
     * This is the only setter, so code that goes through the accessors can change no other field
     * of a card.
     */
    public void setAlreadyUsed(boolean alreadyUsed) {
        this.alreadyUsed = alreadyUsed;
    }

    public String getRefreshTime() {
        return refreshTime;
    }
}
