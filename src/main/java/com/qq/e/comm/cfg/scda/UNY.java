/*
 * A multi-layout adapter base. Layouts registered by type are kept in a SparseIntArray,
 * getItemViewType asks each adK item for its type, and getLayoutId returns the layout registered
 * for that type.
 */
package com.qq.e.comm.cfg.scda;

import android.util.SparseIntArray;

import java.util.List;

/**
 * QYD adapter whose rows have several types: addItemType(type, layout), each item's
 * getItemType() picks its layout.
 */
public abstract class UNY<T, K extends LQJ> extends QYD<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();
    /** The context the multi-type adapters keep (GetMoneyListAdapter, GetCoinListAdapter). */
    public android.content.Context mContext;

    public UNY(List<T> data) {
        super(data);
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    /**
     * Items that are not adK, and null items, get type 0, so a layout for type 0 must be
     * registered if such items can occur.
     */
    @Override
    public int getItemViewType(int position) {
        T item = getItem(position);
        return item instanceof adK ? ((adK) item).getItemType() : 0;
    }

    /**
     * An unregistered type gives 0, the SparseIntArray default, which is not a layout resource.
     */
    @Override
    public int getLayoutId(int viewType) {
        return layouts.get(viewType);
    }
}
