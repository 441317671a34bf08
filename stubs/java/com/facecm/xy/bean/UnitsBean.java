// Stand-in for the maker's SDK bean com.facecm.xy.bean.UnitsBean (one ad unit's value, sent in
// reward requests as JSON). Called members only: getM().
package com.facecm.xy.bean;

/**
 * One unit of ad value; m is its amount.
 */
public class UnitsBean {

    public double m;

    public double getM() {
        return m;
    }
}
