/*
 * Subclass with no behaviour of its own; the constructor passes the context and the list y
 * straight to Htc.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/**
 * The name the coin detail list uses for the record-list divider {@link Htc}.
 */
public class Evr extends Htc {

    public Evr(Context context, float listY) {
        super(context, listY);
    }
}
