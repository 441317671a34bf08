/*
 * Holds an integer amount and eight strings as public fields, each with a getter and setter that
 * read or assign it directly, extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

public class WithDrawRequest extends BaseEntity {

    /**
     * A primitive int defaulting to 0. The setter accepts any value, including zero and negatives,
     * with no range check.
     */
    public int amount;
    /**
     * Each string field starts as null and is stored exactly as passed, so any formatting or
     * validation of these values is left to the caller.
     */
    public String grade;
    public String type;
    public String ub;
    public String appname;
    public String version;
    public String taskType;
    public String userUuid;
    public String authCode;

    public int getAmount() {
        return amount;
    }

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

    public void setAmount(int amount) {
        this.amount = amount;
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
