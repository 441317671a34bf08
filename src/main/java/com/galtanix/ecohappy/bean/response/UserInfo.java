/*
 * Holds the user's profile and counts. name, phone and targetStepNumber have setters and can be
 * changed after parsing, while the other fields are read through getters only.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * The user as the server returns it on login and update. roleId 2 is a guest (device) account;
 * invatitionCode is the user's own invitation code; isNew 1 marks a new user.
 */
public class UserInfo extends BaseEntity {

    public String userUuid;
    public String name;
    public String headimgurl;
    public String phone;
    public String weixinOpenid;
    /**
     * Compared with 2 to tell a guest account from others. Any other value passes through
     * unchecked here.
     */
    public int roleId;
    public int invatitionCode;
    /**
     * The balance as of the login or update answer. This object does not follow later coin changes
     * by itself.
     */
    public int goldcoinNumber;
    public int targetStepNumber;
    /**
     * An int flag: 1 marks a new user, and any other value does not.
     */
    public int isNew;

    public String getUserUuid() {
        return userUuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWeixinOpenid() {
        return weixinOpenid;
    }

    public int getRoleId() {
        return roleId;
    }

    public int getInvatitionCode() {
        return invatitionCode;
    }

    public int getGoldcoinNumber() {
        return goldcoinNumber;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }

    public int getIsNew() {
        return isNew;
    }
}
