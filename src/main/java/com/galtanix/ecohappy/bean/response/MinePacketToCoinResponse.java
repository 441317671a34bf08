/*
 * Has the same four fields and getters as MinePacketDetailResponse but is a separate type. One
 * cannot be passed where the other is expected, and no conversion between them exists here.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Floating cash packet of the mine page: whether it shows, milliseconds until it can be opened,
 * the coins it holds (or gave) and the coin total.
 */
public class MinePacketToCoinResponse extends BaseEntity {

    public boolean show;
    public long remainingTime;
    public int obtainCoin;
    public int currentCoin;

    public boolean isShow() {
        return show;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public int getObtainCoin() {
        return obtainCoin;
    }

    public int getCurrentCoin() {
        return currentCoin;
    }
}
