/*
 * Callbacks the mine-tab presenter pushes its results through; apart from the toast and error
 * defaults inherited from pfs, every method must be implemented, since none has a body.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.GetMoneyListBean;

/**
 * View of IMinePresenter (the mine tab, MinePageFragment through {@link MineView}): the
 * limited-time packet entry, its countdown and coins, the coins a reward video gave, and the
 * withdrawal amounts.
 */
public interface qum extends pfs {

    void setLimitPacketVisible(boolean visible);

    void startLimitCountdown(Long limitTime);

    void setPendingCoins(int pendingCoins);

    void setCurrentCoins(int coins);

    void onVideoCoinReward(int coins);

    void updateGoldDisplay(boolean animate);

    void onWithdrawListLoaded(GetMoneyListBean response);
}
