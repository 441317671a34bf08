/*
 * Single call with no arguments or result; any outcome has to reach the view some other way.
 */
package com.qq.e.comm.cfg.scda;

/** Contract of SignInRedBagCoinPresenter. */
public interface ISignInRedBagCoinPresenter {

    void loadSignInDetailed();
}
