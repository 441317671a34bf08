/*
 * Hosts AnswerQuestionFragment in QuizTabHost with the stored count set two below
 * AnswerQuestionView.maxAnswerCount, then answers through the view's option buttons. A wrong
 * option leaves the n/max label unchanged, and each right one raises it by one. The answer that
 * reaches max starts AnswerQuestionRedBagActivity with type 0, and nothing is started before that.
 * QuizTabHost.page must be assigned before the host is built, because its pager adapter hands out
 * that field.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.galtanix.ecohappy.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.galtanix.ecohappy.widget.AnswerQuestionView;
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
 * The answer tab: questions from questions.db, the n/max counter following right answers, and the
 * red bag of type 0 at the maximum.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AnswerQuestionFragmentTest {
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

    @Test
    public void countsRightAnswersUpToTheRedBag() {
        // Seeds the starting count at max - 2; if max were 10, the label would start at 8/10 and
        // reach 10/10 after two right answers.
        QGd.bH(AnswerQuestionView.maxAnswerCount - 2);
        AnswerQuestionFragment f = AnswerQuestionFragment.newInstance();
        QuizTabHost.page = f;
        Robolectric.buildActivity(QuizTabHost.class).setup();
        QuizTabHost.settle(500);
        int max = AnswerQuestionView.maxAnswerCount;
        assertEquals((max - 2) + "/" + max, f.mTvAnswerCount.getText().toString());

        AnswerQuestionView view = f.mAqView;
        assertNotNull(view.current);
        // (answer + 1) % 4 always differs from answer and stays within four options; for example,
        // answer 3 maps to option 0.
        view.optionViews.get((view.current.answer + 1) % 4).performClick(); // wrong: no count
        assertEquals((max - 2) + "/" + max, f.mTvAnswerCount.getText().toString());
        view.optionViews.get(view.current.answer).performClick();
        assertEquals((max - 1) + "/" + max, f.mTvAnswerCount.getText().toString());
        // nextStarted pops from the application's queue, so null here proves the red bag did not
        // open one answer early.
        assertNull(QuizTabHost.nextStarted());

        view.optionViews.get(view.current.answer).performClick();
        assertEquals(max + "/" + max, f.mTvAnswerCount.getText().toString());
        Intent intent = QuizTabHost.nextStarted();
        assertEquals(AnswerQuestionRedBagActivity.class.getName(), intent.getComponent().getClassName());
        // -1 is the default, so a missing type extra fails this check instead of passing as 0.
        assertEquals(0, intent.getIntExtra("type", -1));
    }
}
