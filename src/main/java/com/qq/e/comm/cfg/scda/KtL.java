package com.qq.e.comm.cfg.scda;

/** Contract of the account withdrawal presenter (AccountWithdrawalPresenter); its members are its own. */
public interface KtL {
}
