/*
 * Both ids come in the constructor, appname first and userUuid second, which is the reverse of
 * FindFragmentRequest.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks for the account balances (oat/sat of AccountResponse).
 */
public class QuaRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public QuaRequest(String appname, String userUuid) {
        this.appname = appname;
        this.userUuid = userUuid;
    }
}
