/*
 * One-method contract whose arguments come in order: the multiplier, the reason text, then the
 * bonus coins.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of IDoubleCoinPresenter: multiply a reward on the server (multiple, reason, bonus). */
public interface GBB {

    void doubleCoin(int multiple, String reason, int bonusCoin);
}
