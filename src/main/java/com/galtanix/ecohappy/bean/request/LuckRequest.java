/*
 * All three values are fixed by the constructor, in the order userUuid, appname, type; there are
 * no setters.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

/**
 * One draw of the fragment lottery. type 0 is a normal draw, 1 a draw bought with a chance.
 */
public class LuckRequest extends BaseEntity {

    public String userUuid;
    public String appname;
    public int type;

    public LuckRequest(String userUuid, String appname, int type) {
        this.userUuid = userUuid;
        this.appname = appname;
        this.type = type;
    }
}
