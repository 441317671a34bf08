/*
 * Marks rows by comparing each item's id with the stored selection during convert. After xs, the
 * caller must refresh the adapter for the change to show.
 */
package com.qq.e.comm.cfg.scda;

import android.support.annotation.NonNull;

import com.galtanix.ecohappy.bean.response.GetListBean;

import java.util.List;

/**
 * Grid of withdrawal amounts on GetMoneyFragment: xs(id) marks the picked amount, which shows
 * selected; amounts whose status is not 1 show disabled.
 */
public class LAc extends QYD<GetListBean, LQJ> {

    /**
     * -1 means nothing is picked yet, since it matches no row unless an amount has that id.
     */
    private int selectedId = -1;

    public LAc(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public void xs(int id) {
        selectedId = id;
    }

    @Override
    public void convert(@NonNull LQJ holder, GetListBean item) {
        holder.itemView.setSelected(item.getId() == selectedId);
        holder.itemView.setEnabled(item.getStatus() == 1);
    }
}
