/*
 * Holds two read-only ints. Here the coin total is named currentCoinNum rather than currentCoin as
 * in the other coin responses.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * New-user red bag: coins granted and the coin total after it.
 */
public class NewUserRedBagResponse extends BaseEntity {

    public int obtainCoin;
    public int currentCoinNum;

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoinNum() {
        return currentCoinNum;
    }
}
