/*
 * Pushes ScrapCardListFragment into a CardHost and plays one winning card end to end against the
 * server behind RedBagRun. It opens the first card that isWinning() reports, checks that
 * CardRulesFragment appears under the tag "rules", and calls scratchAll to rub the mask until the
 * coin dialog shows the card's reward added on the server. The double button is tried first with
 * ads disabled through the stored AD_DIALOG_ITEM config, then with them enabled. After the play
 * dialog, the list must hold five cards and none with the played id.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.activity.RedBagRun;
import com.galtanix.ecohappy.bean.response.CardListBean;
import com.qq.e.comm.cfg.scda.DCM;
import com.qq.e.comm.cfg.scda.KUw;
import com.qq.e.comm.cfg.scda.mPOR;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Scratch cards: the list shows the server's cards and how many are left; a card opens
 * ScrapCardFragment, scratching its coat off wins the server's coins, the video doubles them, the
 * retry dialog follows, and back on the list the card is gone. The rules open from the card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScrapCardListFragmentTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("scratch-cards-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void scratchWinsDoublesAndRemovesTheCard() throws Exception {
        final CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
        final ScrapCardListFragment list = ScrapCardListFragment.newInstance();
        host.goToNextFragment(null, list);
        // The test waits for all six cards rather than just for the adapter, so it never reads a
        // half-loaded list.
        RedBagRun.waitFor(() -> list.cardAdapter != null && list.cardAdapter.getItemCount() == 6);
        assertEquals("剩余 6/6 张", list.mTvCardNumLeft.getText().toString());

        // A card the server says wins.
        int pick = 0;
        // The loop stops at the first winning card; if there were none it would run past the list,
        // so the server's deal must contain a winner.
        while (!list.cardAdapter.getItem(pick).isWinning()) {
            pick++;
        }
        // pick changes inside the loop, so its value is copied into a final local that the lambdas
        // below can capture.
        final int position = pick;
        final CardListBean card = list.cardAdapter.getItem(position);
        final int reward = card.getRewardNum();
        // Reward and coins are read before the card opens, so later totals can be checked as
        // before + reward and before + 2 × reward; for example, with before 500 and reward 200 the
        // totals are 700, then 900.
        final int before = run.user().coins;

        // The view holder exists only once the row is laid out, so the click has to wait for it.
        RedBagRun.waitFor(() -> list.mRvCardList.findViewHolderForAdapterPosition(position) != null);
        list.mRvCardList.findViewHolderForAdapterPosition(position).itemView.performClick();
        // A non-zero mask width means the card page is laid out; scratchAll spaces its strokes by
        // that size and would rub nothing at width 0.
        RedBagRun.waitFor(() -> page(host) != null && page(host).mMaskCardView.getWidth() > 0);
        final ScrapCardFragment page = page(host);

        page.mTvRewardNum.getRootView().findViewById(R.id.tv_guide).performClick();
        RedBagRun.idle();
        assertTrue(page.getFragmentManager().findFragmentByTag("rules") instanceof CardRulesFragment);

        scratchAll(page);
        RedBagRun.waitFor(() -> page.coinResultDialog != null && page.coinResultDialog.isShowing());
        assertEquals(before + reward, run.user().coins);

        KUw.ResultDialog coins = (KUw.ResultDialog) page.coinResultDialog;
        // No video can play (the config turns ads off): nothing doubles and the button stays.
        mPOR.RA().saveItem(DCM.AD_DIALOG_ITEM, "{\"ad_disabled\":1}");
        coins.doubleButton.performClick();
        RedBagRun.idle();
        assertEquals(View.VISIBLE, coins.doubleButton.getVisibility());
        assertEquals(before + reward, run.user().coins);
        // With ad_disabled back at 0, the same tap plays the video and doubles the reward.
        mPOR.RA().saveItem(DCM.AD_DIALOG_ITEM, "{\"ad_disabled\":0}");
        coins.doubleButton.performClick();
        // The test waits until both the server's count and zIw.XR().iL() reach the doubled total,
        // so the label check reads the updated value.
        RedBagRun.waitFor(() -> run.user().coins == before + 2 * reward && zIw.XR().iL() == before + 2 * reward);
        assertEquals(String.valueOf(before + 2 * reward), page.mTvTotalCoin.getText().toString());

        coins.nextButton.performClick();
        RedBagRun.waitFor(() -> page.playDialog != null && page.playDialog.isShowing());
        ((KUw.ResultDialog) page.playDialog).nextButton.performClick();
        // cardsLeft must drop from 6 to 5 and the card page must be removed before the label and
        // adapter are checked.
        RedBagRun.waitFor(() -> list.cardsLeft == 5 && !page.isAdded());
        assertEquals("剩余 5/6 张", list.mTvCardNumLeft.getText().toString());
        assertEquals(5, list.cardAdapter.getItemCount());
        for (int i = 0; i < list.cardAdapter.getItemCount(); i++) {
            // Ids are compared rather than objects, so the check still holds if the list was
            // rebuilt with new beans.
            assertFalse(list.cardAdapter.getItem(i).getId() == card.getId());
        }
    }

    /**
     * Returns the first attached ScrapCardFragment, or null while none is attached; isAdded skips
     * a page that was removed but is still listed.
     */
    static ScrapCardFragment page(CardHost host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScrapCardFragment && f.isAdded()) {
                return (ScrapCardFragment) f;
            }
        }
        return null;
    }

    /** A finger rubs the card's coat off, row by row. */
    static void scratchAll(ScrapCardFragment page) {
        // Ten horizontal strokes run through the middle of each tenth of the height: for h = 300
        // the rows sit at y = 15, 45, …, 285, each going from x = 1 to w - 1.
        int w = page.mMaskCardView.getWidth();
        int h = page.mMaskCardView.getHeight();
        long t = SystemClock.uptimeMillis();
        for (int row = 0; row < 10; row++) {
            float y = h * (row + 0.5f) / 10;
            page.mMaskCardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, y, 0));
            page.mMaskCardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, w - 1, y, 0));
            page.mMaskCardView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, w - 1, y, 0));
        }
        assertNotNull(page.mMaskCardView);
    }
}
