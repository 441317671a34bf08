/*
 * havaApplyWithDraw is a count, so 0 means no withdrawal has been applied for yet. withdrawLists
 * may be null or empty.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

/**
 * Withdrawal options and how many withdrawals the user has applied for.
 */
public class GetMoneyListBean extends BaseEntity {

    public int havaApplyWithDraw;
    public List<GetListBean> withdrawLists;

    public int getHavaApplyWithDraw() {
        return havaApplyWithDraw;
    }

    public List<GetListBean> getWithdrawLists() {
        return withdrawLists;
    }
}
