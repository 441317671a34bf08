package com.qq.e.comm.cfg.scda;

import com.galtanix.ecohappy.bean.response.UserInfo;

/**
 * The login view, implemented by the login, splash and main screens: xs(user) a login answered
 * (the user, possibly null), kE(running) the WeChat login is running (true) or failed (false).
 */
public interface Kzx extends pfs {
    void xs(UserInfo userInfo);

    void kE(boolean running);
}
