/*
 * Methods a scratch-card list screen calls on its presenter; both xs overloads share one name.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Contract of ScrapCardListPresenter: iL() query the cards, xs(int) mark one used, RA() taps
 * between ads, pR() coin balance, xs() stop the refresh countdown.
 */
public interface rzt {

    void iL();

    void xs(int id);

    int RA();

    int pR();

    void xs();
}
