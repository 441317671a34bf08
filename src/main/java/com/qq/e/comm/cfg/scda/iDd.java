package com.qq.e.comm.cfg.scda;

/**
 * The view of RandomTaskPresenter (RandomTaskActivity).
 */
public interface iDd extends pfs {
}
