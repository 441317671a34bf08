/*
 * Carries one string, set through the one-argument constructor or the setter; the no-argument
 * constructor leaves it null.
 */
package com.galtanix.ecohappy.bean.request;

public class ReportUserBehaviorRequest {

    public String ub;

    public ReportUserBehaviorRequest() {}

    public String getUb() {
        return ub;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public ReportUserBehaviorRequest(String ub) {
        this.ub = ub;
    }
}
