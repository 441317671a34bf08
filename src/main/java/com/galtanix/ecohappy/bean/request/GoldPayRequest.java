/*
 * Body filled by setters: amount in hundredths (100 for 1.00), the tier as a string in grade, the
 * scene tag ub, and the app, user and version. Each field stays null or 0 until its setter runs.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Coin withdrawal. amount is in hundredths of a yuan; grade is the chosen withdrawal tier.
 */
public class GoldPayRequest extends BaseEntity {

    public int amount;
    public String grade;
    public String ub;
    public String appname;
    public String userUuid;
    public String version;

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setUb(String ub) {
        this.ub = ub;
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
