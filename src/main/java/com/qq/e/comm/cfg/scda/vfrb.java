/*
 * Asks PackageManager about the app's own package; a null context throws inside the try and is
 * caught as well, and a null versionName also comes back empty.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name, sent with withdrawal requests ("" when it can't be read). */
public class vfrb {

    public static String pR(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return "";
        }
    }
}
