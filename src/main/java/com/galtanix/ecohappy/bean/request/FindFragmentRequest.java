/*
 * Both ids are given in the constructor in the order userUuid, appname, which is the reverse of
 * QuaRequest.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for the fragment-collection progress of the user.
 */
public class FindFragmentRequest extends BaseEntity {

    public String userUuid;
    public String appname;

    public FindFragmentRequest(String userUuid, String appname) {
        this.userUuid = userUuid;
        this.appname = appname;
    }
}
