/*
 * Plays the lucky draw twice against RedBagRun's server. The first time the server grants 1000,
 * the start button spins the grid and a result page appears. The second time the reply to the draw
 * endpoint is overridden, the grid ends with a zero quota, and tapping start shows a progress page
 * whose finish leads to the cash red envelope. The find helper locates fragments by class, since
 * only the grid is added under a tag.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.LuckyCsResultFragment;
import com.galtanix.ecohappy.mvp.view.fragment.RedBagResultFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SudokuFragment;
import com.galtanix.ecohappy.mvp.view.fragment.VeoCntProgFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The lucky draw after a video: LuckyTurntableActivity shows SudokuFragment, which exchanges with
 * the server; the grid spins to the prize's cell and LuckyCsResultFragment shows the cash won
 * (1000 = 0.1 yuan). At the daily cap (803) the toast says so and VeoCntProgFragment shows instead;
 * its finish plays the video and the cash red envelope follows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckyTurntableActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("lucky-draw-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void gridSpinsToTheServersPrizeAndTheCapShowsProgress() throws Exception {
        LuckyTurntableActivity.launch("ex_veo_cs");
        final LuckyTurntableActivity page = run.launched(LuckyTurntableActivity.class);
        final SudokuFragment grid = (SudokuFragment) page.getSupportFragmentManager().findFragmentByTag("SudokuFragment");
        assertNotNull(grid);
        // extQuota holds -99 until the server's answer arrives; waiting for any other value avoids
        // reading it early.
        RedBagRun.waitFor(() -> grid.extQuota != -99);
        assertEquals(1000, grid.extQuota);
        // The server user's cash already equals the quota right after the exchange, before any
        // spin.
        assertEquals(1000, run.user().cash);

        grid.startButton.performClick();
        RedBagRun.waitFor(() -> find(page, LuckyCsResultFragment.class) != null);
        LuckyCsResultFragment result = find(page, LuckyCsResultFragment.class);
        assertEquals(0, grid.highlightedIndex); // the 1000 cell
        assertEquals(1000, result.getArguments().getInt("count"));
        // The label is built from count 1000 divided by 10000, giving the 0.1 shown.
        assertEquals("获得 0.1元", result.tvValue.getText().toString());
        // isRemoving covers a removal still in progress and !isAdded one already completed, so
        // either state passes.
        assertTrue(grid.isRemoving() || !grid.isAdded());

        // Today's exchanges are used up: the server answers 803.
        run.server.answerNext("/web-service/bbs/gcs", "803", "今天奖励已满，请休息一下，明天再来~");
        LuckyTurntableActivity.launch("ex_veo_cs");
        final LuckyTurntableActivity again = run.launched(LuckyTurntableActivity.class);
        final SudokuFragment capped = (SudokuFragment) again.getSupportFragmentManager().findFragmentByTag("SudokuFragment");
        // A capped reply sets the quota to 0, distinct from the -99 start value, so this wait
        // cannot end early.
        RedBagRun.waitFor(() -> capped.extQuota == 0);
        assertEquals("今天奖励已满，请休息一下，明天再来~", ShadowToast.getTextOfLatestToast());
        capped.startButton.performClick();
        RedBagRun.waitFor(() -> find(again, VeoCntProgFragment.class) != null);
        VeoCntProgFragment progress = find(again, VeoCntProgFragment.class);
        assertEquals(5, progress.progressBar.getMax());

        // Finish: the video plays, then the cash red envelope shows on the activity.
        progress.getView().findViewById(R.id.bt_finish).performClick();
        // The wait is for the cash result fragment to exist; the next line checks that it is the
        // one held in R.id.container.
        RedBagRun.waitFor(() -> RedBagRun.result(again) != null);
        assertTrue(again.getSupportFragmentManager().findFragmentById(R.id.container) instanceof RedBagResultFragment);
    }

    /**
     * Returns the first fragment of the given class among those the activity's fragment manager
     * holds, or null if none; child fragments of those fragments are not searched.
     */
    static <T extends Fragment> T find(LuckyTurntableActivity page, Class<T> type) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }
}
