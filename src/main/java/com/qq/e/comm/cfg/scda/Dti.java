/*
 * Reads and writes one string in the private SharedPreferences file walk_page through the
 * application context; xs() gives null until a value has been written, and each write is applied
 * asynchronously.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/**
 * Xpj kept in SharedPreferences: the day the walk tab last reset its daily counters.
 */
public class Dti implements Xpj {

    private static final String PREFS = "walk_page";
    private static final String KEY = "walk_day";

    @Override
    public String xs() {
        return IXaG.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }

    @Override
    public void xs(String value) {
        IXaG.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, value).apply();
    }
}
