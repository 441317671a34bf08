/*
 * Boots the whole app as a launcher would and follows the screens it opens, printing and drawing
 * what ends up on show instead of asserting. The launcher activity comes from resolving a
 * MAIN/LAUNCHER intent for the app's own package, and it is built only after phone() has put the
 * device state in place. Four rounds follow: each runs three seconds, accepts the agreement dialog
 * when it is up, and switches to the next activity the current one started. report() then lists
 * the fragments and renders the decor view plus any showing dialog into the PNG.
 */
package com.galtanix.ecohappy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app under Robolectric: the server stand-in runs in-process, the manifest's launcher
 * activity is started as the launcher would, the app runs on (following every activity it opens)
 * for a few simulated seconds, and the screen on show is saved as target/start-screen.png while the
 * activity and its fragments are printed. Run it with
 *   mvn -B -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (-Decoserver.checkSwitch=1 starts the charging-assistant face; on a first launch the user agrees
 * to the agreement dialog, -Dstart.agree=false leaves it on show).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        EcoServer server = new EcoServer();
        // The base URL is set before anything launches, so the app's first requests already go to
        // this server.
        ApiConfig.setBaseUrl(server.start(0));
        // Only the exact string 1 turns the switch on; any other value, or none, leaves the
        // server's default.
        if ("1".equals(System.getProperty("ecoserver.checkSwitch"))) {
            server.config().setCheckSwitch(1);
        }
        // The finally block stops the server and clears the base URL even if launching throws.
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                    .queryIntentActivities(launch, 0);
            // Takes the first match; get(0) throws if no launcher activity resolves for this
            // package.
            String name = found.get(0).activityInfo.name;
            launch.setClassName(RuntimeEnvironment.getApplication(), name);
            phone();
            Activity shown = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch)
                    .setup().get();
            // Follow the screens the app opens on its own, a few simulated seconds each.
            for (int i = 0; i < 4; i++) {
                run(3000);
                agree(shown);
                // Only the current activity's started intents are read; an intent with no
                // component is skipped, and the same activity stays on show for the next round.
                Intent next = shadowOf(shown).getNextStartedActivity();
                if (next == null || next.getComponent() == null) {
                    continue;
                }
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class);
                System.out.println("Opened: " + type.getName());
                // The new activity replaces shown; the previous one is left alive, not destroyed.
                shown = Robolectric.buildActivity(type, next).setup().get();
            }
            // One last simulated second lets the final screen settle before it is captured.
            run(1000);
            report(shown);
        } finally {
            server.stop();
            ApiConfig.setBaseUrl(null);
        }
    }

    /** What a phone has that Robolectric lacks: the sticky battery state, playable sounds, the step service's binder. */
    private static void phone() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Level 50 with EXTRA_PLUGGED 0, which means on battery.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 50).putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0));
        // Every media source reports a 60000 ms duration and no preparation delay, so MediaPlayer
        // data sources prepare instead of failing.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 0));
        Class<com.galtanix.ecohappy.stepcounter.TodayStepService> step = com.galtanix.ecohappy.stepcounter.TodayStepService.class;
        // A real TodayStepService is created and its onBind binder is registered, so bindService
        // to that component connects to it.
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, step),
                Robolectric.buildService(step).create().get().onBind(new Intent(app, step)));
    }

    /** On a first launch the user ticks and agrees to the agreement dialog (-Dstart.agree=false leaves it on show). */
    private static void agree(Activity shown) {
        // Skipped when start.agree is exactly false, or when the activity has no support fragment
        // manager to hold the dialog.
        if ("false".equals(System.getProperty("start.agree")) || !(shown instanceof FragmentActivity)) {
            return;
        }
        Fragment f = ((FragmentActivity) shown).getSupportFragmentManager().findFragmentByTag("showUserAgreementPrivacyFragment");
        // The dialog is touched only once the fragment has created it; getDialog() is null before
        // that, and the next round of the loop tries again.
        if (f instanceof android.support.v4.app.DialogFragment && ((android.support.v4.app.DialogFragment) f).getDialog() != null) {
            android.app.Dialog dialog = ((android.support.v4.app.DialogFragment) f).getDialog();
            ((android.widget.CheckBox) dialog.findViewById(com.galtanix.ecohappy.R.id.cb_check)).setChecked(true);
            dialog.findViewById(com.galtanix.ecohappy.R.id.tv_agreement).performClick();
        }
    }

    /**
     * Advances simulated time in 100 ms slices and sleeps the same real time for each; run(3000)
     * is 30 slices, about 3 s of each.
     */
    private static void run(long millis) throws InterruptedException {
        // Real time passes with simulated time: the splash's 8 s fallback and the stand-in's
        // answers run on other threads.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private static void report(Activity shown) throws Exception {
        System.out.println("Activity on show: " + shown.getClass().getName());
        if (shown instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) shown).getSupportFragmentManager().getFragments()) {
                System.out.println("  fragment: " + f.getClass().getName()
                        + (f.isVisible() ? " (visible)" : ""));
            }
        }
        View root = shown.getWindow().getDecorView();
        // A decor view never laid out measures 0, so a 1080 by 1920 canvas is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // A dialog on show (the agreement dialog, say) has its own window: drawn on top, centred.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View top = dialog.getWindow().getDecorView();
            // ARGB black at alpha 0x99, about 60%, dims the activity beneath the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centring offsets clamped at 0: a 900 px wide dialog on 1080 shifts 90 px right, and
            // a wider one starts at the left edge.
            canvas.translate(Math.max(0, (w - top.getWidth()) / 2f), Math.max(0, (h - top.getHeight()) / 2f));
            top.draw(canvas);
            canvas.restore();
        }
        File out = new File("target/start-screen.png");
        // Creates target/ if it is missing; the path is relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
    }
}
