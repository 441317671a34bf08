/*
 * Process-wide cache of the latest AccountResponse, mirrored as Gson JSON in the QGd preferences
 * so it survives a restart of the process.
 */
package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.AccountResponse;
import com.google.gson.Gson;

/**
 * The last account answer of the server (pR() instance), also in SharedPreferences so the
 * withdrawal page has it before the next answer comes.
 */
public class GUR {
    private static final GUR INSTANCE = new GUR();
    private static final String KEY = "account_response";
    private AccountResponse account;

    public static GUR pR() {
        return INSTANCE;
    }

    public synchronized void xs(AccountResponse response) {
        account = response;
        // Passing null stores null, which removes the saved copy from the preferences.
        QGd.sp().edit().putString(KEY, response == null ? null : new Gson().toJson(response)).apply();
    }

    public synchronized AccountResponse xs() {
        // The saved JSON is parsed only when memory holds nothing, for example on the first read
        // after a restart; unreadable JSON yields null instead of an exception.
        if (account == null) {
            String json = QGd.sp().getString(KEY, null);
            if (json != null) {
                try {
                    account = new Gson().fromJson(json, AccountResponse.class);
                } catch (Exception ignored) {
                    account = null;
                }
            }
        }
        return account;
    }
}
