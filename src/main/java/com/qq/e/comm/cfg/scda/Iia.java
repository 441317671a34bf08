/*
 * One-method view contract built on pfs; xs carries only the successful outcome of a doubling.
 */
package com.qq.e.comm.cfg.scda;

/**
 * View of IDoubleCoinPresenter: the doubled coins were credited (new total, coins obtained);
 * a failed request goes to showServerApiError().
 */
public interface Iia extends pfs {
    void xs(int currentCoin, int obtainCoin);
}
