/*
 * Adds a numeric flag, a string and a list of UnitsBean to the fields inherited from
 * BaseRedBagRequest.
 */
package com.galtanix.ecohappy.bean.request;

import com.facecm.xy.bean.UnitsBean;

import java.util.List;

public class RedBagCoinRequest extends BaseRedBagRequest {

    /**
     * Starts at 0. Only a setter is declared here, so reads go through the public field.
     */
    public int isDbc = 0;

    public String ub;
    public List<UnitsBean> units;

    public String getUb() {
        return ub;
    }

    public List<UnitsBean> getUnits() {
        return units;
    }

    public void setIsDbc(int isDbc) {
        this.isDbc = isDbc;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    /**
     * The setter stores the caller's list reference rather than a copy.
     */
    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }
}
