/*
 * Launches each IdiomRedBagActivity type in turn, checks that the page picks the matching layout,
 * and checks that its confirm button ends the activity. The answer red bag follows in the same
 * run, checked by its fragment's class and its close button.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.fragment.AnswerRedBagFragment;
import com.galtanix.ecohappy.mvp.view.fragment.IdiomRedBagFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * The idiom red bag (types 0 and 1 the reward, 2 the wrong-answer page) and the answer red bag
 * (AnswerQuestionRedBagActivity type 0) open as the games start them and close.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IdiomRedBagActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("idiom-red-bag-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void resultScreensOpenAndClose() throws Exception {
        for (int type = 0; type <= 2; type++) {
            IdiomRedBagActivity.launch(run.app, type);
            IdiomRedBagActivity idiom = run.launched(IdiomRedBagActivity.class);
            IdiomRedBagFragment page = (IdiomRedBagFragment) idiom.contentFragment;
            // Only type 2 puts the page in mistake mode, so the boolean comparison covers all
            // three types in one assertion.
            assertEquals(type == 2, page.mMistakeMode);
            // Type 2 shows the wrong-answer group while the award group turns INVISIBLE, keeping
            // its space; types 0 and 1 show the award and leave the wrong group GONE.
            assertEquals(type == 2 ? View.VISIBLE : View.GONE, page.mClWrong.getVisibility());
            assertEquals(type == 2 ? View.INVISIBLE : View.VISIBLE, page.mClAwad.getVisibility());
            idiom.findViewById(R.id.btn_confirm1).performClick();
            // isFinishing turns true as soon as finish() is called, so no looper idle is needed
            // before the check.
            assertTrue(idiom.isFinishing());
        }

        AnswerQuestionRedBagActivity.startActivity(run.app, 0);
        AnswerQuestionRedBagActivity answer = run.launched(AnswerQuestionRedBagActivity.class);
        // The answer red bag is told apart by the class of its content fragment rather than by its
        // views.
        assertTrue(answer.contentFragment instanceof AnswerRedBagFragment);
        answer.findViewById(R.id.iv_close).performClick();
        assertTrue(answer.isFinishing());
    }
}
