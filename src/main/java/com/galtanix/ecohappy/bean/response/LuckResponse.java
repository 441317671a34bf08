/*
 * type is a plain int, so a code other than 10000, 10002 or 10003 passes through unchecked. size
 * and total_size stay text, so "12.5" must be parsed before it can be used in a sum.
 */
package com.galtanix.ecohappy.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Result of one fragment draw. type picks the prize (10000 fragments, 10002 coins, 10003 the first cell);
 * size is what was won and total_size the fragments collected, both as decimal text.
 */
public class LuckResponse extends BaseEntity {

    public int type;
    public String size;
    public String total_size;

    public int getType() {
        return type;
    }

    public String getSize() {
        return size;
    }

    public String getTotal_size() {
        return total_size;
    }
}
