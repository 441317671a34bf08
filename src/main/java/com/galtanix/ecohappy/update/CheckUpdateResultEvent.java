/*
 * Carries the result of an update check as three mutable flags: whether an update exists, whether
 * it is forced, and whether the check was started manually. All three are set in the constructor
 * and exposed through plain getters and setters.
 */
package com.galtanix.ecohappy.update;

import com.evvemex.base.framework.BaseEntity;

public class CheckUpdateResultEvent extends BaseEntity {

    /**
     * 是否有更新
     */
    public boolean hasUpdate;

    /**
     * 是否强制更新
     */
    public boolean force;

    /**
     * 操作更新
     */
    public boolean isManual;

    public CheckUpdateResultEvent(boolean hasUpdate, boolean force, boolean isManual) {
        this.hasUpdate = hasUpdate;
        this.force = force;
        this.isManual = isManual;
    }

    public boolean isForce() {
        return force;
    }

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public boolean isManual() {
        return isManual;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public void setManual(boolean manual) {
        isManual = manual;
    }
}
