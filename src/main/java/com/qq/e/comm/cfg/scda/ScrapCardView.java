/*
 * One callback on top of pfs, passing the coin amount, doubling options, retry availability and
 * two active-coin values.
 */
package com.qq.e.comm.cfg.scda;

/** View of ScrapCardPresenter: the scratched card's coins and how they may be doubled. */
public interface ScrapCardView extends pfs {

    void xs(int coinReward, boolean canDouble, int doubleNum, boolean haveRetryTime, int activeCoin, int activeCoinPage);
}
