/*
 * Drives one random task from launch to close on a paused main looper. setUp logs a device in
 * through RedBagRun, and the test launches RandomTaskActivity the way its callers do and clicks
 * the envelope's open control. It then keeps running the looper until the result dialog fragment
 * is attached, building any Nasa page the activity starts in the meantime so the flow behind it
 * can go on. Tux.vx().kE() must be true right after launch and false once the result dialog's
 * close control has finished the activity.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.components.Nasa;
import com.galtanix.ecohappy.mvp.view.fragment.RandomWithdrawResultDialogFragment;
import com.qq.e.comm.cfg.scda.Tux;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Random task: the random-withdraw envelope (RandomWithdrawDialogFragment) → open → the video ad
 * stand-in → the random-withdraw result dialog → closing it ends the task and the screen.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RandomTaskActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("random-task-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void openingTheRandomEnvelopeEndsInTheResultDialog() throws Exception {
        RandomTaskActivity.startActivity(run.app, false);
        final RandomTaskActivity activity = run.launched(RandomTaskActivity.class);
        assertTrue(Tux.vx().kE());

        activity.findViewById(2131296879).performClick();
        // The condition runs every 20 ms, so the Nasa intent is taken off the queue with
        // getNextStartedActivity before its page is built; a second poll then finds nothing to
        // build.
        RedBagRun.waitFor(() -> {
            Intent ad = shadowOf(activity).peekNextStartedActivity();
            if (ad != null && Nasa.class.getName().equals(ad.getComponent().getClassName())) {
                Robolectric.buildActivity(Nasa.class, shadowOf(activity).getNextStartedActivity()).setup();
            }
            return activity.getSupportFragmentManager().findFragmentByTag("RandomWithdrawResultDialogFragment") != null;
        });
        RandomWithdrawResultDialogFragment result = (RandomWithdrawResultDialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("RandomWithdrawResultDialogFragment");
        // One more idle lets the dialog's pending work run before its close control is looked up
        // in its view.
        RedBagRun.idle();

        result.getView().findViewById(2131296803).performClick();
        RedBagRun.idle();
        assertTrue(activity.isFinishing());
        assertFalse(Tux.vx().kE());
    }
}
