/*
 * Carries the coin summary together with its history rows. The rows reuse
 * GetCoinDataResponse.DateBean rather than a row type of their own, and the class is read only
 * through getters.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * Coin summary: coins earned in all, coins held now, coins earned today, and the record rows.
 */
public class CoinRecordResponse extends BaseEntity {

    public int accumulatedGoldcoinNumber;
    public int currentGoldcoinNumber;
    public int todayGoldcoinNumber;
    /**
     * May be null or empty. getRecord returns this list itself, not a copy.
     */
    public List<GetCoinDataResponse.DateBean> record;

    public int getAccumulatedGoldcoinNumber() {
        return accumulatedGoldcoinNumber;
    }

    public int getCurrentGoldcoinNumber() {
        return currentGoldcoinNumber;
    }

    public int getTodayGoldcoinNumber() {
        return todayGoldcoinNumber;
    }

    public List<GetCoinDataResponse.DateBean> getRecord() {
        return record;
    }
}
