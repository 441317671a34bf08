/*
 * Checks and requests Android runtime permissions. A builder made by xs(Context) collects distinct
 * permission names. xs(dcM) then reports at once when all of them are already held, or when no
 * FragmentActivity can be found behind the context. Otherwise it adds a headless RequestFragment
 * that asks the system and reports through the dcM callback: pR receives granted lists, xs
 * receives denied lists with a flag. From API 23 the overlay permission is granted on its settings
 * page before the other permissions are requested.
 */
package com.qq.e.comm.cfg.scda;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission helper. xs(ctx, perms...) tells whether all are granted; xs(ctx) starts a
 * request, xs(perm...) adds what to ask for and xs(dcM) asks, answering through the callback.
 * The overlay permission (SYSTEM_ALERT_WINDOW) is asked for on its system settings page.
 */
public class Flm {
    private final Context context;
    /**
     * The requested names in insertion order; xs(String...) keeps them free of duplicates.
     */
    private final List<String> permissions = new ArrayList<String>();

    private Flm(Context context) {
        this.context = context;
    }

    public static Flm xs(Context context) {
        return new Flm(context);
    }

    /**
     * Stops at the first name that is not granted; an empty list yields true.
     */
    public static boolean xs(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public Flm xs(String... permissions) {
        for (String permission : permissions) {
            // A name already present is skipped, so adding READ_CALENDAR twice still asks for it
            // only once.
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    public void xs(dcM callback) {
        // When everything is already held, the callback gets a copy of the full list with true and
        // no fragment is added.
        if (xs(context, permissions.toArray(new String[0]))) {
            if (callback != null) {
                callback.pR(new ArrayList<String>(permissions), true);
            }
            return;
        }
        FragmentActivity activity = findActivity(context);
        // With no FragmentActivity in the context chain no dialog can be shown, so the callback
        // gets only the names still denied, with false.
        if (activity == null) {
            if (callback != null) {
                callback.xs(denied(context, permissions), false);
            }
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = new ArrayList<String>(permissions);
        fragment.callback = callback;
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state; the fragment has no view and is added under the tag Flm.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "Flm").commitAllowingStateLoss();
    }

    static boolean isGranted(Context context, String permission) {
        // The overlay permission is not checked through checkSelfPermission: below API 23 it
        // counts as granted, otherwise Settings.canDrawOverlays decides.
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Keeps only the names not yet granted, in their original order.
     */
    static List<String> denied(Context context, List<String> permissions) {
        List<String> denied = new ArrayList<String>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps ContextWrapper layers until a FragmentActivity appears; reaching a base context
        // that is not a ContextWrapper ends the search with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Headless fragment that asks and reports back once. */
    public static class RequestFragment extends Fragment {
        /**
         * These are plain fields, not fragment arguments, so a fragment the system recreates has
         * them null, and onCreate then removes it without asking.
         */
        List<String> permissions;
        dcM callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                finish();
                return;
            }
            // The overlay settings page is opened first, with request code 1; the remaining
            // permissions wait until onActivityResult.
            if (permissions.contains(Manifest.permission.SYSTEM_ALERT_WINDOW) && Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getContext().getPackageName()));
                startActivityForResult(intent, 1);
            } else {
                // All names go to the standard system dialog with request code 2.
                requestPermissions(permissions.toArray(new String[0]), 2);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            List<String> others = new ArrayList<String>(permissions);
            others.remove(Manifest.permission.SYSTEM_ALERT_WINDOW);
            // On return from the overlay page, the remaining names are requested through the
            // standard dialog; if the overlay was the only name, the result is reported at once.
            if (requestCode == 1 && !others.isEmpty()) {
                requestPermissions(others.toArray(new String[0]), 2);
                return;
            }
            report();
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] perms, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, perms, results);
            // The result arrays are not read; report() checks each permission against the system
            // again instead.
            report();
        }

        private void report() {
            Context context = getContext();
            if (context != null && callback != null) {
                List<String> denied = denied(context, permissions);
                // granted is the full list minus what is still denied, so both lists keep the
                // request order.
                List<String> granted = new ArrayList<String>(permissions);
                granted.removeAll(denied);
                if (denied.isEmpty()) {
                    callback.pR(granted, true);
                } else {
                    // On partial success pR gets the granted part with false, before xs gets the
                    // denied part.
                    if (!granted.isEmpty()) {
                        callback.pR(granted, false);
                    }
                    boolean never = false;
                    // never becomes true when a denied permission other than the overlay no longer
                    // shows a rationale, which right after a request usually means the user chose
                    // not to be asked again.
                    for (String permission : denied) {
                        if (!Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                                && !shouldShowRequestPermissionRationale(permission)) {
                            never = true;
                        }
                    }
                    callback.xs(denied, never);
                }
            }
            // The fragment removes itself whether or not a callback ran, so each request reports
            // at most once.
            finish();
        }

        private void finish() {
            // getFragmentManager() is null once the fragment is detached, and the removal is then
            // skipped.
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
