/*
 * Runs LoginPresenter's device login against an in-process EcoServer. It checks that the user the
 * server keeps for the saved device code reaches both the attached view and zIw.XR(). The device
 * code is saved first, then the Screen view is attached and the request sent. The main looper is
 * then drained until the view's xs callback has fired.
 */
package com.galtanix.ecohappy.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galtanix.ecohappy.bean.response.UserInfo;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.Kzx;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The device login at the start stores the server's user for zIw/UserInfoManager. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoginPresenterTest {
    private final EcoServer server = new EcoServer();

    /** The screen side of the login (Splash/Main/LoginActivity implement Kzx). */
    static class Screen implements Kzx {
        /**
         * Set by xs; the polling loop stops once it is non-null.
         */
        UserInfo loaded;

        @Override
        public void xs(UserInfo userInfo) {
            loaded = userInfo;
        }

        /**
         * The other callbacks stay empty, because only the user delivered to xs is checked.
         */
        @Override
        public void kE(boolean running) {
        }

        @Override
        public void showToast(String msg) {
        }

        @Override
        public void showServerApiError() {
        }
    }

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        ApiConfig.setBaseUrl(null);
    }

    @Test
    public void deviceLoginStoresTheServersUser() throws Exception {
        // Saved before the request, since the server's user is looked up afterwards by this same
        // code.
        AdCounter.saveDeviceCode("device-login-1");
        Screen screen = new Screen();
        LoginPresenter presenter = new LoginPresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(screen);

        presenter.requestDeviceLogin();
        // At most about 5 s: 250 rounds of a 20 ms sleep and a main-looper drain.
        for (int i = 0; i < 250 && screen.loaded == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(screen.loaded);
        // The expected uuid is read from the server's own record for the device, not hard-coded.
        String uuid = server.users().byDevice("device-login-1").uuid;
        assertEquals(uuid, screen.loaded.getUserUuid());
        assertEquals(uuid, zIw.XR().kE().getUserUuid());
        assertTrue(zIw.XR().GW());
    }
}
