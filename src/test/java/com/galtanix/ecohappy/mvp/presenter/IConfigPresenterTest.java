/*
 * Checks that IConfigPresenter.queryConfig, against an in-process EcoServer with its check switch
 * at 1, marks the presenter's config ready and turns crK.GW() from false to true. Afterwards both
 * getters on uVT.RA() must return non-null.
 */
package com.galtanix.ecohappy.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.crK;
import com.qq.e.comm.cfg.scda.uVT;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The config query stores the items the screens read (here the mode switch of item 139). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class IConfigPresenterTest {
    private final EcoServer server = new EcoServer();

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
    public void queryConfigStoresTheItemsTheScreensRead() throws Exception {
        server.config().setCheckSwitch(1);
        // False before the query, so the later true can only come from this query's result.
        assertFalse(crK.GW());
        IConfigPresenter presenter = new IConfigPresenter(RuntimeEnvironment.getApplication());

        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("ecohappy");
        presenter.queryConfig(request);
        // At most 250 rounds of a 20 ms real sleep plus a main-looper drain, about 5 s;
        // presenter.config can be null until the response arrives, so it is checked first.
        for (int i = 0; i < 250 && (presenter.config == null || !presenter.config.isConfigReady()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(presenter.config.isConfigReady());
        assertTrue(crK.GW());
        assertNotNull(uVT.RA().pR());
        assertNotNull(uVT.RA().xs());
    }
}
