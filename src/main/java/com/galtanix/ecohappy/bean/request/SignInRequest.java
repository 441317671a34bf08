/*
 * Adds a string and a list of UnitsBean to the fields inherited from BaseRedBagRequest.
 */
package com.galtanix.ecohappy.bean.request;

import com.facecm.xy.bean.UnitsBean;

import java.util.List;

public class SignInRequest extends BaseRedBagRequest {

    public String ub;
    /**
     * The setter stores the caller's list reference, not a copy.
     */
    public List<UnitsBean> units;

    public String getUb() {
        return ub;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }
}
