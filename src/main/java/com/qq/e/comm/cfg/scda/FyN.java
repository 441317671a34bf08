/*
 * Adds item click handling to a RecyclerView, which has none built in. A child-attach listener
 * gives each item view a click listener when it attaches and removes it when it detaches. A click
 * is turned into the item's adapter position and id and passed to the single xs listener, and a
 * ParseException thrown by that listener is caught and logged.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.text.ParseException;

/**
 * Item clicks for a RecyclerView: every attached item view gets a click listener that reports
 * the item's adapter position to the one listener set with xs(FyN.xs).
 */
public class FyN {

    /** Item click callback: the list, the tapped item view, its adapter position and item id. */
    public interface xs {
        void xs(RecyclerView parent, View view, int position, long id) throws ParseException;
    }

    public final RecyclerView recyclerView;
    public xs listener;

    public FyN(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick(v);
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Clearing the listener on detach means an off-screen recycled view holds no click
                // handler until it is attached again.
                view.setOnClickListener(null);
            }
        });
    }

    public static FyN xs(RecyclerView recyclerView) {
        return new FyN(recyclerView);
    }

    public FyN xs(xs listener) {
        this.listener = listener;
        return this;
    }

    public void onItemClick(View v) {
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
        // A click is dropped when no listener is set, when the view has no holder, or when its
        // position is pending (NO_POSITION, for example while the adapter is being updated).
        if (listener == null || holder == null || holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        try {
            listener.xs(recyclerView, v, holder.getAdapterPosition(), holder.getItemId());
        } catch (ParseException e) {
            PBka.xs("FyN", "item click failed: " + e);
        }
    }
}
