/*
 * A single-method gate: callers pass a Context and stop when xs returns false.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/** Environment check run when the main screen resumes: false means the app must not go on. */
public interface Inx {
    boolean xs(Context context);
}
