/*
 * Writes sign-in data to QGd's SharedPreferences with apply, which updates memory at once and disk
 * later, so a read right after sees the new values.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.google.gson.Gson;

/**
 * Stores the sign-in history the server returns (pR() instance): the whole answer, and its
 * first-sign-in date (fsd) and days signed (ds) on their own. aTp reads it.
 */
public class wkP {
    private static final wkP INSTANCE = new wkP();
    static final String KEY_DETAIL = "sign_detail";
    static final String KEY_FSD = "sign_fsd";
    static final String KEY_DS = "sign_ds";

    public static wkP pR() {
        return INSTANCE;
    }

    public void xs(SignInDetailedResponse response) {
        // A null response stores null, which removes the key; aTp is told only after this write,
        // so it reads the new value.
        QGd.sp().edit().putString(KEY_DETAIL, response == null ? null : new Gson().toJson(response)).apply();
        aTp.uA().iL();
    }

    public void xs(String fsd, int ds) {
        QGd.sp().edit().putString(KEY_FSD, fsd).putInt(KEY_DS, ds).apply();
    }
}
