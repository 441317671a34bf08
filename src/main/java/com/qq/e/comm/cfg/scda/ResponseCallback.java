/*
 * Extends BaseCallback with one typed method per red-bag and sign-in response, so a single
 * listener can receive each of those results.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;

public interface ResponseCallback extends BaseCallback {
    void onRedBagCoin(RedBagCoinResponse response);

    void onNewUserRedBag(NewUserRedBagResponse response);

    void onBbsNewUserRed(BbsNewUserRed response);

    void onSignIn(SignInResponse response);

    void onSignInDetailed(SignInDetailedResponse response);
}
