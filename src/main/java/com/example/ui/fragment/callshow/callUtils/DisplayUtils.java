/*
 * Converts sp to whole pixels by the font-scaled density, rounding: 14 sp at scaledDensity 2.75
 * gives 38.5, and adding 0.5 truncates to 39.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.content.Context;

/** Unit conversion. */
public class DisplayUtils {
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
