/*
 * Holds a user UUID and an app name as public fields with plain getters and setters, extending
 * BaseEntity; both start as null.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class TurntableGameCfgRequest extends BaseEntity {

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
