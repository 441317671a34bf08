/*
 * Callback contract for a presenter: each server answer type has its own xs overload, so the
 * response's static type picks the method, and the error callbacks come from pfs.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;

/**
 * View of RedBagCoinPresenter: one callback per server answer (coin reward, sign-in, sign-in
 * details, new-user red bag, new-comer red bag), plus the error callbacks of pfs.
 */
public interface Pls extends pfs {

    void xs(RedBagCoinResponse response);

    void xs(SignInResponse response);

    void xs(SignInDetailedResponse response);

    void xs(NewUserRedBagResponse response);

    void xs(BbsNewUserRed response);
}
