/*
 * Drives a cold launch of SplashActivity under Robolectric, with ApiConfig pointed at the base URL
 * an EcoServer returns, and checks the whole chain in order. The agreement dialog fragment
 * appears, and ticking and agreeing starts Nasa. Running Nasa makes the splash start MainActivity
 * and finish, and the device login leaves a server user whose uuid equals the one zIw.XR().kE()
 * holds. Every step reads intents from the splash's shadow queue, which pops them in start order.
 * waitFor advances the main looper and real time together, because the ad and login work also runs
 * off the main thread.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: a first launch from the launcher shows the agreement dialog; tick and agree, and the
 * splash shows its ad, logs the device in against the server stand-in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * JUnit builds a new test instance per test method, so every test gets its own server.
     */
    private final EcoServer server = new EcoServer();

    @After
    public void stop() {
        server.stop();
        // ApiConfig holds the base URL statically, so it is reset here; otherwise a later test
        // would still point at this stopped server.
        ApiConfig.setBaseUrl(null);
    }

    @Test
    public void firstLaunchAgreesLogsInAndOpensTheMainScreen() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start, resume and visible, so the splash's launch logic has already
        // run before the first wait.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        waitFor(() -> splash.getSupportFragmentManager()
                .findFragmentByTag("showUserAgreementPrivacyFragment") != null);
        UserAgreementPrivacyFragment agreement = (UserAgreementPrivacyFragment) splash
                .getSupportFragmentManager().findFragmentByTag("showUserAgreementPrivacyFragment");
        ((CheckBox) agreement.getDialog().findViewById(R.id.cb_check)).setChecked(true);
        agreement.getDialog().findViewById(R.id.tv_agreement).performClick();

        // The splash ad: its page (Nasa) shows and closes it, as the ad SDK would.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // getNextStartedActivity removes the intent from the queue, so the wait below can only see
        // intents started after the Nasa one.
        Intent ad = shadowOf(splash).getNextStartedActivity();
        assertEquals(Nasa.class.getName(), ad.getComponent().getClassName());
        // Building Nasa with the popped intent runs its show-and-close, and that is what lets the
        // splash move on to the main screen.
        Robolectric.buildActivity(Nasa.class, ad).setup();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it popped; a second
        // getNextStartedActivity call would return the next intent or null.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Device login: the sign-in service answers this install's device code, the server makes
        // its user, and the app stores it.
        waitFor(() -> zIw.XR().kE() != null && zIw.XR().kE().getUserUuid() != null);
        // AdCounter.getSavedDeviceCode() is the device code the app used to log in, so the server
        // must hold a user under it with the same uuid the app stored.
        assertNotNull(server.users().byDevice(AdCounter.getSavedDeviceCode()));
        assertEquals(server.users().byDevice(AdCounter.getSavedDeviceCode()).uuid, zIw.XR().kE().getUserUuid());
    }

    /**
     * Polls up to 150 times; each round moves the looper clock 100 ms and sleeps 100 ms of real
     * time, so the wait gives up after about 15 s and throws AssertionError.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            // Looper time runs posted and delayed main-thread work, and the real sleep gives
            // background threads time to deliver their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
