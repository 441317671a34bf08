/*
 * Item decoration that reserves a strip of space below every row, and none above or beside it.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider of the withdrawal record list: a one-pixel gap under each row. The list's y is taken as
 * the callers hand it and not used further.
 */
public class Htc extends RecyclerView.ItemDecoration {

    private final int gap;

    public Htc(Context context, float listY) {
        // The gap is one density-independent pixel, rounded and never below 1 px; for example
        // density 2.75 gives 3 px.
        this.gap = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, gap);
    }
}
