/*
 * Event object holding one int, set in the constructor. The field is public, so receivers read it
 * directly.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * Asks the make-money task list to refresh; type names the task that changed.
 */
public class MakeMoneyListRrefreshEvent extends BaseEntity {

    public int type;

    public MakeMoneyListRrefreshEvent(int type) {
        this.type = type;
    }
}
