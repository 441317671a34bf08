/*
 * Opens the new-user red envelope and then the surprise one in the same run. For each it checks
 * that the server credited coins, that the label shows them and that the client's stored count
 * matches the server. The open helper holds the shared steps: tap, wait for an unlocked result
 * page, wait for the label to stop counting, compare.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.text.DecimalFormat;

/** The new-user and the surprise red envelope: the server's value is shown and credited. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewUserRedBagActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("new-user-red-bag-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /** Opens the screen's red bag and returns the coins the server credited for it. */
    private int open(BaseRedBagActivity activity) throws Exception {
        int before = run.user().coins;
        activity.findViewById(R.id.iv_open).performClick();
        RedBagRun.waitFor(() -> RedBagRun.result(activity) != null && !RedBagRun.result(activity).isLocked);
        RedBagResultFragment page = RedBagRun.result(activity);
        // The label is compared only after its count-up animation ends.
        RedBagRun.waitFor(() -> !page.tvCoin.isAnimating());
        int credited = run.user().coins - before;
        assertTrue(credited > 0);
        assertEquals(new DecimalFormat("0.##").format(credited / 10000.0f), page.tvCoin.getText().toString());
        assertEquals(run.user().coins, zIw.XR().iL());
        return credited;
    }

    @Test
    public void newUserAndSurpriseRedBagsShowWhatTheServerCredits() throws Exception {
        NewUserRedBagActivity.startActivity(run.app);
        open(run.launched(NewUserRedBagActivity.class));
        // Opening the envelope also marks the new-user reward as taken on the server's user
        // record.
        assertTrue(run.user().newUserRewardTaken);

        SurpriseRedBagActivity.startActivity(run.app);
        // The surprise envelope goes through the same checks; its credit need not match the
        // new-user one.
        open(run.launched(SurpriseRedBagActivity.class));
    }
}
