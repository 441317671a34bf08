package com.galtanix.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evvemex.base.framework.BaseResponse;
import com.galtanix.ecohappy.bean.request.LoginDeviceRequest;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.qq.e.comm.cfg.scda.ApiConfig;
import com.qq.e.comm.cfg.scda.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's own client reaches the stand-in, and a known device logs in as the same user. */
public class EcoServerTest {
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
    public void deviceLoginTwiceGivesTheSameUser() {
        LoginDeviceRequest request = new LoginDeviceRequest();
        request.setDeviceCode("device-1");
        request.setAppname("ecohappy");

        BaseResponse<UserInfo> first = RetrofitClient.getInstance().api().loginDevice(request).blockingFirst();
        BaseResponse<UserInfo> second = RetrofitClient.getInstance().api().loginDevice(request).blockingFirst();

        assertEquals("200", first.getCode());
        assertNotNull(first.getData().getUserUuid());
        assertEquals(first.getData().getUserUuid(), second.getData().getUserUuid());
        assertEquals(server.users().byDevice("device-1").uuid, second.getData().getUserUuid());
        assertEquals(1, server.users().size());
    }
}
