/*
 * Carries only the app name and the user UUID, each set by its setter and null until then.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Shared body of the withdrawal-list, withdrawal-record and coin-record queries.
 */
public class GetNewRewardRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
