/*
 * Holds eight string values for a request, each a public field with a matching getter and setter
 * that read or assign it directly, with no checks or conversion. It extends BaseEntity, so any
 * behavior beyond these fields comes from that superclass.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class RandomWithdrawalRequest extends BaseEntity {

    /**
     * Every field is public and starts as null until set. Callers can read or write it through the
     * accessors or directly, and both routes always see the same value.
     */
    public String grade;
    public String type;
    public String ub;
    public String appname;
    public String version;
    public String taskType;
    public String userUuid;
    public String authCode;

    public String getAppname() {
        return appname;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getGrade() {
        return grade;
    }

    public String getTaskType() {
        return taskType;
    }

    public String getType() {
        return type;
    }

    public String getUb() {
        return ub;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public String getVersion() {
        return version;
    }

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUb(String ub) {
        this.ub = ub;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
