/*
 * Body filled by setters; version sits next to the amount, the app and the user. Since amount is
 * an int in hundredths, 1.50 yuan must be passed as 150.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * WeChat withdrawal. amount is in hundredths of a yuan, so 30 is 0.30.
 */
public class GetMoneyRequest extends BaseEntity {

    public int amount;
    public String appname;
    public String userUuid;
    public String version;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
