/*
 * Runs one withdrawal against a local EcoServer, with ApiConfig pointed at it before each test and
 * reset after. The user has 3000 units of 1/10000 in cash and asks for 50. The test expects the
 * server's code 905 and its message on the error path as an ApiException, with nothing paid and
 * the cash unchanged.
 */
package com.qq.e.comm.cfg.scda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evvemex.base.http.Exception.ApiException;
import com.galtanix.ecohappy.bean.request.WithDrawRequest;
import com.galtanix.server.EcoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

/** A withdrawal over the balance reaches the caller's error path as ApiException. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WithdrawErrorTest {
    private final EcoServer server = new EcoServer();

    @Before
    public void setUp() throws Exception {
        // start(0) returns the base URL that the API calls are then sent to.
        ApiConfig.setBaseUrl(server.start(0));
    }

    @After
    public void tearDown() {
        server.stop();
        // Reset so that later tests do not call a server that has already stopped.
        ApiConfig.setBaseUrl(null);
    }

    @Test
    public void withdrawalOverTheBalanceFailsWithTheServersCode() throws Exception {
        server.users().byDevice("device-withdraw-1").cash = 3000; // 0.3 yuan in 1/10000
        WithDrawRequest request = new WithDrawRequest();
        request.setUserUuid(server.users().byDevice("device-withdraw-1").uuid);
        request.setAmount(50);

        // Written by the subscriber callbacks and read by the polling loop on the test thread.
        AtomicReference<Integer> paid = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // As NewWithdrawalPresenter calls it: the holder, then the unwrapping and scheduler
        // transformers.
        aOb.xs().xs(request)
                .compose(izq.<Integer>xs())
                .compose(WpE.iL().<Integer>xs())
                .subscribe(paid::set, error::set);
        // Polls up to 250 times at 20 ms, about five seconds. Each pass idles the paused main
        // looper so a result handed to the main thread gets delivered.
        for (int i = 0; i < 250 && error.get() == null && paid.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(paid.get());
        assertNotNull(error.get());
        ApiException e = (ApiException) error.get();
        assertEquals("905", e.getCode());
        assertEquals("账户余额不足", e.getDisplayMessage());
        // The refused withdrawal must leave the server-side cash at 3000.
        assertEquals(3000, server.users().byDevice("device-withdraw-1").cash);
    }
}
