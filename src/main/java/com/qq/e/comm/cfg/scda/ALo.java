/*
 * Gives anything that can supply a Context a default getResources.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.res.Resources;

/**
 * Something with a Context (BaseAdapter): its resources are the context's.
 */
public interface ALo {

    Context getContext();

    /**
     * Reads through getContext() on every call, so the Context must be non-null when it is called.
     */
    default Resources getResources() {
        return getContext().getResources();
    }
}
