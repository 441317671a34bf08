/*
 * Wraps one int target, which the constructor sets and getmTargetNumber reads; no range check is
 * made, so zero or negative values pass.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

public class EventChangeStepTarget extends BaseEntity {

    public int mTargetNumber;

    public EventChangeStepTarget(int targetNumber) {
        mTargetNumber = targetNumber;
    }

    public int getmTargetNumber() {
        return mTargetNumber;
    }
}
