/*
 * Holds only the ub tag, with a getter and a setter; it is null until setUb is called.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Exchange request of the lucky turntable; ub is the user-behaviour tag of the scene.
 */
public class ExCsRequest extends BaseEntity {

    public String ub;

    public String getUb() {
        return ub;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }
}
