/*
 * Holds a step count, a message, an on/off flag and a target step count as public fields, each
 * with a getter and setter; no value is checked.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class StepCountNotityBean extends BaseEntity {
    public  int stepCount;
    public  String message;
    public  boolean onOff;
    public   int targetStep;

    public String getMessage() {
        return message;
    }

    public int getStepCount() {
        return stepCount;
    }


    public int getTargetStep() {
        return targetStep;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }
    /**
     * Leaves targetStep at 0; call setTargetStep afterwards if a target is needed.
     */
    public StepCountNotityBean(int stepCount, String message, boolean onOff) {
        this.stepCount = stepCount;
        this.message = message;
        this.onOff = onOff;
    }

    /**
     * Leaves all four fields at their defaults: 0, null, false and 0.
     */
    public StepCountNotityBean() {
    }
}
