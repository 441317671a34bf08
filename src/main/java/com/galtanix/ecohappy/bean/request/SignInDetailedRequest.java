/*
 * Holds an app name and a user UUID, set only through the constructor or the public fields.
 */
package com.galtanix.ecohappy.bean.request;

public class SignInDetailedRequest {

    public String appname;

    public String userUuid;

    public SignInDetailedRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
