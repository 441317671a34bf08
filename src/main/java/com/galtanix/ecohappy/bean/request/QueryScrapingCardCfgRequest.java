/*
 * Holds the app name and the user UUID through setters; both stay null until they are set.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for the scratch cards of the user.
 */
public class QueryScrapingCardCfgRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
