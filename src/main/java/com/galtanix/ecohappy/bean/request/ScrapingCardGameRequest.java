/*
 * Holds a user UUID, an app name and an integer id behind public fields with plain accessors,
 * extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class ScrapingCardGameRequest extends BaseEntity {

    public String userUuid;
    public String appname;
    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    public int id;

    public String getAppname() {
        return appname;
    }

    public int getId() {
        return id;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
