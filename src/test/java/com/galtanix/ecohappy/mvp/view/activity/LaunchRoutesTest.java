/*
 * Launches SplashActivity from the launcher through MainScreenRun and checks which activity it
 * starts next, depending on earlier launches, intent extras and the server's configuration.
 * Launches within one test share app state, so an agreement accepted in the first launch is
 * remembered by the next. Between launches, started() empties the start queue and close() destroys
 * the main screen, so each launch's wait sees only its own starts.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.qq.e.comm.cfg.scda.fmVV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Where a launch leads: a second launch skips the agreement, the launcher's long-press shortcuts
 * (key_sut_id) open the main screen on their page, a WeChat-withdrawal notification entry
 * (extra_from 2) is forwarded to the main screen and shows the switch ad, and the server's switch
 * (item 139) routes the start to the charging face.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoutesTest {
    private final MainScreenRun run = new MainScreenRun();

    @Before
    public void start() throws Exception {
        run.start();
    }

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void secondLaunchSkipsTheAgreementAndShortcutsOpenTheirPage() throws Exception {
        run.open(run.launch(new Intent()));
        assertTrue(run.agreementShown);
        // Draining the queue here keeps the main screen's own starts from being taken as the next
        // launch's result.
        run.started();
        run.close();

        Intent next = run.launch(new Intent().putExtra("key_sut_id", fmVV.pR));
        assertFalse(run.agreementShown);
        // The shortcut value fmVV.pR opens tab index 2, and fmVV.xs below opens index 5.
        assertEquals(2, run.open(next).viewPager.getCurrentItem());
        run.started();
        run.close();

        assertEquals(5, run.open(run.launch(new Intent().putExtra("key_sut_id", fmVV.xs))).viewPager.getCurrentItem());
        run.started();
        run.close();

        run.open(run.launch(new Intent().putExtra("key_sut_id", fmVV.RA)));
        // fmVV.RA leads on from the main screen to NewWithdrawalActivity, found among the drained
        // starts rather than as a tab.
        assertTrue(run.started().contains(NewWithdrawalActivity.class.getName()));
    }

    @Test
    public void withdrawalNotificationEntryShowsTheSwitchAd() throws Exception {
        Intent next = run.launch(new Intent().putExtra("extra_from", 2));
        // The splash passes extra_from on unchanged in the intent it starts.
        assertEquals(2, next.getIntExtra("extra_from", 0));
        run.open(next);
        assertTrue(run.started().contains(SplashSwitchAdActivity.class.getName()));
    }

    @Test
    public void theServersSwitchOpensTheChargingFace() throws Exception {
        // The switch is set on the server's config before the launch, so the splash reads it; the
        // returned intent is only inspected, never opened.
        run.server.config().setCheckSwitch(1);
        Intent next = run.launch(new Intent());
        assertEquals(com.example.ui.activity.CleanMainActivity.class.getName(), next.getComponent().getClassName());
    }
}
