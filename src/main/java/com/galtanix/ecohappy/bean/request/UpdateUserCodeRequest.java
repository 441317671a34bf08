/*
 * Holds a user UUID and an integer code as public fields with plain accessors, extending
 * BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UpdateUserCodeRequest extends BaseEntity {

    public String userUuid;
    /**
     * A primitive int, so an unset code reads as 0 and can never be null.
     */
    public int fatherInvatitionCode;

    public int getFatherInvatitionCode() {
        return fatherInvatitionCode;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setFatherInvatitionCode(int fatherInvatitionCode) {
        this.fatherInvatitionCode = fatherInvatitionCode;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
