/*
 * Defines the callbacks a presenter makes on its diary page. It extends pfs, so the page also
 * takes the callbacks every view shares; only these three list calls are its own.
 */
package com.qq.e.comm.cfg.scda;

import java.util.List;

/**
 * The view of SportsDiaryPresenter (SportsDiaryFragment): a page of diary days (xs), the end of
 * the data (kE) and a reload of the list (updateView).
 */
public interface StT extends pfs {

    void xs(List<RQX> data);

    void kE();

    void updateView();
}
