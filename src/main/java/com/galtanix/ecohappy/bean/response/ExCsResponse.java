/*
 * TurntableFragment.xs reads both values. It floors current_ext_quota at 0 and passes it on to the
 * wheel, and it hands ext_quota to zIw.XR().pR.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Turntable exchange: current_ext_quota the quota this exchange gave, ext_quota the cash balance
 * after it (stored as the user's cash).
 */
public class ExCsResponse extends BaseEntity {

    public int current_ext_quota;
    public int ext_quota;

    public int getCurrent_ext_quota() {
        return current_ext_quota;
    }

    public int getExt_quota() {
        return ext_quota;
    }
}
