package com.qq.e.comm.cfg.scda;

/**
 * View of the coin detail page (MyCoinDetailFragment) for IMyCoinPresenter: xs(total, today,
 * coins) shows the coin figures, pZ() the failed load.
 */
public interface clr extends pfs {

    void xs(int total, int progress, int cash);

    void pZ();
}
