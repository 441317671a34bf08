/*
 * Two callbacks on top of pfs: the presenter calls xs with an account response and No with a step
 * count.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.AccountResponse;

/**
 * View of WalkPresenter (the walk tab): the account answer and today's steps.
 */
public interface QiO extends pfs {

    void xs(AccountResponse account);

    void No(int steps);
}
