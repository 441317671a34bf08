/*
 * One callback on top of pfs: the presenter passes the sign-in detail response to
 * showSignInDetailed for display.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;

/**
 * View of SignInRedBagCoinPresenter. MainActivity implements it as kem, whose xs(response) this
 * name forwards to.
 */
public interface SignInRedBagCoinView extends pfs {

    void showSignInDetailed(SignInDetailedResponse response);
}
