/*
 * Two setters fill deviceCode and appname. The device code is stored exactly as given; no encoding
 * happens here.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Logs in by device: the encoded device code identifies the user.
 */
public class LoginDeviceRequest extends BaseEntity {

    public String deviceCode;
    public String appname;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
