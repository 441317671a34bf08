/*
 * Implementers write only xs, because the default showSignInDetailed forwards the presenter's call
 * to it; overriding showSignInDetailed would bypass xs.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;

/**
 * The sign-in view as MainActivity implements it: xs(details) takes the sign-in history that
 * SignInRedBagCoinPresenter loads (the presenter calls it as showSignInDetailed).
 */
public interface kem extends SignInRedBagCoinView {

    void xs(SignInDetailedResponse response);

    @Override
    default void showSignInDetailed(SignInDetailedResponse response) {
        xs(response);
    }
}
