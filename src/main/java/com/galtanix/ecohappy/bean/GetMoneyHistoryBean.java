/*
 * Wraps any payload with an item type so a list can tell date rows from time rows; getItemType
 * returns the type given to the constructor.
 */
package com.galtanix.ecohappy.bean;

import com.galtanix.ecohappy.ItemTypeProvider;

import java.io.Serializable;

public class GetMoneyHistoryBean<T> implements ItemTypeProvider, Serializable {
    public int itemType;
    /**
     * The constructor does not check that itemType is one of these two values.
     */
    public static final int ITEM_TYPE_DATE = 1;
    public static final int ITEM_TYPE_TIME = 2;

    public T data;

    public GetMoneyHistoryBean(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
