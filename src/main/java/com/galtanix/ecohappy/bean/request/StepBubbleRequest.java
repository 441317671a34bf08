/*
 * Holds a step count, a user UUID and an app name as public fields with plain accessors, extending
 * BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class StepBubbleRequest extends BaseEntity {

    /**
     * A primitive int that defaults to 0. The setter accepts any int, including negatives.
     */
    public int stepNum;
    public String userUuid;
    public String appname;

    public String getAppname() {
        return appname;
    }

    public int getStepNum() {
        return stepNum;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
