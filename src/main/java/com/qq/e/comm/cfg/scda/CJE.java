/*
 * Joins three view contracts into the one the scratch-card page implements; the default xs turns a
 * credited double-coin result into a stored coin total followed by a redraw of the coin view.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.mvp.presenter.IDoubleCoinPresenter;

/**
 * View of the scratch-card page (ScrapCardFragment): the scratch result (ScrapCardView), the
 * doubled coins of IDoubleCoinPresenter (Iia) and the task reward of AppTaskPresenter (Hxn).
 */
public interface CJE extends ScrapCardView, Iia, Hxn {

    void showLoading();

    void onAdClose();

    void updateCoinView();

    /** {@link IDoubleCoinPresenter} credited the doubled coins: store the new total and show it. */
    @Override
    default void xs(int currentCoin, int obtainCoin) {
        UserInfoManager.getInstance().setCoinNumber(currentCoin);
        updateCoinView();
    }
}
