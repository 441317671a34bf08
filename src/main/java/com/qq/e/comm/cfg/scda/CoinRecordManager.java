/*
 * Writes a coin entry with its reason to the local record through PKA; getInstance makes a new
 * wrapper on every call, which holds nothing but the context.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/**
 * Readable name of the local coin record PKA.
 */
public class CoinRecordManager {
    private final Context context;

    private CoinRecordManager(Context context) {
        this.context = context;
    }

    public static CoinRecordManager getInstance(Context context) {
        return new CoinRecordManager(context);
    }

    public void recordCoin(String reason, int coins) {
        PKA.xs(context).xs(reason, coins);
    }
}
