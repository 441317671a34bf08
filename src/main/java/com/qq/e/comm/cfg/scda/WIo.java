/*
 * Declares the callbacks a withdrawal screen implements on top of pfs; the overloads of xs and pR
 * are told apart only by their parameter types, so the argument type picks the callback.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.galtanix.ecohappy.bean.response.RandomRedEnvelopeValueResponse;

/**
 * View of NewWithdrawalPresenter: the random red-envelope value, the account, the withdrawal
 * result pR(success), the result report xs(success, reason, amount) and the Alipay auth string
 * pR(authInfo).
 */
public interface WIo extends pfs {

    void xs(RandomRedEnvelopeValueResponse response);

    void xs(AccountResponse response);

    void pR(boolean success);

    void xs(boolean success, String reason, String amount);

    void pR(String authInfo);
}
