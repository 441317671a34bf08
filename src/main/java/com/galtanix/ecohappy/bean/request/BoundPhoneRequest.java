/*
 * Body filled by setters with the code, the app and the user. Any field left unset stays at its
 * default: 0 for code and null for the strings.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Binds a phone number by its SMS code. The code is sent as a number, so leading zeros are lost.
 */
public class BoundPhoneRequest extends BaseEntity {

    public int code;
    public String appname;
    public String userUuid;

    public void setCode(int code) {
        this.code = code;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
