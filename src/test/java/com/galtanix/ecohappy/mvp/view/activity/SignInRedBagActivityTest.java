/*
 * Exercises the daily sign-in claim against the local EcoServer, with a server-side date the test
 * sets. Two earlier sign-ins go through RedBagCoinPresenter with the server's date moved to each
 * of the two days before today. The history presenter must then report 2, and
 * SignInRedBagActivity's seven-day grid must show two signed. Claiming starts
 * ZFBResultRedBagActivity with the amount in its "number" extra, records one withdrawal and a
 * third sign day, and finishes the sign-in screen. The result screen's reminder must write one
 * event to the calendar provider from SettingFragmentTest, and a second claim on the same day must
 * be refused with a toast.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.BbsNewUserRed;
import com.galtanix.ecohappy.bean.response.NewUserRedBagResponse;
import com.galtanix.ecohappy.bean.response.RedBagCoinResponse;
import com.galtanix.ecohappy.bean.response.SignInDetailedResponse;
import com.galtanix.ecohappy.bean.response.SignInResponse;
import com.galtanix.ecohappy.mvp.presenter.RedBagCoinPresenter;
import com.galtanix.ecohappy.mvp.presenter.SignInRedBagCoinPresenter;
import com.galtanix.ecohappy.mvp.view.fragment.SettingFragmentTest;
import com.qq.e.comm.cfg.scda.AFQ;
import com.qq.e.comm.cfg.scda.Pls;
import com.qq.e.comm.cfg.scda.kem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Daily sign-in: the grid of days comes from the server's sign-in history; claiming runs the
 * Alipay auth (stand-in) and the sign-in payout, and ZFBResultRedBagActivity shows the amount;
 * "remind me tomorrow" (calendar allowed) adds the sign-in event for 08:00 tomorrow and closes it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInRedBagActivityTest {
    private final RedBagRun run = new RedBagRun();
    /**
     * Shared by both view objects. Each presenter reply is appended in arrival order, with errors
     * added as the string "error", so a step waits for the size to grow and reads the new entry by
     * index.
     */
    private final List<Object> answers = new ArrayList<>();

    /** The result page's side of the coin sign-in (RedBagResultFragment implements Pls). */
    private final Pls resultPage = new Pls() {
        @Override public void xs(RedBagCoinResponse r) { answers.add(r); }
        @Override public void xs(SignInResponse r) { answers.add(r); }
        @Override public void xs(SignInDetailedResponse r) { answers.add(r); }
        @Override public void xs(NewUserRedBagResponse r) { answers.add(r); }
        @Override public void xs(BbsNewUserRed r) { answers.add(r); }
        @Override public void showToast(String msg) { }
        @Override public void showServerApiError() { answers.add("error"); }
    };

    /** MainActivity's side of the sign-in history (it implements kem). */
    private final kem mainScreen = new kem() {
        @Override public void xs(SignInDetailedResponse r) { answers.add(r); }
        @Override public void showToast(String msg) { }
        @Override public void showServerApiError() { answers.add("error"); }
    };

    @Before
    public void setUp() throws Exception {
        run.start("sign-in-red-bag-1");
    }

    @After
    public void tearDown() {
        run.stop();
    }

    private void signIn(RedBagCoinPresenter coins, LocalDate day) throws Exception {
        run.server.setToday(day);
        // Recording the size before the call lets the wait detect the reply this sign-in adds; the
        // assertion rejects an error or any other reply type in that slot.
        int n = answers.size();
        coins.signIn("sign");
        RedBagRun.waitFor(() -> answers.size() > n);
        assertTrue(answers.get(n) instanceof SignInResponse);
    }

    @Test
    public void claimPaysOutThroughAlipayAndShowsTheAmount() throws Exception {
        LocalDate today = LocalDate.now();
        RedBagCoinPresenter coins = new RedBagCoinPresenter(run.app);
        coins.attachView(resultPage);
        // Signing in for two days back and then one day back gives the two sign-ins before today
        // that the history below must report as 2.
        signIn(coins, today.minusDays(2));
        signIn(coins, today.minusDays(1));
        // The date is set back to today so the history, the claim and the calendar check below all
        // work on the current date.
        run.server.setToday(today);

        // At start MainActivity loads the history the sign-in grid shows.
        SignInRedBagCoinPresenter history = new SignInRedBagCoinPresenter(run.app);
        history.attachView(mainScreen);
        int n = answers.size();
        history.loadSignInDetailed();
        RedBagRun.waitFor(() -> answers.size() > n);
        assertEquals(2, ((SignInDetailedResponse) answers.get(n)).getDs());

        SignInRedBagActivity.startActivity(run.app, false);
        SignInRedBagActivity activity = run.launched(SignInRedBagActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        AFQ days = (AFQ) grid.getAdapter();
        assertEquals(7, days.getItemCount());
        assertEquals(2, days.signedDays());
        assertEquals("已签", ((TextView) grid.getChildAt(1).findViewById(R.id.tv_sign_state)).getText().toString());
        assertEquals(0, run.user().withdrawalCount());

        activity.findViewById(R.id.tv_check_happy_get).performClick();
        // Waits on the application's queue and only peeks, leaving the intent for launched to take
        // when the result screen is built below.
        RedBagRun.waitFor(() -> shadowOf(run.app).peekNextStartedActivity() != null
                && ZFBResultRedBagActivity.class.getName().equals(
                        shadowOf(run.app).peekNextStartedActivity().getComponent().getClassName()));
        assertEquals(1, run.user().withdrawalCount());
        assertEquals(3, run.user().signDays(today));  // the claim marks the day
        Intent shown = shadowOf(run.app).peekNextStartedActivity();
        String number = shown.getStringExtra("number");
        assertEquals("5.00", number); // the 5 yuan paid: half the worth of the sign-in units
        assertTrue(activity.isFinishing());

        // Calendar permissions are granted and the provider is registered under the calendar
        // authority before the result screen is created, so the reminder click has somewhere to
        // insert.
        shadowOf(run.app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.buildContentProvider(SettingFragmentTest.Calendar.class).create("com.android.calendar");
        ZFBResultRedBagActivity result = run.launched(ZFBResultRedBagActivity.class);
        assertTrue(((TextView) result.findViewById(R.id.tv_number)).getText().toString().contains(number));
        String tiles = "";
        for (int id : new int[] {R.id.tv_number_1, R.id.tv_number_2, R.id.tv_number_3}) {
            tiles += ((TextView) result.findViewById(id)).getText();
        }
        assertEquals("500", tiles); // the digit tiles read 5 . 0 0
        TextView remind = result.findViewById(R.id.tv_nextDay_continue);
        assertEquals("明日提醒我继续领", remind.getText().toString());
        remind.performClick();
        RedBagRun.idle();
        assertTrue(result.isFinishing());
        assertEquals(1, SettingFragmentTest.Calendar.events.size());
        android.content.ContentValues event = SettingFragmentTest.Calendar.events.get(0);
        assertEquals("【开心充电】签到啦，一大波金币在等你拿~", event.getAsString("title"));
        // The expected start is tomorrow's date at 08:00, converted through ZoneId.systemDefault()
        // to epoch milliseconds, which is the form the stored dtstart is read back in.
        assertEquals(today.plusDays(1).atTime(8, 0).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli(),
                (long) event.getAsLong("dtstart"));

        // A second claim the same day is refused.
        SignInRedBagActivity.startActivity(run.app, false);
        // This takes the new intent that startActivity just queued on the application. The
        // server's date is still today, so the claim falls on the same day as the first.
        run.launched(SignInRedBagActivity.class).findViewById(R.id.tv_check_happy_get).performClick();
        // The refusal shows only as the latest toast, and the unchanged withdrawal count on the
        // server confirms that no second payout was made.
        RedBagRun.waitFor(() -> "今日已打卡提现".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, run.user().withdrawalCount());
    }
}
