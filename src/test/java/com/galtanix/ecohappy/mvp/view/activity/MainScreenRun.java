/*
 * Shared by the main-screen tests as a field. start() points ApiConfig at a freshly started
 * EcoServer and prepares the battery broadcast, media player and step-service binding the screens
 * use; stop() closes screens and clears the URL. launch() builds SplashActivity and, through
 * next(), idles until the splash starts something other than Nasa. open() builds that intent as
 * MainActivity and keeps its controller for close(), while started() empties the start queue
 * between steps.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.widget.CheckBox;

import com.components.Nasa;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.UserAgreementPrivacyFragment;
import com.galtanix.ecohappy.stepcounter.TodayStepService;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the main-screen tests share: the server stand-in, a start from the launcher as the user
 * makes it (agreeing when the agreement dialog asks, the splash ad shown and closed by the ad
 * stand-in), and the screen the splash opens, created as the system would.
 */
final class MainScreenRun {
    final EcoServer server = new EcoServer();
    final Application app = RuntimeEnvironment.getApplication();
    /** Whether the last launch asked for the agreement. */
    boolean agreementShown;
    /**
     * Controllers of every MainActivity that open() built, so that close() can end each one.
     */
    private final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    void start() throws Exception {
        // All of the app's requests go to the URL that server.start returns.
        ApiConfig.setBaseUrl(server.start(0));
        // The phone's sticky battery state, as a device always has one: on battery at 50%.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0).putExtra(BatteryManager.EXTRA_LEVEL, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The media player plays the home screen's background music as a minute-long sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The system binds the walk tab to the step service.
        TodayStepService service = Robolectric.buildService(TodayStepService.class).create().get();
        // Robolectric returns this binder to any bindService call for TodayStepService's component
        // instead of creating the service itself.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TodayStepService.class),
                service.onBind(new Intent(app, TodayStepService.class)));
    }

    void stop() {
        close();
        server.stop();
        // The base URL is reset so no later test keeps this run's server address.
        ApiConfig.setBaseUrl(null);
    }

    /** The user leaves: the main screens opened so far end, as the system ends them. */
    void close() {
        for (ActivityController<MainActivity> main : opened) {
            main.pause().stop().destroy();
        }
        // Clearing the list keeps a second close() from destroying the same activities again.
        opened.clear();
    }

    /** Launches the app from the launcher (with the shortcut/notification extras given) and returns the screen the splash opens. */
    Intent launch(Intent extras) throws InterruptedException {
        // The caller's extras are copied onto a MAIN/LAUNCHER intent, the shape the launcher
        // sends.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtras(extras);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Reset on every launch so the flag reflects only this one.
        agreementShown = false;
        return next(() -> {
            UserAgreementPrivacyFragment agreement = (UserAgreementPrivacyFragment) splash
                    .getSupportFragmentManager().findFragmentByTag("showUserAgreementPrivacyFragment");
            // The dialog is answered at most once per launch; a null getDialog means it is not
            // shown yet, and the next round tries again.
            if (agreement != null && !agreementShown && agreement.getDialog() != null) {
                agreementShown = true;
                ((CheckBox) agreement.getDialog().findViewById(R.id.cb_check)).setChecked(true);
                // The checkbox is ticked first; tapping the agreement text then accepts.
                agreement.getDialog().findViewById(R.id.tv_agreement).performClick();
            }
        });
    }

    /** Waits, running the step each round, for the screen the splash opens; the splash ad is played on the way. */
    Intent next(Runnable step) throws InterruptedException {
        // A one-slot array lets the lambda hand back its result, since a local captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitFor(() -> {
            step.run();
            Intent started = shadowOf(app).getNextStartedActivity();
            // Nasa starts are set up at once so the splash can carry on; they are never returned.
            if (started != null && Nasa.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildActivity(Nasa.class, started).setup();
            } else if (started != null) {
                next[0] = started;
            }
            // Polling stops at the first start that is not Nasa.
            return next[0] != null;
        });
        return next[0];
    }

    /** The main screen the launch opened, created and idle (its tabs built). */
    MainActivity open(Intent intent) throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        opened.add(controller);
        MainActivity main = controller.get();
        // 1.5 s of idling lets the tabs build and the first server replies arrive.
        idle(1500);
        return main;
    }

    /** The activities started since the last look, in order; the ad pages among them are played. */
    List<String> started() {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            // Starts without a component, such as implicit intents, are skipped.
            if (intent.getComponent() == null) {
                continue;
            }
            if (Nasa.class.getName().equals(intent.getComponent().getClassName())) {
                Robolectric.buildActivity(Nasa.class, intent).setup();
                continue;
            }
            names.add(intent.getComponent().getClassName());
            // last is only set for named activities, never for Nasa or component-less starts.
            last = intent;
        }
        return names;
    }

    /** The last intent started() saw. */
    Intent last;

    /**
     * Advances the main looper in 100 ms steps, sleeping 20 ms of real time after each so
     * background threads can post their results; idle(300) runs three steps.
     */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Checks the condition up to 150 times, advancing the looper 100 ms and sleeping 100 ms after
     * each check, so it throws after about 15 s of looper time and at least 15 s of real time.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            if (done.getAsBoolean()) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }
}
