/*
 * Holds a user UUID, an app name and a phone string as public fields with plain accessors,
 * extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class SendMessageRequest extends BaseEntity {

    public String userUuid;
    public String appname;
    /**
     * Stored exactly as given; the setter applies no format check.
     */
    public String phone;

    public String getAppname() {
        return appname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
