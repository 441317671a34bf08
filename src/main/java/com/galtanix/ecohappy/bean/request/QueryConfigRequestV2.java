/*
 * Has a single appname field, filled by setAppname; StartupStrategyLoader sets it from IXaG.xs().
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for the second part of the app config; it depends only on the app.
 */
public class QueryConfigRequestV2 extends BaseEntity {

    public String appname;

    public void setAppname(String appname) {
        this.appname = appname;
    }
}
