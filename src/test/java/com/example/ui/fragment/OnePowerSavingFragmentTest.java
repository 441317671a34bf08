/*
 * Checks the one-tap power-saving tab under Robolectric. While the WRITE_SETTINGS app op is
 * denied, a tap opens ManageWriteSettingsDialog, and its confirm button starts the system
 * write-settings page. Once the app op is allowed, the same tap dims the window, writes the system
 * brightness and screen timeout, and shows the tab's toast view. The op is denied before the
 * activity is built and allowed partway through the test.
 */
package com.example.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.example.libmarketui.R;
import com.example.ui.activity.CleanMainActivity;
import com.qq.e.comm.cfg.scda.HSc;
import com.qq.e.comm.cfg.scda.ypj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

/**
 * The charging face's tab 3: without the write-settings permission the permission dialog leads to the system
 * page; with it, one tap dims the screen to 50/255 and applies the saving profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OnePowerSavingFragmentTest {

    private org.robolectric.android.controller.ActivityController<CleanMainActivity> screen;

    @org.junit.After
    public void close() {
        if (screen != null) {
            screen.destroy();
        }
    }

    @Test
    public void askWriteSettingsThenSave() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 60));
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // The denial is in place before the activity exists, so the tab first sees the permission
        // as missing.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        HSc.pR().xs(new ypj());
        CleanMainActivity activity = (screen = Robolectric.buildActivity(CleanMainActivity.class).setup()).get();
        shadowOf(Looper.getMainLooper()).idle();
        // rl_tab4 is page 3, the power-saving tab.
        activity.findViewById(R.id.rl_tab4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View page = activity.powerSavingFragment.getView();
        // Drains the welcome guide, so the next start pulled is the settings page.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the welcome guide of the first start
        }

        page.findViewById(R.id.ll_cleaning).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ManageWriteSettingsDialog");
        assertNotNull(ask);
        // Confirming starts the system page on which the user grants the permission.
        ask.getView().findViewById(R.id.tv_determine).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Allowing the op afterwards plays the part of the user granting it on that page.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        page.findViewById(R.id.ll_cleaning).performClick();
        // Idled for 300 ms of looper time instead of a plain idle(), so work posted with a short
        // delay also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // 50/255 ≈ 0.196 on the window's 0–1 brightness scale.
        assertEquals(50 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.0001f);
        // The system brightness is written as 80 on the 0–255 scale, and the screen timeout as
        // 30000 ms, which is 30 s.
        assertEquals(80, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertEquals(30000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals(View.VISIBLE, activity.powerSavingFragment.toastView.getVisibility());
    }
}
