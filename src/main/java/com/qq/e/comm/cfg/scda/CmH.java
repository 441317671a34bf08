/*
 * Callbacks the scratch-card list presenter drives: the loaded card list, the left and total
 * counts, and the countdown as ready text.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.CardListBean;

import java.util.List;

/** View of ScrapCardListPresenter: the unused cards, cards left of the total, the refresh countdown. */
public interface CmH extends pfs {

    void onCardListLoaded(List<CardListBean> data);

    void updateCardCount(int left, int total);

    void updateCountdownText(String text);
}
