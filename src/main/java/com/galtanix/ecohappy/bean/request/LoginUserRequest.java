/*
 * Holds only the user UUID, set through setUserUuid and null until then.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Logs an existing account in again by its UUID.
 */
public class LoginUserRequest extends BaseEntity {

    public String userUuid;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
