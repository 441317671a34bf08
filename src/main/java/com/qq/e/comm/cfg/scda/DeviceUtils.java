/*
 * Masks the size bits out of the configuration's screenLayout and counts large and xlarge as a
 * tablet; small and normal screens are not.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.res.Configuration;

/** Device kind checks. */
public class DeviceUtils {

    /** A tablet: the screen layout is large or bigger. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
