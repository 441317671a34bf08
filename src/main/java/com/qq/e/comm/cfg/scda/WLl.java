/*
 * Declares a getter and setter pair for an integer gold-coin count.
 */
package com.qq.e.comm.cfg.scda;

/**
 * WalkPresenter's contract: the user's gold coins.
 */
public interface WLl {

    int getGoldCoinNumber();

    void setGoldCoinNumber(int number);
}
