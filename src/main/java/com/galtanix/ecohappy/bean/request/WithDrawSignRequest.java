/*
 * Holds eight strings and a list of UnitsBean as public fields, each with a getter and setter that
 * read or assign it directly, extending BaseEntity.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;
import com.facecm.xy.bean.UnitsBean;

import java.util.List;

public class WithDrawSignRequest extends BaseEntity {

    /**
     * Every string field starts as null and is stored as given; the setters do no validation.
     */
    public String grade;
    public String type;
    public String ub;
    public String appname;
    public String taskType;
    public String userUuid;
    public String authCode;
    public String version;
    /**
     * setUnits keeps the caller's list reference, so later changes to that list show through
     * getUnits. A null list is accepted and returned as is.
     */
    public List<UnitsBean> units;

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

    public List<UnitsBean> getUnits() {
        return units;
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

    public void setUnits(List<UnitsBean> units) {
        this.units = units;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
