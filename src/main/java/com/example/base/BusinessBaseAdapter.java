/*
 * Gives BaseAdapter a typed item list and takes the row count from it, so the holders' click
 * bounds checks follow the list size.
 */
package com.example.base;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * 【模块】 BusinessBaseAdapter
 * 【描述】 具备List数据的Adapter
 *
 */
public abstract class BusinessBaseAdapter<T> extends BaseAdapter<BaseAdapter<?>.ItemViewHolder> {
    //要展示的数据
    public List<T> items;

    public BusinessBaseAdapter(@NonNull Context context) {
        super(context);
    }
    /**
     * A null list yields 0, so an adapter with no items assigned shows no rows.
     */
    public int getDataSize(){
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemCount() {
        return getDataSize();
    }
}
