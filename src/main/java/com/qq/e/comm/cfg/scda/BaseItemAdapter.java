/*
 * Holds the rows of a RecyclerView and leaves drawing to subclasses: onBindViewHolder attaches a
 * click handler to the row's view, then passes the item at that position to the subclass's bind.
 * setNewData swaps the whole list and redraws every row.
 */
package com.qq.e.comm.cfg.scda;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list of items, with an item click listener. */
public abstract class BaseItemAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(BaseItemAdapter adapter, View view, int position);
    }

    public List<T> data;
    public OnItemClickListener onItemClickListener;

    public BaseItemAdapter(List<T> data) {
        // A null list becomes an empty one, so getItemCount and getItem never see null; a given
        // list is kept as it is, not copied.
        this.data = data == null ? new ArrayList<T>() : data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read from the holder at click time, so it follows rows that
                    // moved since binding; it can be RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    onItemClickListener.onItemClick(BaseItemAdapter.this, v, holder.getAdapterPosition());
                }
            }
        });
        bind(holder, getItem(position), position);
    }

    public abstract void bind(VH holder, T item, int position);
}
