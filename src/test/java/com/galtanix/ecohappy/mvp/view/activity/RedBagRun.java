/*
 * Shared harness for the red-bag screen tests, used as one instance per test. start points
 * ApiConfig at a freshly started local EcoServer, stores the device code and runs the device
 * login, then blocks until the server's user for that device matches the user the app holds. stop
 * idles, stops the server and clears the base URL, so tests pair the two in @Before and @After.
 * launched turns the last intent queued on the application into a resumed activity, and waitFor
 * advances the paused main looper in 20 ms steps, building any Nasa page that appears along the
 * way.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.components.Nasa;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.galtanix.server.EcoServer;
import com.galtanix.server.Users;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.Kzx;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.qq.e.comm.cfg.scda.zIw;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * What the red-bag tests share: the server stand-in with a device-logged-in user (as the start
 * does it), starting a screen the way its callers do, and waiting for the main looper.
 */
public final class RedBagRun {
    public final EcoServer server = new EcoServer();
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start and read by user(), so user() only finds someone after start has run.
     */
    String device;

    /** Starts the stand-in, points the app at it and logs the device in through LoginPresenter. */
    public void start(String device) throws Exception {
        this.device = device;
        // Whatever server.start(0) returns becomes the base URL, so every request made after this
        // line goes to this server.
        ApiConfig.setBaseUrl(server.start(0));
        AdCounter.saveDeviceCode(device);
        LoginPresenter login = new LoginPresenter(app);
        // The view's callbacks are all empty because completion is judged below by polling the
        // server and the stored user, not by a callback.
        login.attachView(new Kzx() {
            @Override
            public void xs(UserInfo userInfo) {
            }

            @Override
            public void kE(boolean running) {
            }

            @Override
            public void showToast(String msg) {
            }

            @Override
            public void showServerApiError() {
            }
        });
        login.requestDeviceLogin();
        // Logged in once the user the server made for this device is the stored one.
        waitFor(() -> server.users().byDevice(device) != null
                && server.users().byDevice(device).uuid.equals(zIw.XR().kE().getUserUuid()));
    }

    public void stop() {
        // Lets the last click's pending work run (ButterKnife re-enables clicks app-wide only then).
        idle();
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    public Users.User user() {
        return server.users().byDevice(device);
    }

    /** The activity the last startActivity(...) helper asked for, created and resumed. */
    public <T extends Activity> T launched(Class<T> type) {
        // Tests pass run.app to the startActivity helpers, so the intent is queued on the
        // application's shadow. getNextStartedActivity also removes it, so each launched call
        // needs its own start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing was started", intent);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        // setup() takes the activity through create, start, post-create, resume and visible; the
        // idle after it runs whatever those steps posted.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller.get();
    }

    /** A full-screen ad the ad layer started (its page Nasa) is shown, as the ad SDK would. */
    static void playAdPage() {
        // Peeks first so that an intent for any other activity stays queued for launched or for a
        // test's own checks; only a Nasa intent is taken off.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.getComponent() != null
                && Nasa.class.getName().equals(next.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Robolectric.buildActivity(Nasa.class, next).setup();
        }
    }

    /** The reward result page the screen shows, or null. */
    public static RedBagResultFragment result(FragmentActivity activity) {
        // Scans the support fragment manager's list and returns the first RedBagResultFragment, so
        // no tag is needed.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RedBagResultFragment) {
                return (RedBagResultFragment) f;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (up to 30 s), letting its clock go on as fast
     * as real time so the screens' delayed tasks and countdowns run.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 1500 rounds of 20 ms give the 30-second limit. Each round sleeps in real time and then
        // moves the looper's clock by the same 20 ms, so scheduled delays and wall-clock time stay
        // roughly in step. The condition is tested before each round, so a condition that already
        // holds returns at once.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            playAdPage();
        }
        // Checked once more after the loop, because the last round may have made the condition
        // true.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
