/*
 * Works out spacing from the adapter position alone; spanCount only decides which cells are in the
 * first row.
 */
package com.qq.e.comm.cfg.scda;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: spanCount columns, horizontal gap between columns and vertical gap between rows
 * (both px). Outer edges get no gap.
 */
public class mHY extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public mHY(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position < 0) {
            return;
        }
        // Each cell gets half the gap on each side, by integer division: a gap of 15 gives 7 per
        // side, so neighbouring cells are 14 apart.
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;
        // With spanCount 3, positions 0 to 2 get no top gap, and positions 3 and on get it.
        outRect.top = position >= spanCount ? verticalSpacing : 0;
    }
}
