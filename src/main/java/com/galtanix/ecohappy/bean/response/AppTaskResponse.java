/*
 * Holds one int, obtainCoin, read through its getter; it is 0 until assigned.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Coins granted for the settled app tasks.
 */
public class AppTaskResponse extends BaseEntity {

    public int obtainCoin;

    public int getObtainCoin() {
        return obtainCoin;
    }
}
