/*
 * Holds a user UUID, an app name and a code string as public fields with plain accessors,
 * extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxBindRequest extends BaseEntity {

    public String userUuid;
    public String appname;
    /**
     * Stored as passed; nothing here checks it for null or empty.
     */
    public String code;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
