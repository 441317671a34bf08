/*
 * Carries the user's cards, each a CardListBean, together with currentCoin and
 * scratchNumThreshold. getCardList returns the list itself, which may be null or empty.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * Scratch cards of the user, the coin total and the scratch threshold.
 */
public class QueryScrapingCardCfgResponse extends BaseEntity {

    public int scratchNumThreshold;
    public int currentCoin;
    public List<CardListBean> cardList;

    public int getScratchNumThreshold() {
        return scratchNumThreshold;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }
}
