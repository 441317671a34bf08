package com.galtanix.ecohappy.mvp.view.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RedBagRun;
import com.galtanix.ecohappy.mvp.view.fragment.OtherRedBagFragment;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * RedBagDialog type 2 (the lucky red bag) shows OtherRedBagFragment; opening it shows the coins
 * won on RedBagResultFragment, and "double" plays the reward video and doubles them on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RedBagDialogTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("red-bag-dialog-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void luckyRedBagCoinsAreDoubledThroughTheVideo() throws Exception {
        int before = run.user().coins;
        RedBagDialog.startActivity(run.app, 2);
        RedBagDialog dialog = run.launched(RedBagDialog.class);
        assertTrue(dialog.getSupportFragmentManager().getFragments().get(0) instanceof OtherRedBagFragment);

        dialog.findViewById(R.id.iv_redbag_open2).performClick();
        RedBagRun.waitFor(() -> RedBagRun.result(dialog) != null && !RedBagRun.result(dialog).isLocked);
        int won = run.user().coins - before;
        assertTrue(won > 0);

        RedBagResultFragment page = RedBagRun.result(dialog);
        RedBagRun.waitFor(() -> !page.tvCoin.isAnimating());
        page.tvHappyGet.performClick();
        // The server adds the coins before its answer reaches the page on the main thread.
        RedBagRun.waitFor(() -> run.user().coins > before + won && !page.isLocked
                && zIw.XR().iL() == run.user().coins);

        assertEquals(before + 2 * won, run.user().coins);
        assertEquals(run.user().coins, zIw.XR().iL());
    }
}
