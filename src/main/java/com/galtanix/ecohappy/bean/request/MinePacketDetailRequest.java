/*
 * Holds only the app name and the user UUID, each set through its setter and null until then.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for (or converts) the floating cash packet of the mine page.
 */
public class MinePacketDetailRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
