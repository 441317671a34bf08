/*
 * Holds two read-only ints. currentCoin already includes obtainCoin, so a screen can show it
 * directly without adding the two.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Result of a multiplied reward: coins granted and the coin total after it.
 */
public class DoubleCoinResponse extends BaseEntity {

    public int currentCoin;
    public int obtainCoin;

    public int getCurrentCoin() {
        return currentCoin;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }
}
