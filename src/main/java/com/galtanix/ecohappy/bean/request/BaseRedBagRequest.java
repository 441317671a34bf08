/*
 * appname and userUuid are filled once, when the object is created, so they reflect the user
 * logged in at that moment. A login afterwards does not update a request that was already built.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;
import com.galtanix.ecohappy.bean.response.UserInfo;
import com.qq.e.comm.cfg.scda.IXaG;
import com.qq.e.comm.cfg.scda.zIw;

/**
 * Base of the red-bag requests. Callers never set the app or the user, so both are filled in when
 * the request is built: the app name, and the UUID of the logged-in user (null if there is none).
 */
public class BaseRedBagRequest extends BaseEntity {

    public String appname;
    public String userUuid;

    public BaseRedBagRequest() {
        this.appname = IXaG.xs();
        UserInfo userInfo = zIw.XR().kE();
        this.userUuid = userInfo == null ? null : userInfo.getUserUuid();
    }
}
