/*
 * Carries one UserInfo, passed in the constructor and readable through the public field or
 * getUserInfo. A null userInfo is kept as given.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;
import com.galtanix.ecohappy.bean.response.UserInfo;

/**
 * The user info changed (e.g. the name); receivers show the new one.
 */
public class UpdateUserInfoEvent extends BaseEntity {

    public UserInfo userInfo;

    public UpdateUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
