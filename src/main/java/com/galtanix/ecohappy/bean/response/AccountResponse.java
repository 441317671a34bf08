/*
 * Two int balances with getters and no setters; a value that was never assigned reads 0.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Balances of the account: oat its gold coins, sat its cash balance; the screens store both as the
 * user's coins and cash.
 */
public class AccountResponse extends BaseEntity {

    public int oat;
    public int sat;

    public int getOat() {
        return oat;
    }

    public int getSat() {
        return sat;
    }
}
