/*
 * Builds each cell in code as a centred text view, with no layout file, and paints it from two
 * inputs: the item's own values and the adapter's selectedId.
 */
package com.qq.e.comm.cfg.scda;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Adapter of the withdrawal amount grid: one cell per {@link CdY}; the selected one (by id) is
 * highlighted, withdrawn ones (status 0) are greyed.
 */
public class mSK extends BaseItemAdapter<CdY, mSK.Holder> {

    /**
     * -1 means nothing is selected. The value is read on every bind, so a change shows once the
     * cells are bound again.
     */
    public int selectedId = -1;

    public mSK() {
        this(null);
    }

    public mSK(List<CdY> data) {
        super(data);
    }

    public List<CdY> getData() {
        return data;
    }

    /** Marks the item with this id as selected; -1 clears the selection. */
    public void xs(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setGravity(Gravity.CENTER);
        // 56 dp in pixels: at density 3 that is 168 px.
        text.setMinHeight((int) (56 * parent.getResources().getDisplayMetrics().density));
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(text);
    }

    @Override
    public void bind(Holder holder, CdY item, int position) {
        TextView text = (TextView) holder.itemView;
        text.setText(item.label);
        text.setSelected(item.RA() == selectedId);
        // Grey takes precedence over red: an item whose kE() is 0 stays grey even when it is
        // selected, though setSelected still marks it.
        text.setTextColor(item.kE() == 0 ? Color.GRAY : item.RA() == selectedId ? Color.RED : Color.BLACK);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(TextView itemView) {
            super(itemView);
        }
    }
}
