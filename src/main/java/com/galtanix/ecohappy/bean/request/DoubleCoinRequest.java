/*
 * Body filled by setters: multiple is the factor asked for, next to the reason and the app and
 * user ids. A forgotten setMultiple leaves the factor at 0.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for a reward to be multiplied; reason names the reward source shown in the coin record.
 */
public class DoubleCoinRequest extends BaseEntity {

    public int multiple;
    public String reason;
    public String appname;
    public String userUuid;

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
