/*
 * Stores the String passed to its constructor in a public field without accessors.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 微信授权返回的code
 */
public class WxAuthCode extends BaseEntity {

    public String code;

    public WxAuthCode(String code) {
        this.code = code;
    }
}
