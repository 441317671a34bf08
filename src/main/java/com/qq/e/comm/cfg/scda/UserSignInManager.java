/*
 * A stateless forwarder. getInstance builds a new object on each call, which holds nothing, so
 * every method writes through to the single wkP.pR() store.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;

/**
 * Readable name of wkP, the sign-in history store.
 */
public class UserSignInManager {
    public static UserSignInManager getInstance() {
        return new UserSignInManager();
    }

    public void saveSignInDetailed(SignInDetailedResponse response) {
        wkP.pR().xs(response);
    }

    public void saveSignInInfo(String fsd, int ds) {
        wkP.pR().xs(fsd, ds);
    }
}
