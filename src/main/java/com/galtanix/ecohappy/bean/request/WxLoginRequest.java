/*
 * Holds an app name, a code string and a device code as public fields with plain accessors,
 * extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WxLoginRequest extends BaseEntity {

    /**
     * No user UUID is declared here. Each of the three strings starts as null until set.
     */
    public String appname;
    public String code;
    public String deviceCode;

    public String getAppname() {
        return appname;
    }

    public String getCode() {
        return code;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }
}
