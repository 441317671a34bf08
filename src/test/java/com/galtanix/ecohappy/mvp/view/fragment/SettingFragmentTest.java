/*
 * Runs the settings page end to end under Robolectric with a paused main looper, so posted work
 * runs only when a test idles it. The first test logs a device in against a local EcoServer
 * through LoginPresenter, then hosts SettingFragment in a bare BaseMvpActivity through
 * goToNextFragment. It clicks each row and checks the started activities, the deleted cache file
 * and its label, the event inserted into the registered Calendar provider, the about page, logout
 * on both the server and UserInfoManager, and a second auto-login. The second test stores
 * check_switch 1, reaches settings as CleanMainActivity's last tab and deletes the account.
 * tearDown stops the server and clears the base URL after each test.
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BasePresenter;
import com.example.ui.activity.CleanMainActivity;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.ecohappy.mvp.view.activity.CashBeanWithdrawalActivity;
import com.galtanix.ecohappy.mvp.view.activity.SecurityPrivacyActivity;
import com.galtanix.ecohappy.mvp.view.activity.UserPrivacyActivity;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.scda.QGd;
import com.qq.e.comm.cfg.scda.UserInfoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * Settings, opened the way the withdrawal page opens it (goToNextFragment on its container):
 * the cash-bean entry, the privacy pages, clearing the cache, the sign-in reminder in the
 * calendar, about us, and logout (the server marks the user logged out, the app forgets him).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingFragmentTest {

    /** A BaseMvpActivity with the withdrawal page's layout, as NewWithdrawalActivity hosts settings. */
    public static class Host extends BaseMvpActivity {
        /**
         * No presenters are registered and initView does nothing, so Host only supplies the
         * withdrawal layout for the fragment to be placed in.
         */
        @Override public void createPresenter(List<BasePresenter> presenters) { }
        @Override public int getLayoutId() { return R.layout.activity_new_withdrawal; }
        @Override public void initView() { }
    }

    /** The device's calendar: keeps what is inserted, answers the calendar query with none. */
    public static class Calendar extends android.content.ContentProvider {
        /**
         * The list is static so the test can read it without a handle to the provider instance
         * that Robolectric creates.
         */
        public static final List<android.content.ContentValues> events = new java.util.ArrayList<>();
        /**
         * Row ids are handed out from 1 and advance on every insert, whatever the uri.
         */
        private long next = 1;

        @Override public boolean onCreate() { return true; }
        /**
         * A MatrixCursor built from the projection has the asked-for columns but zero rows, so the
         * caller gets an empty, non-null result.
         */
        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            return new android.database.MatrixCursor(projection);
        }
        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Only inserts whose path ends in "events" are recorded; other inserts still get an
            // id, so the caller can go on to insert the event.
            if (uri.getPath().endsWith("events")) {
                events.add(values);
            }
            // Query parameters are stripped before the id is appended, so the first insert returns
            // the bare table uri ending in /1 and the next one ends in /2.
            return android.content.ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), next++);
        }
        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * JUnit creates a new test instance for each test, so each test gets its own server.
     */
    private final EcoServer server = new EcoServer();

    @After
    public void tearDown() {
        server.stop();
        // Resetting the base URL keeps the other test from reaching a server that has already
        // stopped.
        ApiConfig.setBaseUrl(null);
    }

    /**
     * Twenty rounds of a 25 ms sleep and then an idle take about half a second, giving background
     * threads time to post results that only run when the paused looper is idled.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void settingsEntriesWorkAndLogoutLogsOutOnTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // check_switch 0 is stored under crK.CONFIG_ID here; the second test stores 1 and asserts
        // that crK.GW() is then true.
        com.qq.e.comm.cfg.scda.mPOR.RA().saveItem(com.qq.e.comm.cfg.scda.crK.CONFIG_ID, "{\"check_switch\":0}");
        // Port 0 lets the system pick a free port; start returns the base URL that API calls are
        // sent to.
        ApiConfig.setBaseUrl(server.start(0));
        // The server's user records are looked up by this device code in every assertion below.
        AdCounter.saveDeviceCode("settings-device");
        LoginPresenter login = new LoginPresenter(app);
        // The view callbacks are left empty because the test polls the stored user and the server
        // instead.
        login.attachView(new Kzx() {
            @Override public void xs(UserInfo userInfo) { }
            @Override public void kE(boolean running) { }
        });
        login.requestDeviceLogin();
        // The loop stops as soon as a uuid is stored, or after 200 settles, about 100 seconds.
        for (int i = 0; i < 200 && UserInfoManager.getInstance().getUserInfo().getUserUuid() == null; i++) {
            settle();
        }
        assertTrue(server.users().byDevice("settings-device").loggedIn);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        SettingFragment settings = SettingFragment.newInstance();
        // The settings page's view exists only after the fragment transaction has run, hence the
        // settle before getView.
        host.goToNextFragment(null, settings);
        settle();
        View page = settings.getView();

        // Not in the charging-assistant mode: the cash-bean withdrawal entry shows and opens.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_wd).getVisibility());
        page.findViewById(R.id.rl_wd).performClick();
        assertEquals(CashBeanWithdrawalActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rl_user_privacy).performClick();
        assertEquals(UserPrivacyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rl_security_privacy).performClick();
        assertEquals(SecurityPrivacyActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        // Clear cache: the dialog's confirm empties the cache and the size label follows.
        File junk = new File(host.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[64 * 1024]);
        }
        // The 64 * 1024 = 65536 byte file shows as 64.00KB here, while an empty cache is shown in
        // the shorter form "0K".
        settings.updateCacheSize();
        assertEquals("64.00KB", settings.tvCacheSize.getText().toString());
        page.findViewById(R.id.rl_clear_cache).performClick();
        settle();
        // The dialog is found by the tag it was shown with; a different tag would give null here.
        CacheDialogFragment cache = (CacheDialogFragment) host.getSupportFragmentManager().findFragmentByTag("cacheDialogFragment");
        cache.tvPositive.performClick();
        settle();
        assertFalse(junk.exists());
        assertEquals("0K", settings.tvCacheSize.getText().toString());

        // Sign-in reminder: with calendar access the event goes in and the switch hides.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        // Permissions are granted and the provider is registered under the calendar authority
        // before the click, so the reminder's calendar calls reach Calendar.
        Robolectric.buildContentProvider(Calendar.class).create("com.android.calendar");
        settings.ivCheckInRemindSwitch.performClick();
        settle();
        assertNotNull(QGd.ls());
        // The title is read from the first ContentValues recorded by Calendar.insert.
        assertEquals("【开心充电】签到啦，一大波金币在等你拿~", Calendar.events.get(0).getAsString("title"));
        assertEquals(View.GONE, settings.ivCheckInRemindSwitch.getVisibility());

        page.findViewById(R.id.rl_about_us).performClick();
        settle();
        assertTrue(host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AboutUsFragment));

        // Logout: the row, then confirm → the server's logout, the stored user gone.
        page.findViewById(R.id.rl_out_login).performClick();
        settle();
        OutLoginDialogFragment out = (OutLoginDialogFragment) host.getSupportFragmentManager().findFragmentByTag("outLoginDialogFragment");
        assertNotNull(out);
        out.tvPositive.performClick();
        // Logout is polled from the server's side, up to 200 settles, until the device is no
        // longer marked logged in.
        for (int i = 0; i < 200 && server.users().byDevice("settings-device").loggedIn; i++) {
            settle();
        }
        assertFalse(server.users().byDevice("settings-device").loggedIn);
        assertNull(UserInfoManager.getInstance().getUserInfo().getUserUuid());

        // The next launch's auto-login logs the device in again.
        login.autoLogin();
        for (int i = 0; i < 200 && !server.users().byDevice("settings-device").loggedIn; i++) {
            settle();
        }
        assertTrue(server.users().byDevice("settings-device").loggedIn);
    }

    @Test
    public void inTheChargingFaceItIsTheLastTabWithDeleteAccount() {
        // The server's switch (config item 139) as the app stores it: the charging-assistant face,
        // whose last tab is the page the splash hands over.
        com.qq.e.comm.cfg.scda.mPOR.RA().saveItem(com.qq.e.comm.cfg.scda.crK.CONFIG_ID, "{\"check_switch\":1}");
        // The stored value is checked first, so a later failure points at the tab page rather than
        // at the config.
        assertTrue(com.qq.e.comm.cfg.scda.crK.GW());
        QGd.LN();
        // A sticky battery broadcast with level 50 lets any receiver registered during the
        // activity's setup read a battery level straight away.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 50));
        com.qq.e.comm.cfg.scda.HSc.pR().xs(new com.qq.e.comm.cfg.scda.ypj());
        CleanMainActivity host = Robolectric.buildActivity(CleanMainActivity.class).setup().get();
        // After the tab click and an idle, the pager's current item is the fragment that is
        // checked below.
        host.findViewById(R.id.rl_tab6).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SettingFragment settings = (SettingFragment) host.pagerAdapter.getItem(host.viewPager.getCurrentItem());

        assertEquals(View.GONE, settings.rl_wd.getVisibility());
        settings.getView().findViewById(R.id.rl_about_us).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AboutUsFragment));
        // Going back removes AboutUsFragment, so the delete-account button below belongs to the
        // settings page again.
        host.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, settings.btnDelAccount.getVisibility());
        settings.btnDelAccount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // DelAccountFragment is found by its tag and confirmed through its own button, not through
        // a dialog's tvPositive.
        DelAccountFragment delete = (DelAccountFragment) host.getSupportFragmentManager().findFragmentByTag("DelAccountFragment");
        delete.getView().findViewById(R.id.btn_del_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The account is gone from this device: the face closes and the next start asks for the agreement again.
        assertFalse(QGd.lf());
        // The host activity must be finishing once the account has been deleted.
        assertTrue(host.isFinishing());
    }
}
