/*
 * Binds coupon-link items (ooT) into rows of item_smashed_wool for a list built on QYD, starting
 * with an empty list. For each row, convert fills the title and text, loads the picture with Glide
 * when the item has a URL, and wires the button to the inherited item-child listener.
 */
package com.galtanix.ecohappy.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galtanix.ecohappy.R;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.QYD;
import com.qq.e.comm.cfg.scda.ooT;

import java.util.ArrayList;

/**
 * Rows of the coupons tab: the link's picture, title and text, and a "领取" button (btn_receive)
 * whose tap goes to the item-child listener.
 */
public class SmashedWoolAdapter extends QYD<ooT, LQJ> {

    public Context mContext;

    public SmashedWoolAdapter(Context context) {
        super(R.layout.item_smashed_wool, new ArrayList<ooT>());
        mContext = context;
    }

    @Override
    public void convert(@NonNull final LQJ holder, ooT item) {
        holder.xs(R.id.tv_wool_title, item.getTitle());
        holder.xs(R.id.tv_wool_desc, item.getDesc());
        ImageView icon = (ImageView) holder.xs(R.id.iv_wool_icon);
        // A null or empty URL skips the Glide load.
        if (!TextUtils.isEmpty(item.getImageUrl())) {
            Glide.with(mContext).load(item.getImageUrl()).into(icon);
        }
        holder.xs(R.id.btn_receive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so a row
                // that has moved since binding reports where it is now. NO_POSITION, as for a row
                // being removed, is dropped.
                int pos = holder.getAdapterPosition();
                if (mOnItemChildClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemChildClickListener.xs(SmashedWoolAdapter.this, v, pos);
                }
            }
        });
    }
}
