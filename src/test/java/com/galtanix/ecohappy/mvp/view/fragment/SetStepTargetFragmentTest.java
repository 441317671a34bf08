/*
 * Logs a device in with the code "step-target-1" and loads the server config through
 * IConfigPresenter, so a target-step config is present. It then shows SetStepTargetFragment with
 * targetStep 6000 in a bare FragmentActivity. The test checks that the picker preselects 6000,
 * moves it to the entry keyed "2", confirms, and waits until the server's user for that device
 * stores 10000. Login comes first and config second, each gated by its own wait on zIw.XR().kE()
 * and on getTargetStepCfg().
 */
package com.galtanix.ecohappy.mvp.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.galtanix.ecohappy.MyApplication;
import com.galtanix.ecohappy.R;
import com.galtanix.ecohappy.bean.request.QueryConfigRequest;
import com.galtanix.ecohappy.mvp.presenter.IConfigPresenter;
import com.galtanix.ecohappy.mvp.presenter.LoginPresenter;
import com.galtanix.server.EcoServer;
import com.qq.e.comm.cfg.core.AdCounter;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.zIw;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

/** The step target: the dialog offers the server's targets, preselects the user's, and the server stores the pick. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SetStepTargetFragmentTest {
    private final EcoServer server = new EcoServer();

    @Before
    public void setUp() throws Exception {
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        // ApiConfig and MyApplication.instance are both static, so they are reset here and the
        // next test starts without this test's URL or application object.
        ApiConfig.setBaseUrl(null);
        MyApplication.instance = null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 s; on timeout it returns quietly, and the step or
        // assertion that follows is what reports the failure.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // idle() runs only work that is already due without moving the looper clock, so
            // delayed main-thread work is not forced forward.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pickedTargetIsStoredByTheServer() throws Exception {
        AdCounter.saveDeviceCode("step-target-1");
        new LoginPresenter(RuntimeEnvironment.getApplication()).requestDeviceLogin();
        waitFor(() -> zIw.XR().kE() != null && zIw.XR().kE().getUserUuid() != null);
        IConfigPresenter config = new IConfigPresenter(RuntimeEnvironment.getApplication());
        QueryConfigRequest request = new QueryConfigRequest();
        request.setAppname("ecohappy");
        config.queryConfig(request);
        waitFor(() -> config.getTargetStepCfg() != null);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SetStepTargetFragment dialog = new SetStepTargetFragment();
        Bundle args = new Bundle();
        args.putInt("targetStep", 6000);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "target");
        // With the looper paused, the dialog's views only exist after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        // The user's current target is the one preselected.
        assertNotNull(dialog.pickerScrollView.getSelected());
        assertEquals(6000, dialog.pickerScrollView.getSelected().getShowConetnt());

        // Selects by the entry's string key, not by the step value; the test expects entry "2" to
        // be the 10000 target.
        dialog.pickerScrollView.setSelected("2");  // the picker moved to the third entry
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> server.users().byDevice("step-target-1").targetSteps == 10000);

        assertEquals(10000, server.users().byDevice("step-target-1").targetSteps);
    }
}
