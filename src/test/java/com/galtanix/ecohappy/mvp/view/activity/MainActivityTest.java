/*
 * Each test reaches MainActivity the way a user does: MainScreenRun launches SplashActivity,
 * accepts the agreement, plays ads and opens the intent the splash starts. mainScreen() also
 * drains the first starts, so later started() calls list only what the test's own action causes.
 * Server replies are overridden with answerNext before the request they affect. Waiting is done by
 * idling the main looper in 100 ms steps, with short real sleeps for background replies.
 */
package com.galtanix.ecohappy.mvp.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.mvp.view.dialog.RetailUserDialog;
import com.galtanix.ecohappy.mvp.view.fragment.AnswerQuestionFragment;
import com.galtanix.ecohappy.mvp.view.fragment.IdiomFragment;
import com.galtanix.ecohappy.mvp.view.fragment.OtherDeviceLoginDialogFragment;
import com.galtanix.ecohappy.mvp.view.fragment.ShakeRedEnvelopeFragment;
import com.galtanix.ecohappy.mvp.view.fragment.SmashedWoolFragment;
import com.galtanix.ecohappy.mvp.view.fragment.TurntableFragment;
import com.galtanix.ecohappy.mvp.view.fragment.WalkPageFragment;
import com.galtanix.ecohappy.update.AppUpdateDialog;
import com.galtanix.ecohappy.wxapi.WeChatApp;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.zIw;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen as the start opens it (launcher, agreement, device login, splash ad): its six
 * tabs, Back's daily sequence, a login from another device, the high-risk gate and the update
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainScreenRun run = new MainScreenRun();

    @Before
    public void start() throws Exception {
        run.start();
    }

    @After
    public void stop() {
        run.stop();
    }

    /**
     * Fails unless the splash routes to MainActivity; it returns the screen with the start queue
     * empty.
     */
    private MainActivity mainScreen() throws Exception {
        Intent next = run.launch(new Intent());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = run.open(next);
        run.started(); // the day's red bags the main screen opens at first
        return main;
    }

    @Test
    public void buildsSixTabsWhenIdleAndShowsTheTappedOne() throws Exception {
        MainActivity main = mainScreen();

        // The adapter holds all six pages from the start, before any tab is tapped.
        assertEquals(6, main.viewPager.getAdapter().getCount());
        Class<?>[] pages = {WalkPageFragment.class, IdiomFragment.class, ShakeRedEnvelopeFragment.class,
                AnswerQuestionFragment.class, TurntableFragment.class, SmashedWoolFragment.class};
        ViewGroup tabs = main.bottomNavigation;
        // Tabs are tapped from last to first, so every tap, including the one on tab 0, moves away
        // from the page shown before it.
        for (int i = pages.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // 300 ms lets the page switch and the fragments' visibility settle before the checks.
            MainScreenRun.idle(300);
            assertEquals(i, main.viewPager.getCurrentItem());
            Fragment shown = main.getCurrentFragment();
            assertTrue(pages[i].isInstance(shown));
            // Both visibility and the user-visible hint are required, since a ViewPager page can
            // be attached without being the current one.
            assertTrue(shown.isVisible() && shown.getUserVisibleHint());
        }
    }

    @Test
    public void backStepsThroughRedBagRetentionDialogAndExitAd() throws Exception {
        MainActivity main = mainScreen();

        // The first Back does not leave; the list holding exactly one name shows that nothing
        // besides the answer red bag was started.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("[" + AnswerQuestionRedBagActivity.class.getName() + "]", run.started().toString());

        // The second Back brings up RetailUserDialog, which is found by class among the manager's
        // fragments rather than by tag.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MainScreenRun.idle(300);
        RetailUserDialog retain = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RetailUserDialog) {
                retain = (RetailUserDialog) f;
            }
        }
        assertNotNull(retain);
        // Tapping leave in the retention dialog starts the exit ad activity and nothing else.
        retain.getView().findViewById(R.id.tv_leave).performClick();
        MainScreenRun.idle(300);
        assertEquals("[" + ExitAppAdActivity.class.getName() + "]", run.started().toString());

        // The exit ad is shown and closed by the ad stand-in; the app finishes.
        Robolectric.buildActivity(ExitAppAdActivity.class, run.last).setup();
        MainScreenRun.idle(300);
        // This started() sets up any ad page the exit ad opened, after which MainActivity
        // finishes.
        run.started();
        MainScreenRun.idle(300);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aSignInClaimMarksTheDayOnTheGridShownNext() throws Exception {
        MainActivity main = mainScreen();
        // The sign-in screen is started from the main screen; its intent is then taken from the
        // queue and built by hand.
        SignInRedBagActivity.startActivity(main, false);
        run.started();
        Robolectric.buildActivity(SignInRedBagActivity.class, run.last).setup().get()
                .findViewById(R.id.tv_check_happy_get).performClick();
        // The claim is complete once the result activity is started; the extra second lets the
        // signed state be stored before the grid is opened again.
        MainScreenRun.waitFor(() -> run.started().contains(ZFBResultRedBagActivity.class.getName()));
        MainScreenRun.idle(1000);

        SignInRedBagActivity.startActivity(main, false);
        run.started();
        RecyclerView grid = Robolectric.buildActivity(SignInRedBagActivity.class, run.last).setup().get()
                .findViewById(R.id.recyclerView);
        // A second, separate SignInRedBagActivity shows the signed label on the first cell, so the
        // claim survives across instances.
        assertEquals("已签", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_sign_state)).getText().toString());
    }

    @Test
    public void loginFromAnotherDeviceLeadsToWeChatLogin() throws Exception {
        // The server ends this session when the main screen asks for the day's video count.
        run.server.answerNext("/web-service/task/videoCount", "702", "");
        MainActivity main = mainScreen();
        // The extra idle gives the videoCount reply time to arrive and the dialog time to show.
        MainScreenRun.idle(500);
        OtherDeviceLoginDialogFragment dialog = (OtherDeviceLoginDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("otherDeviceLoginDialogFragment");
        assertNotNull(dialog);
        // Confirming the dialog starts LoginActivity and nothing else.
        dialog.tvPositive.performClick();
        assertEquals("[" + LoginActivity.class.getName() + "]", run.started().toString());

        // WeChat is installed before LoginActivity is built, since its WeChat button is tapped
        // right away.
        WeChatApp.install(run.app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, run.last).setup().get();
        login.rlWxLogin.performClick();
        // answerAuth hands the code back to the app, which sends it on to the server.
        WeChatApp.answerAuth(run.app, "wx-code-1");
        // The wait ends when the server has recorded a WeChat login with an openid and the user
        // that zIw.XR().kE() returns carries the same uuid.
        MainScreenRun.waitFor(() -> run.server.users().lastLogin() != null
                && run.server.users().lastLogin().openid != null
                && zIw.XR().kE() != null
                && run.server.users().lastLogin().uuid.equals(zIw.XR().kE().getUserUuid()));
    }

    @Test
    public void mainScreenOpensWithoutAStoredUser() throws Exception {
        // A first launch while the server can't be reached: the splash routes on after its fallback timer.
        String server = ApiConfig.baseUrl(null);
        // Nothing is expected to listen on port 1 of the loopback address, so every request of
        // this launch fails.
        ApiConfig.setBaseUrl("http://127.0.0.1:1");
        // Even with no user stored, the main screen builds its walk tab.
        assertNotNull(run.open(run.launch(new Intent())).walkPageFragment);
        run.started();
        run.close();

        // Reached again, the server logs the device in. The account is then bound to WeChat (not a
        // guest), so the main screen logs it in again itself: on the next launch the server answers
        // that re-login with "logged in on another device" before the screen sets up its tabs.
        ApiConfig.setBaseUrl(server);
        run.open(run.launch(new Intent()));
        run.started();
        run.close();
        // The server's record is found by the device code the app saved during the earlier
        // launches; changing roleId there is what the next login returns.
        run.server.users().byDevice(AdCounter.getSavedDeviceCode()).roleId = 1;
        Intent next = run.launch(new Intent());
        MainScreenRun.waitFor(() -> zIw.XR().kE().getRoleId() == 1); // the splash's re-login
        // This override is queued after the splash's re-login was answered, so it only meets the
        // main screen's own login request.
        run.server.answerNext("/user-service/user/loginUser", "702", "");
        MainActivity main = run.open(next);
        assertNotNull(main.walkPageFragment);
        run.started();
        OtherDeviceLoginDialogFragment dialog = (OtherDeviceLoginDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("otherDeviceLoginDialogFragment");
        assertNotNull(dialog);
        // Confirming leads to LoginActivity, as in the session-ending case above.
        dialog.tvPositive.performClick();
        assertEquals("[" + LoginActivity.class.getName() + "]", run.started().toString());
    }

    @Test
    public void highRiskUserIsSentToTheNotice() throws Exception {
        // The server marks this device high-risk (code 1001) when the start activates the user.
        run.server.answerNext("/collector/collector/activation/user/1/1", "1001", "");
        MainActivity main = run.open(run.launch(new Intent()));
        assertTrue(run.started().contains(HighRiskyUserToastActivity.class.getName()));
        assertNull(main.walkPageFragment); // no tabs for this user
    }

    @Test
    public void updateCheckResultShowsTheUpdateDialog() throws Exception {
        MainActivity main = mainScreen();
        // Fragments created from here on are recorded in order, so the first one must be the
        // update dialog.
        List<Fragment> created = new ArrayList<>();
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentCreated(FragmentManager fm, Fragment f, Bundle state) {
                        created.add(f);
                    }
                }, false);
        // Bugly, started with an app id, reports a forced update to its listener.
        Bugly.init(run.app, "mainscreen-test", false);
        UpgradeInfo info = new UpgradeInfo(null);
        info.upgradeType = 2;
        // Calling Beta.upgradeListener directly delivers the built update info without any real
        // update check.
        Beta.upgradeListener.onUpgrade(0, info, false, false);
        MainScreenRun.idle(300);
        assertTrue(created.get(0) instanceof AppUpdateDialog);
        // The dialog MainActivity keeps in appUpdateDialog must be the same object that was
        // created.
        assertEquals(main.appUpdateDialog, created.get(0));
    }

    @Test
    public void theFifthWatchedVideoOpensTheLuckyWheel() throws Exception {
        MainActivity main = mainScreen();
        // A second drain removes anything queued after mainScreen's own drain, so the final check
        // sees only what follows the event.
        run.started();
        // Five reward videos were watched; a finished withdrawal plays the walk tab's ad, then the count is looked at.
        for (int i = 0; i < 5; i++) {
            // Each call adds one to the watched-video count, so five calls leave it at five.
            com.qq.e.comm.cfg.scda.AdRecord.markVideoWatched();
        }
        // The finished-withdrawal event is passed to XZFW.iL().pR; the 1.5 s idle covers the ad
        // that plays before the count is read.
        com.qq.e.comm.cfg.scda.XZFW.iL().pR(new com.galtanix.ecohappy.bean.event.EventFinishWithdraw());
        MainScreenRun.idle(1500);
        assertTrue(run.started().contains(LuckyTurntableActivity.class.getName()));
    }
}
