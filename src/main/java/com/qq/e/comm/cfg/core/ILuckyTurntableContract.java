/*
 * The steps the turntable presenter offers, each driven by a user code or a prize type.
 */
package com.qq.e.comm.cfg.core;

/** Contract of LuckyTurntablePresenter: report, exchange, then spin to the prize and show it. */
public interface ILuckyTurntableContract {

    void reportUserBehavior(String userCode);

    void exchangeCoins(String userCode);

    /**
     * Maps a prize type to the cell the view should show.
     */
    void updatePrizeIndex(int prizeType);

    void spinTo(int prizeType);

    void showCurrentPrize();
}
