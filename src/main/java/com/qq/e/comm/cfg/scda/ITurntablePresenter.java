/*
 * A getter and setter for the coin count, plus one report call that takes no arguments.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of TurntablePresenter: the coin balance and the turntable behaviour report. */
public interface ITurntablePresenter {

    int getGoldCoinNumber();

    void setGoldCoinNumber(int coinNumber);

    void reportTurntableBehavior();
}
