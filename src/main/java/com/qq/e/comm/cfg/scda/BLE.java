/*
 * Every overload ends in the two-argument Context check. That check falls back to IXaG's context
 * when none is given, and returns false if there is still no context.
 */
package com.qq.e.comm.cfg.scda;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/** Permission checks: xs(context) storage granted, xs(permission[, context]) that permission granted. */
public class BLE {

    public static boolean xs(Context context) {
        return xs(Manifest.permission.WRITE_EXTERNAL_STORAGE, context);
    }

    public static boolean xs(String permission, Context context) {
        Context c = context != null ? context : IXaG.getContext();
        return c != null && ContextCompat.checkSelfPermission(c, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The cast selects the Context overload; without it, this call would resolve to itself and
     * recurse forever.
     */
    public static boolean xs(String permission, Activity activity) {
        return xs(permission, (Context) activity);
    }

    public static boolean xs(String permission) {
        return xs(permission, IXaG.getContext());
    }
}
