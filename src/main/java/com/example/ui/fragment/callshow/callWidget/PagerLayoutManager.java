/*
 * Turns a vertical list into a pager and reports page events to one listener. A PagerSnapHelper
 * settles each fling on one whole item. When scrolling turns idle, the snapped item's position is
 * sent as selected. Every item whose view leaves the window is reported as released, together with
 * the direction of the last scroll step. The first layout that has children fires the init
 * callback once.
 */
package com.example.ui.fragment.callshow.callWidget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical one-page-at-a-time layout for the video pager: snaps to whole pages and tells its
 * listener when the first page is laid out (onInitComplete), when a page settles
 * (onPageSelected) and when a page leaves the screen (onPageRelease).
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {

    public interface OnViewPagerListener {
        void onInitComplete();

        void onPageRelease(boolean isNext, int position);

        void onPageSelected(int position);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener listener;
    private RecyclerView recyclerView;
    private int drift;
    private boolean initNotified;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        // A RecyclerView takes only one fling listener, and attaching the snap helper over another
        // one throws, so it is attached only when none is set.
        if (view.getOnFlingListener() == null) {
            snapHelper.attachToRecyclerView(view);
        }
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Fires only once in this manager's life, even after later relayouts or data changes.
        if (!initNotified && getChildCount() > 0 && listener != null) {
            initNotified = true;
            listener.onInitComplete();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
            // Can report the same position again when a scroll ends on the page already shown.
            View snap = snapHelper.findSnapView(this);
            if (snap != null) {
                listener.onPageSelected(getPosition(snap));
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Keeps the sign of the last step: a positive dy means the content moved up, towards later
        // items.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (listener != null && recyclerView != null) {
            int position = recyclerView.getChildAdapterPosition(view);
            if (position != RecyclerView.NO_POSITION) {
                // drift >= 0 counts a zero step as forward. Swiping up to the next page gives dy >
                // 0, so the page leaving at the top reports isNext true.
                listener.onPageRelease(drift >= 0, position);
            }
        }
    }
}
