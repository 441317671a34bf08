package com.qq.e.comm.cfg.scda;

/**
 * View of AccountWithdrawalPresenter (AccountWithdrawalActivity): the withdrawal result and the new balance.
 */
public interface HPc extends pfs {

    /** Shows the withdrawal success dialog; cash is in fen, finish closes the screen after it. */
    void xs(double cash, boolean finish);

    /** Reports a withdrawal attempt: success, the failure reason, the amount in yuan. */
    void xs(boolean success, String failMsg, String amount);

    /** The coin balance after a withdrawal. */
    void Us(int coin);
}
