/*
 * Holds a user UUID, an app name and a task id as public fields with plain accessors, extending
 * BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class UrlTaskRequest extends BaseEntity {

    public String userUuid;
    public String appname;
    /**
     * A long, so ids beyond the int range fit. It defaults to 0 when unset.
     */
    public long taskId;

    public String getAppname() {
        return appname;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
