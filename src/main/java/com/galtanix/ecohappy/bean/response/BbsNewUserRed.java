/*
 * Two int fields with getters and no setters; each reads 0 until assigned.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * New-comer red bag: no is the coins of this bag, cno the coin total after it.
 */
public class BbsNewUserRed extends BaseEntity {

    public int no;
    public int cno;

    public int getNo() {
        return no;
    }

    public int getCno() {
        return cno;
    }
}
