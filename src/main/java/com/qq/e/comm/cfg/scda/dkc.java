package com.qq.e.comm.cfg.scda;

/** Contract marker of NewWithdrawalPresenter; its callers call the presenter's public methods. */
public interface dkc {
}
