/*
 * Tests of the nearby-charging tab under Robolectric, with a paused looper and a Geocoder shadow.
 * Helpers grant location and fix the GPS position, open the charging face after setting the
 * battery state and the sixth page, and drain or count started activities. Each test then polls or
 * idles the main looper until the tab has reacted. The tests cover the nearest search result and
 * the Baidu Maps hand-off, a 3 km walk against 4 km and then 2 km targets, and the request view
 * without permission.
 */
package com.example.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.libmarketui.R;
import com.example.manager.ReminderManager;
import com.example.ui.activity.CleanMainActivity;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.eoM;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The charging face's tab 0: with location granted the map locates the phone, searches power banks within
 * 2 km, selects the nearest marker and shows its name, address and distance; the guide button
 * hands the walk over to the Baidu Maps app. Without the permission the request view shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = NearbyChargeFragmentTest.Places.class)
public class NearbyChargeFragmentTest {

    /** The phone's geocoder: two power-bank places near the test position. */
    @Implements(Geocoder.class)
    public static class Places {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max, double s, double w, double n, double e) {
            List<Address> list = new ArrayList<>();
            // From the test position at latitude 39.9042 this place is 0.0023° north, about 0.0023
            // × 111.2 km ≈ 256 m, which fits the 2xx m distance checked below.
            list.add(place("街电充电宝(万达店)", "建国路93号", 39.9065, 116.4000));
            // This one is 0.0078° north, about 867 m, so the first place is the nearest; both lie
            // within the 2 km search.
            list.add(place("来电充电宝(国贸店)", "建国门外大街1号", 39.9120, 116.4000));
            return list;
        }

        private static Address place(String name, String line, double lat, double lng) {
            Address a = new Address(Locale.CHINA);
            a.setFeatureName(name);
            a.setAddressLine(0, line);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return a;
        }
    }

    private org.robolectric.android.controller.ActivityController<CleanMainActivity> screen;

    @org.junit.After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    /**
     * The same start as the other charging-face tests: the 60% sticky battery state and the sixth
     * page must exist before CleanMainActivity is built.
     */
    private CleanMainActivity open() {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        HSc.pR().xs(new ypj());
        screen = Robolectric.buildActivity(CleanMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Location allowed, and the phone's GPS knows where it is. */
    private static Location locatedAt(double latitude, double longitude) {
        // Both coarse and fine location are granted; a test that skips this helper leaves them
        // denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        // The fix gets the current time instead of 0.
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS is enabled and given this fix as its last known location; the same Location is
        // returned so tests can move away from it.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        return here;
    }

    @Test
    public void locatesSearchesShowsAndNavigates() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        locatedAt(39.9042, 116.4000);

        // The Baidu Maps app is installed.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // The Baidu Maps activity is registered with a launcher filter and a baidumap VIEW filter,
        // so both an installed-app check and the navigation intent can resolve.
        ComponentName maps = new ComponentName("com.baidu.BaiduMap", "com.baidu.baidumaps.WelcomeScreen");
        pm.addActivityIfNotPresent(maps);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(maps, launcher);
        IntentFilter navi = new IntentFilter(Intent.ACTION_VIEW);
        navi.addCategory(Intent.CATEGORY_DEFAULT);
        navi.addDataScheme("baidumap");
        pm.addIntentFilterForActivity(maps, navi);

        CleanMainActivity activity = open();
        NearbyChargeFragment tab = activity.nearbyChargeFragment;
        TextView title = null;
        // The search result arrives from work that is not on the main looper, so the test
        // alternates idling the looper and sleeping, for at most 200 rounds of 10 ms, until the
        // title is filled.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            title = tab.getView().findViewById(R.id.tv_title);
            if (title != null && title.getText().length() > 0) {
                break;
            }
            Thread.sleep(10);
        }
        assertEquals("街电充电宝(万达店)", title.getText().toString());
        assertEquals("建国路93号", ((TextView) tab.getView().findViewById(R.id.tv_addr)).getText().toString());
        String distance = ((TextView) tab.getView().findViewById(R.id.tv_discence)).getText().toString();
        // Matches 200 to 299 m, which covers the roughly 256 m to the nearest place.
        assertTrue(distance, distance.matches("距离我2\\d\\dm"));

        // Drains the earlier starts, so the next intent pulled is the one from the guide button.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the welcome guide of the first start
        }
        tab.getView().findViewById(R.id.btn_guide_click).performClick();
        Intent walk = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("baidumap", walk.getData().getScheme());
        assertTrue(walk.getData().getQueryParameter("destination").contains("街电充电宝(万达店)"));
    }

    /** The reminders the charging face opened since the last look. */
    private static int distanceReminders() {
        // Counts only intents whose remindType equals the Distance ordinal; other intents, and
        // those without the extra (read as -1), are dropped in the same drain.
        int n = 0;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getIntExtra("remindType", -1) == ReminderManager.ReminderType.Distance.ordinal()) {
                n++;
            }
        }
        return n;
    }

    private static void setDistanceTarget(CleanMainActivity activity, String km) {
        // Tapping the kilometres field opens ChargeEditDialog; the idle lets the dialog fragment
        // commit before it is looked up by its tag.
        activity.reminderFragment.kilometersEditView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View edit = ((android.support.v4.app.DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("ChargeEditDialog")).getView();
        ((android.widget.EditText) edit.findViewById(R.id.et_target_value)).setText(km);
        // Confirming stores the value, and the last idle runs whatever the confirmation posted.
        edit.findViewById(R.id.tv_determine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDistanceReminderMeasuresFromThePlaceChargingStarted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = locatedAt(39.9042, 116.4000);
        CleanMainActivity activity = open();
        // Waits, at most about 2 s of real time, until eoM.vx() is no longer 0 before charging
        // begins.
        for (int i = 0; i < 200 && eoM.vx() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Charging here, the user asks to be reminded 4 km away: the place is kept.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        // rl_tab2 is page 1, the reminder tab.
        activity.findViewById(R.id.rl_tab2).performClick();
        setDistanceTarget(activity, "4");
        // Discards everything started so far, so the counts below start from zero.
        distanceReminders();

        // 3 km north: within 4 km, no reminder.
        Location away = new Location(here);
        // 0.027° of latitude is about 0.027 × 111.2 km ≈ 3.0 km, which lies inside the 4 km
        // target.
        away.setLatitude(39.9042 + 0.027);
        shadowOf(lm).simulateLocation(away);
        // Two seconds of looper time let the location update, and any check it sets off, run.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(0, distanceReminders());

        // Back at the charger with 2 km asked, the same walk opens the reminder.
        shadowOf(lm).simulateLocation(here);
        // Going back to the charger first makes the next move the same 3 km walk, so only the
        // target differs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        setDistanceTarget(activity, "2");
        shadowOf(lm).simulateLocation(away);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // 3.0 km is now beyond the 2 km target, so exactly one distance reminder opens.
        assertEquals(1, distanceReminders());
    }

    @Test
    public void withoutLocationShowsTheRequestView() {
        // No location permission is granted in this test, so the tab shows the request view
        // instead of searching.
        CleanMainActivity activity = open();
        View request = activity.nearbyChargeFragment.getView().findViewById(R.id.btn_request);
        assertEquals(View.VISIBLE, request.getVisibility());
    }
}
