/*
 * Holds a user UUID and an app name in public fields, extending BaseEntity. The getters and
 * setters read and assign these fields without checks.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UserSignRequest extends BaseEntity {

    public String userUuid;
    public String appname;

    public String getAppname() {
        return appname;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
