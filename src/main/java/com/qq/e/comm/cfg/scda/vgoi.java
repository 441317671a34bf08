/*
 * Forwards to AdIntents; the two constants are the same extra keys, so intents built either way
 * carry identical extras.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Intent;

/**
 * Short name of {@link AdIntents}: xs(key, ad) = create, RA the layout extra, iL the mode extra.
 */
public class vgoi {

    public static final String RA = AdIntents.EXTRA_LAYOUT;
    public static final String iL = AdIntents.EXTRA_MODE;

    public static Intent xs(String cacheKey, Object ad) {
        return AdIntents.create(cacheKey, ad);
    }
}
