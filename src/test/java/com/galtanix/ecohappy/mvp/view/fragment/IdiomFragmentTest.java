/*
 * Plays IdiomFragment inside QuizTabHost with counters seeded through QGd, tapping candidates and
 * checking the board, the hint, the stored right-answer count from QGd.zH(), and the type extra of
 * each IdiomRedBagActivity started. pick paces taps past the fragment's tap guard and lets its
 * animation and scoring run. wrongIndex and nextRedBagType read the presenter's answer slot and
 * pop the next started intent. The steps must run in this order, because each relies on counts the
 * previous one left: 7 after the hint, 10 after three right picks, then the cap.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galtanix.ecohappy.mvp.view.activity.IdiomRedBagActivity;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.QGd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The idiom tab: the board from the idiom database asset, the hint, a wrong pick (red bag type 2),
 * the streak (type 0), the chest at the 10th right answer (type 1) and the daily cap.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdiomFragmentTest {
    EcoServer server;

    @Before
    public void startServer() throws Exception {
        server = new EcoServer();
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps candidate i as a user does, then lets the flight (400 ms) and the scoring (1 s) run. */
    void pick(IdiomFragment f, int i) throws InterruptedException {
        // 820 ms leaves a 20 ms margin over that gap, and it is real time because the guard
        // measures real time between taps.
        Thread.sleep(820); // taps closer than 800 ms are dropped
        // findViewByPosition returns null for a candidate that is not laid out, and the click
        // would then throw.
        f.rvAlternative.getLayoutManager().findViewByPosition(i).performClick();
        // 1600 ms covers the 400 ms flight plus the 1 s of scoring, with 200 ms to spare.
        QuizTabHost.settle(1600);
    }

    int wrongIndex(IdiomFragment f) {
        // Any slot other than the answer's is wrong: slot 1 when the answer sits at 0, otherwise
        // slot 0.
        return f.presenter.getInsertIndex() == 0 ? 1 : 0;
    }

    int nextRedBagType() {
        Intent intent = QuizTabHost.nextStarted();
        // A missing launch fails here rather than as a NullPointerException on the next line.
        assertNotNull(intent);
        assertEquals(IdiomRedBagActivity.class.getName(), intent.getComponent().getClassName());
        // -1 as the default makes a missing type extra fail every type comparison.
        return intent.getIntExtra("type", -1);
    }

    @Test
    public void playsTheIdiomGame() throws Exception {
        // Six right answers so far and 95 boards today: the 10th right answer is three away and
        // the daily cap of 100 five boards away.
        QGd.CU(6);
        // 95 of the 100 daily boards are used, which leaves 5, the number the first label check
        // expects.
        QGd.Hm(95);
        IdiomFragment f = IdiomFragment.newInstance();
        QuizTabHost.page = f;
        Robolectric.buildActivity(QuizTabHost.class).setup();
        // A full second lets the board load from the database asset on a background thread before
        // anything is read.
        QuizTabHost.settle(1000);

        // A 4x4 board with one blank, and six candidates holding the answer.
        String answer = f.presenter.getAnswerChar();
        assertEquals(16, f.questionAdapter.getItemCount());
        // The blank cell at questionIndex holds the empty string, and the candidate at the
        // presenter's insert index holds the answer character.
        assertEquals("", f.questionAdapter.getCharAt(f.questionIndex));
        assertEquals(answer, f.alternativeAdapter.getWord(f.presenter.getInsertIndex()));
        assertEquals(6, f.alternativeAdapter.getItemCount());
        assertEquals("剩余答题次数：5", f.tvLeftAnswerTimes.getText().toString());

        // The hint shows the answer; tapping it answers right.
        assertEquals(View.VISIBLE, f.rlGuideTips.getVisibility());
        assertEquals(answer, f.tvRightAnswer.getText().toString());
        f.tvRightAnswer.performClick();
        QuizTabHost.settle(1600);
        // The hint tap counts as a right answer, so the stored count goes from 6 to 7.
        assertEquals(7, QGd.zH());
        assertEquals(View.GONE, f.rlGuideTips.getVisibility());

        // A wrong pick opens the red bag of type 2 and does not count.
        pick(f, wrongIndex(f));
        assertEquals(2, nextRedBagType());
        // The count is still 7: a wrong pick uses a board but adds no right answer.
        assertEquals(7, QGd.zH());

        // Three right picks in a row open type 0; the third is the 10th right answer.
        pick(f, f.presenter.getInsertIndex());
        pick(f, f.presenter.getInsertIndex());
        // After two right picks no red bag has started; the streak red bag only comes with the
        // third pick.
        assertEquals(null, QuizTabHost.nextStarted());
        pick(f, f.presenter.getInsertIndex());
        assertEquals(0, nextRedBagType());
        // 7 + 3 = 10, the right-answer count at which the chest becomes claimable.
        assertEquals(10, QGd.zH());

        // The daily cap is reached: a further pick is refused.
        assertEquals("剩余答题次数：0", f.tvLeftAnswerTimes.getText().toString());
        // Boards used are 95 + hint + wrong pick + three right picks = 100, so this pick is
        // refused: the count stays 10 and no red bag starts.
        pick(f, f.presenter.getInsertIndex());
        assertEquals(10, QGd.zH());
        assertEquals(null, QuizTabHost.nextStarted());

        // The chest is claimable; opening it gives the red bag of type 1.
        assertTrue(f.ivRewardType.isEnabled());
        assertEquals("可领取", f.tvRewardTips.getText().toString());
        f.ivRewardType.performClick();
        // A longer settle than a pick's, given before the chest's started intent is read.
        QuizTabHost.settle(3000);
        assertEquals(1, nextRedBagType());
        assertFalse(f.ivRewardType.isEnabled());
    }

    @Test
    public void showsTheRules() {
        IdiomFragment f = IdiomFragment.newInstance();
        QuizTabHost.page = f;
        Robolectric.buildActivity(QuizTabHost.class).setup();
        QuizTabHost.settle(500);
        f.ivRules.performClick();
        QuizTabHost.settle(100);
        // The rules dialog is looked up by the tag "rules" in the fragment's own manager; after
        // tvKnow it must be gone, meaning the dialog was dismissed and removed.
        QuestionTaskRulesFragment rules = (QuestionTaskRulesFragment) f.getFragmentManager().findFragmentByTag("rules");
        assertNotNull(rules);
        rules.getDialog().findViewById(com.galtanix.ecohappy.R.id.tvKnow).performClick();
        QuizTabHost.settle(100);
        assertEquals(null, f.getFragmentManager().findFragmentByTag("rules"));
    }
}
