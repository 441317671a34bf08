/*
 * Makes sure the app can read and write the calendar, then writes a reminder for 08:00 the next
 * day through SoZ.xs and reports the outcome to an mcr callback. When access is missing, a
 * headless RequestFragment is added as a child of the caller's fragment. Its result handler calls
 * remind on that parent fragment, so the reminder is written for the same screen that asked.
 */
package com.qq.e.comm.cfg.scda;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.Calendar;

/**
 * Tomorrow's sign-in reminder: xs(fragment, callback) asks for read and write access to the
 * calendar when it is missing and, once granted, adds the sign-in event at 08:00 tomorrow (the
 * text and time of SettingFragment.enableCheckInReminder) through SoZ; the callback (which may be
 * null) gets whether the reminder was set.
 */
public class GFr {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR};
    private static final String TAG = "calendar_permission";

    public static void xs(Fragment fragment, mcr callback) {
        // A fragment that is null, not added or without a context is ignored silently, and the
        // callback is not called.
        if (fragment == null || fragment.getContext() == null || !fragment.isAdded()) {
            return;
        }
        boolean granted = true;
        // granted stays true only if both calendar permissions are held.
        for (String permission : PERMISSIONS) {
            granted &= ContextCompat.checkSelfPermission(fragment.getContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            remind(fragment, callback);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.callback = callback;
        fragment.getChildFragmentManager().beginTransaction().add(request, TAG).commitAllowingStateLoss();
    }

    /** Adds the reminder at 08:00 tomorrow and tells the callback whether it was set. */
    static void remind(Fragment fragment, mcr callback) {
        Calendar calendar = Calendar.getInstance();
        // Adding one day to DAY_OF_MONTH rolls over month and year ends (31 Jan becomes 1 Feb);
        // the time fields then set exactly 08:00:00.000 in the default time zone.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Start and end are the same instant; without an attached activity no event is written and
        // set is false.
        boolean set = fragment.getActivity() != null && SoZ.xs(fragment.getActivity(),
                "【开心充电】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停",
                calendar.getTimeInMillis(), calendar.getTimeInMillis());
        if (callback != null) {
            callback.xs(set);
        }
    }

    /** Headless fragment that asks and receives the answer. */
    public static class RequestFragment extends Fragment {
        mcr callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Asked from onCreate, so the system dialog appears as soon as the child fragment is
            // added; the result handler does not compare the request code.
            requestPermissions(PERMISSIONS, 0x4352);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // An empty result array, which Android delivers when a request is interrupted, counts
            // as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted && getParentFragment() != null) {
                remind(getParentFragment(), callback);
            } else if (callback != null) {
                callback.xs(false);
            }
            if (getFragmentManager() != null) {
                // The fragment removes itself after answering, whichever way the result went.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
