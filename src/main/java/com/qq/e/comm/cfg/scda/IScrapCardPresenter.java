/*
 * Two calls: scrapCard takes a card id, and getCoinBalance returns the balance synchronously.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of ScrapCardPresenter: scratch one card, read the coin balance. */
public interface IScrapCardPresenter {

    void scrapCard(int id);

    int getCoinBalance();
}
