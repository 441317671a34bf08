/*
 * Body filled by setters with the app, the user, the reward type and the scene tag ub. type stays
 * 0 and the strings stay null until they are set.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Claims the new-user red bag; type is the reward unit asked for.
 */
public class NewUserRedBagRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public int type;
    public String ub;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }
}
