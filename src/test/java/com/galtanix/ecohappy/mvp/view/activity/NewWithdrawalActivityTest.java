/*
 * Opens NewWithdrawalActivity from a plain Activity with a given entrance name and a cash balance
 * set on the server user, then works the withdrawal button along each path. WeChat is installed in
 * setUp so that auth starts go to WeChatApp, whose answerAuth hands back a code. result() waits
 * for the result dialog by tag, and toWeChat() waits for a start into the com.tencent.mm package.
 * Server replies are overridden with answerNext before the call they affect.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galtanix.ecohappy.mvp.view.fragment.WatchTheVideoForExtraCashFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WithdrawResultDialogFragment;
import com.galtanix.ecohappy.wxapi.WeChatApp;
import com.qq.e.comm.cfg.scda.AdRecord;
import com.qq.e.comm.cfg.scda.QGd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The withdrawal screen, started as the home page starts it: balances from the server, the
 * WeChat path (video gate, auth, ad, uniform/uw), the random amount (bbs/rre, uniform/wbr), the
 * Alipay path (sign, AuthTask), a failure code and the risk gate.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NewWithdrawalActivityTest {
    private final RedBagRun run = new RedBagRun();

    @Before
    public void setUp() throws Exception {
        run.start("withdraw-screen-1");
        WeChatApp.install(run.app);
    }

    @After
    public void tearDown() {
        run.stop();
    }

    /**
     * The server user's cash is set first, so the screen loads that value; the wait for totalMoney
     * to equal it shows the load has finished.
     */
    private NewWithdrawalActivity open(String entrance, int cash) throws Exception {
        run.user().cash = cash;
        // As the home page's fragments start it, from their activity.
        android.app.Activity home = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        NewWithdrawalActivity.startActivity(home, false, entrance, true);
        NewWithdrawalActivity page = run.launched(NewWithdrawalActivity.class);
        RedBagRun.waitFor(() -> page.totalMoney == cash);
        return page;
    }

    private static WithdrawResultDialogFragment result(NewWithdrawalActivity page) throws Exception {
        RedBagRun.waitFor(() -> page.getSupportFragmentManager().findFragmentByTag("WithdrawResultDialogFragment") != null);
        return (WithdrawResultDialogFragment) page.getSupportFragmentManager().findFragmentByTag("WithdrawResultDialogFragment");
    }

    private static Intent toWeChat(NewWithdrawalActivity page) throws Exception {
        RedBagRun.waitFor(() -> {
            // peekNextStartedActivity leaves the intent queued, so polling loses nothing;
            // getNextStartedActivity then removes it.
            Intent next = shadowOf(page).peekNextStartedActivity();
            return next != null && "com.tencent.mm".equals(next.getComponent().getPackageName());
        });
        return shadowOf(page).getNextStartedActivity();
    }

    @Test
    public void weChatWithdrawalPassesTheVideoGateAndLowersTheBalance() throws Exception {
        NewWithdrawalActivity page = open("HomePageBreatheBtn", 50000);
        // A balance of 50000 is shown as 5 in this label.
        assertEquals("5元", page.tv_2.getText().toString());
        assertEquals("微信提现", page.btn_tixian.getText().toString());

        // Below the day's video count the gate opens instead of a withdrawal.
        page.btn_tixian.performClick();
        RedBagRun.idle();
        WatchTheVideoForExtraCashFragment gate = (WatchTheVideoForExtraCashFragment)
                page.getSupportFragmentManager().findFragmentByTag("WatchTheVideoForExtraCashFragment");
        assertNotNull(gate);
        Intent pending = shadowOf(page).peekNextStartedActivity();
        // Nothing may be started into com.tencent.mm while the gate is up; an empty queue also
        // passes.
        assertTrue(pending == null || !"com.tencent.mm".equals(pending.getComponent().getPackageName()));
        // The gate's own videos are WatchTheVideoForExtraCashFragmentTest's; here the day's count
        // is reached as the ad layer counts it, and the gate is closed.
        gate.getView().findViewById(com.galtanix.ecohappy.R.id.iv_close).performClick();
        // maxCount is read from the gate itself, so the loop follows whatever limit the gate
        // holds.
        for (int i = 0; i < gate.maxCount; i++) {
            AdRecord.addCountVideo();
        }
        RedBagRun.idle();

        page.btn_tixian.performClick();
        toWeChat(page);
        // answerAuth yields an activity that must already be finishing after passing the code on.
        assertTrue(WeChatApp.answerAuth(run.app, "auth-code-7").get().isFinishing());
        WithdrawResultDialogFragment dialog = result(page);
        // withdrawAmount / 100 is 500 for a withdrawAmount of 50000, the whole balance, which the
        // server's cash of 0 confirms.
        assertEquals(500, page.withdrawAmount / 100);
        assertEquals(0, run.user().cash);
        assertNotNull(dialog);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void randomAmountComesFromTheServerAndIsPaidByWbr() throws Exception {
        // Yesterday the user was sent on to the next day's random withdrawal.
        QGd.vx(true);
        // 86 400 000 ms is 24 hours; both values are stored before the screen opens so it reads
        // them at start.
        QGd.store().edit().putLong("next_day_click_time", System.currentTimeMillis() - 86_400_000L).apply();
        NewWithdrawalActivity page = open("HomeRandowRedPacketItem", 0);
        // This entrance selects tab 1 on opening.
        assertEquals(1, page.selectedTab);

        // No amount yet: the random-task video, then bbs/rre.
        page.btn_tixian.performClick();
        // randomRedValue stays 0 until the server's value arrives.
        RedBagRun.waitFor(() -> page.randomRedValue > 0);
        int value = page.randomRedValue;
        assertEquals(page.tv_1.getText().toString(),
                com.qq.e.comm.cfg.scda.zIw.Hr.format(value / 10000f) + "元");
        // The pool is read after the value is fixed, so its later drop comes only from this
        // payment.
        int pool = run.server.pool();

        page.btn_tixian.performClick();
        toWeChat(page);
        WeChatApp.answerAuth(run.app, "auth-code-8");
        result(page);
        // The pool falls by value / 100: a value of 3000 would lower it by 30.
        assertEquals(pool - value / 100, run.server.pool());
        assertEquals(0, QGd.xW());
        // After payment the label reverts to its text for no amount.
        assertEquals("随机余额", page.tv_1.getText().toString());
    }

    @Test
    public void alipayWithdrawalSignsThroughAuthTask() throws Exception {
        // Three counted videos precede the open, and this withdrawal then goes ahead with no gate
        // step.
        for (int i = 0; i < 3; i++) {
            AdRecord.addCountVideo(); // the day's extra videos, as the ad layer counts them
        }
        NewWithdrawalActivity page = open("HomePageMakeMoneyBtn", 2000);
        assertEquals("支付宝提现", page.btn_tixian.getText().toString());

        // No WeChat start is awaited: this path leads straight to the result dialog.
        page.btn_tixian.performClick();
        result(page);
        assertEquals(0, run.user().cash);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailureCodeShowsItsMessageAndTheRiskGateStopsTheWithdrawal() throws Exception {
        for (int i = 0; i < 3; i++) {
            AdRecord.addCountVideo();
        }
        NewWithdrawalActivity page = open("HomePageBreatheBtn", 50000);

        // The override answers the withdrawal request that follows the auth, not the auth itself.
        run.server.answerNext("/deal-service/uniform/uw", "910", "今日已提现");
        page.btn_tixian.performClick();
        toWeChat(page);
        WeChatApp.answerAuth(run.app, "auth-code-9");
        result(page);
        assertEquals("今日已提现", ShadowToast.getTextOfLatestToast());
        // A failed withdrawal leaves the server balance untouched.
        assertEquals(50000, run.user().cash);

        // The server marks the device risky ("0110"): the next withdrawal stops before WeChat.
        run.server.answerNext("/bbs/quav2", "0110", "");
        // loadAccount is called directly so the quav2 request is sent now, with the override
        // already queued.
        page.presenter.loadAccount();
        // The wait ends when tTlg.Vf().vx() reads 0, the state the risky reply leads to.
        RedBagRun.waitFor(() -> com.qq.e.comm.cfg.scda.tTlg.Vf().vx() == 0);
        page.btn_tixian.performClick();
        RedBagRun.waitFor(() -> "你的设备存在风险已被临时冻结".equals(ShadowToast.getTextOfLatestToast()));
        // The risk toast comes without any activity start, and the screen stays open.
        assertNull(shadowOf(page).getNextStartedActivity());
        assertFalse(page.isFinishing());
    }
}
