/*
 * Converts units with DisplayMetrics. The metrics come from IXaG's context when there is one and
 * from the system resources otherwise, so the helpers work before that context is set.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen size and unit helpers, from the application's display metrics: xs(dp) dp to px (also
 * xs(context, dp) with that context's metrics), pR(sp) sp to px, iL() screen width and pR() screen
 * height in px, RA() screen width in dp (the width the ad views are sized by).
 */
public class vTOL {

    private static DisplayMetrics metrics() {
        Context context = IXaG.getContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    /** dp to px, rounded. */
    public static int xs(float dp) {
        // Adding 0.5 with the sign of dp rounds half away from zero: at density 2.75, 10 dp is
        // 27.5 and gives 28, and -10 dp gives -28.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + (dp < 0 ? -0.5f : 0.5f));
    }

    /** dp to px, rounded. */
    public static int xs(int dp) {
        return xs((float) dp);
    }

    /** dp to px with context's metrics (the application's when context is null), rounded. */
    public static int xs(Context context, int dp) {
        DisplayMetrics m = context != null ? context.getResources().getDisplayMetrics() : metrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, m) + (dp < 0 ? -0.5f : 0.5f));
    }

    /** sp to px, rounded. */
    public static int pR(float sp) {
        // sp also follows the user's font scale: at density 3 and font scale 1.0, 14 sp gives 42.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    /** Screen width in px. */
    public static int iL() {
        return metrics().widthPixels;
    }

    /** Screen height in px. */
    public static int pR() {
        return metrics().heightPixels;
    }

    /** Screen width in dp. */
    public static int RA() {
        DisplayMetrics m = metrics();
        // For example, 1080 px at density 3 gives 360 dp; the added 0.5 rounds to the nearest dp.
        return (int) (m.widthPixels / m.density + 0.5f);
    }
}
