/*
 * Carries one int amount with no getter; receivers read the public field.
 */
package com.galtanix.ecohappy.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 更新保底金额
 */
public class UpdateLeastMoneyEvent extends BaseEntity {

    public int amount;

    public UpdateLeastMoneyEvent(int amount){
        this.amount = amount;
    }


}
