/*
 * Carries one option of GetMoneyListBean.withdrawLists. status and isNew are ints compared with 1,
 * not booleans.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * One withdrawal option: amount in hundredths of a yuan, price in coins; status 1 means it can be
 * chosen, isNew 1 marks the new-user option.
 */
public class GetListBean extends BaseEntity {

    public int id;
    /**
     * For example, 30 is 0.30 yuan and 1000 is 10 yuan.
     */
    public int amount;
    public int price;
    public int status;
    public int isNew;

    public int getId() {
        return id;
    }

    public int getAmount() {
        return amount;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public int getIsNew() {
        return isNew;
    }
}
