/*
 * Checks two parts of the retention flow in one test. AnswerQuestionRedBagActivity started with 1
 * must host RetailStyleOneFragment, and its confirm must lead to an unlocked RedBagResultFragment
 * and a higher coin balance on the server. A RetailUserDialog is then shown twice on a bare
 * FragmentActivity: its open button must deliver one HoS event to a listener registered with
 * XZFW.iL(), and its leave button must start ExitAppAdActivity. The listener is registered before
 * the first dialog is shown and removed at the end.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.dialog.RetailUserDialog;
import com.galtanix.ecohappy.mvp.view.fragment.RetailStyleOneFragment;
import com.qq.e.comm.cfg.scda.HoS;
import com.qq.e.comm.cfg.scda.XZFW;
import com.qq.e.comm.cfg.scda.dzof;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Exit retention: AnswerQuestionRedBagActivity type 1 shows RetailStyleOneFragment, whose confirm
 * opens a red bag the server credits; RetailUserDialog (on the main screen at Back) posts the
 * reward the user accepted (HoS) or, on leaving, opens ExitAppAdActivity.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RetailStyleOneRedBagTest {
    private final RedBagRun run = new RedBagRun();

    /** Listens on the app's bus as MainActivity.onRetailEvent does. */
    public static class RetailListener {
        /**
         * Every delivered event is appended in order, and the test reads the first one once the
         * list is no longer empty.
         */
        final List<HoS> events = new ArrayList<>();

        @dzof
        public void onRetailEvent(HoS event) {
            events.add(event);
        }
    }

    @Before
    public void setUp() throws Exception {
        run.start("retail-red-bag-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    @Test
    public void retentionRedBagAndRetailDialog() throws Exception {
        int before = run.user().coins;
        AnswerQuestionRedBagActivity.startActivity(run.app, 1);
        AnswerQuestionRedBagActivity activity = run.launched(AnswerQuestionRedBagActivity.class);
        assertTrue(activity.contentFragment instanceof RetailStyleOneFragment);
        activity.findViewById(R.id.tvConfirm).performClick();
        RedBagRun.waitFor(() -> RedBagRun.result(activity) != null && !RedBagRun.result(activity).isLocked);
        assertTrue(run.user().coins > before);

        RetailListener listener = new RetailListener();
        XZFW.iL().iL(listener);
        // A plain FragmentActivity hosts the dialogs, so the activity that the leave button starts
        // is read from this host's shadow below.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RetailUserDialog dialog = RetailUserDialog.show(main.getSupportFragmentManager(), 2);
        RedBagRun.idle();
        dialog.getDialog().findViewById(R.id.btn_open).performClick();
        RedBagRun.waitFor(() -> !listener.events.isEmpty());
        assertEquals(1, listener.events.get(0).RA);

        // A fresh dialog is shown from the same manager, with the same 2, to walk the leave path
        // separately from the open path.
        RetailUserDialog leave = RetailUserDialog.show(main.getSupportFragmentManager(), 2);
        RedBagRun.idle();
        leave.getDialog().findViewById(R.id.tv_leave).performClick();
        RedBagRun.idle();
        assertEquals(ExitAppAdActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        XZFW.iL().kE(listener);
    }
}
