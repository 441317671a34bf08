/*
 * Body filled by setters: the app, the user, the scene tag ub and a list of UnitsBean. setUnits
 * keeps the caller's list itself, so later changes to that list show up in this request.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;
import com.facecm.xy.bean.UnitsBean;

import java.util.List;

/**
 * Asks for the value of the random red envelope; units are the ad units shown before it.
 */
public class RandomRedEnvelopeValueRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public String ub;
    public List<UnitsBean> units;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }
}
