/*
 * Drives the shake tab through two visits in one test, on a morning host and then on a night host.
 * On the morning host, the first-envelope dialog and the front animation end in a started
 * ShakeRedBagActivity. On the night host, the tab's ad activity is run and the activity-end
 * dialog's button empties the envelope records. Each test points ApiConfig at a fresh local
 * EcoServer and moves the default time zone so the wall clock reads a chosen hour, and tearDown
 * undoes both. The main looper is paused, so time moves only through ShakeTabHost.settle.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.components.Nasa;
import com.galtanix.ecohappy.mvp.view.activity.ShakeRedBagActivity;
import com.galtanix.ecohappy.mvp.view.dialog.ActivityEndsDialog;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.Xnd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The shake tab's dialogs: on the first visit the first-envelope dialog gives a big envelope and
 * hands on to the front animation, which opens ShakeRedBagActivity; at night (no time slot) the
 * activity-end dialog shows after the tab's ad, and closing it starts the activity over.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShakeDialogsTest {
    private final EcoServer server = new EcoServer();
    /**
     * Captured when JUnit builds the test instance, before any localHour call, so tearDown puts
     * back the zone the run started with.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
        TimeZone.setDefault(zone);
    }

    /** A zone where it is now the given hour, whatever the real one. */
    private static void localHour(int hour) {
        // The offset is the wanted hour minus the current UTC hour: at 20:xx UTC and hour 9 it is
        // -11, and GMT-11:00 reads 09:xx.
        int offset = hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Folds the offset into the -12..+14 span that zone offsets can take: at 23:xx UTC and
        // hour 9 the raw -14 becomes +10, and GMT+10:00 still reads 09:xx.
        if (offset < -12) {
            offset += 24;
        } else if (offset > 14) {
            offset -= 24;
        }
        // %+03d always writes a sign and two digits, so +10 becomes "GMT+10:00" and -3 becomes
        // "GMT-03:00", custom IDs that TimeZone.getTimeZone accepts.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void firstEnvelopeThenFrontToTheRedBagAndTheActivityEnd() throws Exception {
        localHour(9);
        ShakeTabHost morning = Robolectric.buildActivity(ShakeTabHost.class).setup().get();
        morning.selectShakeTab();
        ShakeTabHost.settle(5000); // the first-envelope dialog's animation and countdown, then the front animation
        assertEquals("大红包", Xnd.QW().RA().get(0).getRedEnvelopeName());
        assertNull(morning.getSupportFragmentManager().findFragmentByTag("FirstRedEnvelope"));
        assertNull(morning.getSupportFragmentManager().findFragmentByTag("BasicRedEnvelopeFront"));
        // getNextStartedActivity removes the intent it returns, so the night half's next call sees
        // only activities started after this one.
        Intent bag = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShakeRedBagActivity.class.getName(), bag.getComponent().getClassName());
        assertEquals("redEnvelope", bag.getStringExtra("type"));
        assertFalse(bag.getBooleanExtra("red_packet_click", true));

        localHour(3);
        // A second host is built after the zone moves to 03:xx, so the tab starts up with the
        // night hour already in place.
        ShakeTabHost night = Robolectric.buildActivity(ShakeTabHost.class).setup().get();
        night.selectShakeTab();
        ShakeTabHost.settle(3000);
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Nasa.class.getName(), ad.getComponent().getClassName()); // the tab's ad, then its task
        // Building the Nasa activity from the captured intent is what runs the ad; the
        // activity-end dialog is looked for only after it.
        Robolectric.buildActivity(Nasa.class, ad).setup();
        ShakeTabHost.settle(300);
        ActivityEndsDialog end = (ActivityEndsDialog) night.getSupportFragmentManager().findFragmentByTag("ActivityEnds");
        assertNotNull(end);
        end.mOpenNewRedEnvelope.performClick();
        ShakeTabHost.settle(300);
        // After the button, the list from Xnd.QW().RA() is expected to be empty and the shown cash
        // to read "0.00".
        assertEquals(0, Xnd.QW().RA().size());
        assertEquals("0.00", night.shake.mCashAmount.getText().toString());
    }
}
