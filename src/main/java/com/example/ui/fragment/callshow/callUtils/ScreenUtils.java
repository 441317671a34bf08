/*
 * Reports display sizes in pixels, taken either from the app's resource metrics or from the real
 * display.
 */
package com.example.ui.fragment.callshow.callUtils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/** Screen sizes in pixels. */
public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        // Resource metrics can leave out the system bars, so this can be smaller than the real
        // width.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Width and height of the whole display, bars included. */
    public static int[] getRealScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            // Without a window manager it falls back to resource metrics, which can omit the bars
            // this method otherwise includes.
            metrics = context.getResources().getDisplayMetrics();
        }
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
