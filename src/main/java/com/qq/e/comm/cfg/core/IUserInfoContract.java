/*
 * The queries and the one update a user-info presenter exposes to its screens.
 */
package com.qq.e.comm.cfg.core;

import com.galtanix.ecohappy.bean.response.UserInfo;

/**
 * What IUserInfoPresenter offers: the stored user, its state, and the step-target update.
 */
public interface IUserInfoContract {

    boolean isLoggedIn();

    boolean isGuest();

    UserInfo getUserInfo();

    /**
     * Sends a new daily step target for the stored user.
     */
    void updateTargetStep(int targetStep);

    boolean canSync();
}
