/*
 * Carries one boolean flag; the false initializer is always overwritten by the only constructor,
 * so every caller must choose the value.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 新人红包界面结束
 */
public class NewUserRedBagActivityFinishEvent extends BaseEntity {

    public boolean isDoubleClick = false;

    public NewUserRedBagActivityFinishEvent(boolean isDoubleClick) {
        this.isDoubleClick = isDoubleClick;
    }

    public boolean isDoubleClick() {
        return isDoubleClick;
    }
}
