/*
 * Keeps rows in mData, which is never null after construction or setNewData, and leaves per-row
 * binding to convert. Each bind sets a fresh click listener that reads the holder's adapter
 * position at tap time. Binding the last row calls the load-more listener while mLoadMoreEnabled
 * is true, and loadMoreEnd turns that off until setEnableLoadMore(true). Data changes go through
 * setNewData or addData so the matching notify call follows.
 */
package com.qq.e.comm.cfg.scda;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over a data list: one layout (or per type, in UNY), convert(holder, item) binds a
 * row; row taps go to the dr listener.
 */
public abstract class QYD<T, K extends LQJ> extends RecyclerView.Adapter<K> {

    /** Row tapped. */
    public interface dr {
        void xs(QYD adapter, View view, int position);
    }

    /** A child view of a row tapped. */
    public interface vo {
        void xs(QYD adapter, View view, int position);
    }

    /** The end of the list reached: load more. */
    public interface Vf {
        void xs();
    }

    public List<T> mData;
    public int mLayoutResId;
    public dr mOnItemClickListener;
    public vo mOnItemChildClickListener;
    public Vf mLoadMoreListener;

    public QYD(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public QYD(List<T> data) {
        // Leaves mLayoutResId at 0, so the layouts come from a getLayoutId override.
        this(0, data);
    }

    public abstract void convert(@NonNull K holder, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Negative or too large positions give null rather than throwing.
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        // Example: 10 rows plus 5 new ones notify an inserted range of start 10 and count 5, so
        // the existing rows are not rebound.
        int start = mData.size();
        mData.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }

    public void setOnItemClickListener(dr listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(vo listener) {
        this.mOnItemChildClickListener = listener;
    }

    public void setOnLoadMoreListener(Vf listener) {
        this.mLoadMoreListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Same layout for every view type unless a subclass overrides this.
     */
    public int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent only
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return (K) new LQJ(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final K holder, int position) {
        convert(holder, getItem(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, because the position bound earlier is stale once rows move;
                // NO_POSITION during a removal is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.xs(QYD.this, v, pos);
                }
            }
        });
        // Example: with 20 rows, binding position 19 asks for more, and it asks again each time
        // that row is rebound until loadMoreEnd.
        if (mLoadMoreListener != null && mLoadMoreEnabled && position == getItemCount() - 1) {
            mLoadMoreListener.xs();
        }
    }

    /** Load-more as the coin detail list drives it: off once the list has ended. */
    public boolean mLoadMoreEnabled = true;

    public void setOnLoadMoreListener(Vf listener, RecyclerView recyclerView) {
        setOnLoadMoreListener(listener);
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public void loadMoreEnd() {
        mLoadMoreEnabled = false;
    }

    public void loadMoreComplete() {
    }

    public void loadMoreFail() {
    }

    public void disableLoadMoreIfNotFullPage(RecyclerView recyclerView) {
    }
}
