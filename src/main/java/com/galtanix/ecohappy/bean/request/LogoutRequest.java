/*
 * Pairs the device code with the user UUID. Both are set by setters and stay null until then.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Logs the user out of this device.
 */
public class LogoutRequest extends BaseEntity {

    public String deviceCode;
    public String userUuid;

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
