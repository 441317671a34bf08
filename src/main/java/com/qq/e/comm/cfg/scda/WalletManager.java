/*
 * Wraps a Context and reads PKA.xs(context).xs() afresh on each getBalance() call; getInstance
 * builds a new wrapper every time and nothing is cached.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/**
 * Readable name of the local coin record PKA: getBalance() is the coins earned today.
 */
public class WalletManager {
    private final Context context;

    private WalletManager(Context context) {
        this.context = context;
    }

    public static WalletManager getInstance(Context context) {
        return new WalletManager(context);
    }

    public long getBalance() {
        return PKA.xs(context).xs();
    }
}
