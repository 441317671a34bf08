/*
 * Every field is a read-only int with a getter. For ug, 0, 2 and any other value besides 1 are all
 * treated alike by the presenter's check.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Red-bag reward: no the coins of this bag, cno the coin total after it; ug is a flag the
 * presenter acts on when it is 1.
 */
public class RedBagCoinResponse extends BaseEntity {

    public int no;
    public int cno;
    public int ug;

    public int getNo() {
        return no;
    }

    public int getCno() {
        return cno;
    }

    public int getUg() {
        return ug;
    }
}
