/*
 * An empty BaseEntity subclass whose explicit no-argument constructor sets no state.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

//暂停转盘
public class EventPauseTurntable extends BaseEntity {

    public EventPauseTurntable() {
    }
}
