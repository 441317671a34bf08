/*
 * Converts dp to whole pixels by density, rounding half up, e.g. 10 dp at density 2.75 gives 28.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;

/**
 * Screen size helper: dp to pixels.
 */
public class Qq {
    public static int xs(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
