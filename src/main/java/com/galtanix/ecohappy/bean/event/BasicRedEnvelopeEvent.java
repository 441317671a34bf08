/*
 * Holds one boolean, which the constructor sets and isOpenAd reads back; the field is also public
 * and writable.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 是否需要打开广告
 */
public class BasicRedEnvelopeEvent extends BaseEntity {

    public boolean openAd;

    public BasicRedEnvelopeEvent(boolean openAd) {
        this.openAd = openAd;
    }

    public boolean isOpenAd() {
        return openAd;
    }
}
