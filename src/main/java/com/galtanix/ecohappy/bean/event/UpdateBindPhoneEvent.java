/*
 * Holds a new number as a String, which the constructor sets and setNewNum replaces; null or
 * malformed text is not rejected.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 手机号更改事件
 */

public class UpdateBindPhoneEvent extends BaseEntity {
    public String newNum;

    public UpdateBindPhoneEvent(String newNum) {
        this.newNum = newNum;
    }

    public String getNewNum() {
        return newNum;
    }

    public void setNewNum(String newNum) {
        this.newNum = newNum;
    }
}
