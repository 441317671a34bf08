/*
 * Declares a getter and setter for an integer gold-coin count.
 */
package com.qq.e.comm.cfg.scda;

/** Presenter contract of the mine tab (IMinePresenter): the user's stored coin count. */
public interface XKX {

    int getGoldCoinNumber();

    void setGoldCoinNumber(int goldCoinNumber);
}
