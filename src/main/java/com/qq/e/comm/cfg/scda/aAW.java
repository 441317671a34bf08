/*
 * Presenter contract with a single call that starts loading withdrawal records.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What IGetMoneyRecordPresenter offers its page: xs() loads the withdrawal records.
 */
public interface aAW {

    void xs();
}
