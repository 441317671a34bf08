package com.qq.e.comm.cfg.scda;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Calendar permission for the sign-in reminder: xs(fragment, callback) asks for read and write
 * access to the calendar when it is missing and hands the result (granted or not) to the callback
 * (which may be null).
 */
public class GFr {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};
    private static final String TAG = "calendar_permission";

    public static void xs(Fragment fragment, mcr callback) {
        if (fragment == null || fragment.getContext() == null || !fragment.isAdded()) {
            return;
        }
        boolean granted = true;
        for (String permission : PERMISSIONS) {
            granted &= ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            if (callback != null) {
                callback.xs(true);
            }
            return;
        }
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    /** Headless fragment that asks and receives the answer. */
    public static class RequestFragment extends Fragment {
        mcr callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(PERMISSIONS, 0x4352);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (callback != null) {
                callback.xs(granted);
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
