/*
 * Base adapter for RecyclerView lists: subclasses supply holders whose bindData fills each row,
 * and the adapter installs a layout manager on attach and sends holder clicks and long clicks to
 * listeners. onBindViewHolder records the gap between the bound position and the holder's adapter
 * position. Holders add that gap to their layout position, so reported positions stay right when
 * this adapter is nested inside another. Item listeners fire for the row view itself, while child
 * listeners are looked up in sparse arrays by the clicked view's id. The attached RecyclerView is
 * kept in a field so every callback can pass it on, and the field is cleared on detach.
 */
package com.example.base;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.qq.e.comm.cfg.scda.ALo;

/**
 * 【模块】 BaseAdapter
 * 【描述】 通用的列表Adapter，可用在任何RecyclerView中
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ItemViewHolder> extends RecyclerView.Adapter<VH>
        implements ALo {

    /*Context*/
    public final Context context;
    /*Adapter所作用的RecyclerView*/
    public RecyclerView recyclerView;
    /*位置的补偿，正常情况下为0，对于Adapter进行了嵌套的情况需要进行补偿*/
    public int positionOffset = 0;

    /*条目的点击事件, key为条目上内容的id*/
    public @Nullable
    SparseArray<OnChildClickListener> childClickListeners;
    /*条目的点击事件*/
    public @Nullable
    OnItemClickListener itemClickListener;

    /*条目的长按点击事件, key为条目上内容的id*/
    public @Nullable
    SparseArray<OnChildLongClickListener> childLongClickListeners;
    /*条目的长按点击事件*/
    public @Nullable
    OnItemLongClickListener itemLongClickListener;
    /**
     * Fails at once on a null context, because getContext and the default layout manager both hand
     * it out later.
     */
    public BaseAdapter(Context context) {
        this.context = context;
        if (null == this.context) {
            throw new IllegalArgumentException("are you ok?");
        }
    }

    @Override
    public Context getContext() {
        return context;
    }
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // A layout manager the caller already set is kept. createLayoutManager may return null to
        // leave the view without one.
        if (recyclerView.getLayoutManager() == null) {
            RecyclerView.LayoutManager layoutManager = createLayoutManager(context);
            if (layoutManager != null) {
                recyclerView.setLayoutManager(layoutManager);
            }
        }
    }


    /**
     * 当该Adapter取消于RecyclerView的绑定的时候移除引用
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // After detach, listeners called from holders receive null as their RecyclerView argument.
        this.recyclerView = null;
    }

    /**
     * 绑定数据时，对位置进行纠正
     */
    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // Normally position equals the holder's adapter position, so the offset is 0. If an outer
        // adapter binds with position 7 while this holder's adapter position is 2, the offset
        // becomes 5. The field belongs to the adapter, so the latest bind sets it for every
        // holder.
        positionOffset = position - holder.getAdapterPosition();
        holder.bindData(position);
    }


    @Override
    public Resources getResources() {
        return ALo.super.getResources();
    }


    /**
     * Holder base that turns layout position into the adjusted position and dispatches its row's
     * clicks. It registers itself on no view, so only views whose listener is set to this holder
     * reach onClick or onLongClick.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @SuppressWarnings("WeakerAccess")
        protected ItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 绑定数据，需要实现
         *
         * @param position 该条目的位置
         */
        public abstract void bindData(int position);

        /**
         * 该条目的位置，因为Adapter可能会进行嵌套，因此在不同情况下该值需要相应的补充
         *
         * @return 该条目的位置
         */
        public final int getAdjustedPosition() {
            // Layout position plus the offset from the latest bind; for layout position 2 and
            // offset 5 this reports 7.
            return getLayoutPosition() + positionOffset;
        }

        /**
         * 获取条目的itemView
         *
         * @return 该条目的itemView
         */
        public final View getItemView() {
            return itemView;
        }

        /**
         * 点击itemView，点击了该条目或者条目内部的view的时候都会回调被调用
         *
         * @param v 被点击的view
         */
        @Override
        @Instrumented
        public void onClick(View v) {
            // The click goes to VdsAgent before the bounds check, so it is passed on even when the
            // position is then rejected.
            VdsAgent.onClick(this, v);
            int adjustedPosition = getAdjustedPosition();
            // Drops clicks whose adjusted position falls outside 0 to getItemCount() - 1; with 3
            // items, position 3 or -1 calls no listener.
            if (adjustedPosition < 0 || adjustedPosition >= getItemCount()) return;

            if (v == getItemView()) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(recyclerView, v, adjustedPosition);
                }
            } else {
                if (childClickListeners != null) {
                    // Child listeners are keyed by view id, so views sharing an id share one
                    // listener, and a view whose id has no entry is ignored.
                    OnChildClickListener childClickListener = childClickListeners.get(v.getId());
                    if (childClickListener != null) {
                        childClickListener.onChildClick(recyclerView, v, adjustedPosition);
                    }
                }
            }
        }

        /**
         * 长按itemView，长按了该条目或者条目内部的view的时候都会回调被调用
         *
         * @param v 被长按的view
         */
        @Override
        public boolean onLongClick(View v) {
            int adjustedPosition = getAdjustedPosition();
            // False is returned here, and whenever no listener matches, to mark the long click as
            // not consumed.
            if (adjustedPosition < 0 || adjustedPosition >= getItemCount()) return false;

            if (v == getItemView()) {
                if (itemLongClickListener != null) {
                    return itemLongClickListener.onItemLongClick(recyclerView, v, adjustedPosition);
                }
            } else {
                if (childLongClickListeners != null) {
                    OnChildLongClickListener childLongClickListener = childLongClickListeners.get(v.getId());
                    if (childLongClickListener != null) {
                        return childLongClickListener.onChildLongClick(recyclerView, v, adjustedPosition);
                    }
                }
            }
            return false;
        }
    }


    /**
     * 条目整体的点击事件回调
     */
    @FunctionalInterface
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * 条目内部控件的点击事件回调
     */
    @FunctionalInterface
    public interface OnChildClickListener {
        void onChildClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * 条目整体的长按点击事件的回调, 若返回true,上次点击事件不执行
     */
    public interface OnItemLongClickListener{
        boolean onItemLongClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * 条目内部控件的长按点击事件的回调,若返回true,上次点击事件不执行
     */
    public interface OnChildLongClickListener{
        boolean onChildLongClick(RecyclerView recyclerView, View childView, int position);
    }

    /**
     * 该方法用作LayoutManager的创建，使用方可以通过创建不同的layoutManager以实现诸如瀑布流、尺寸自适应的效果
     *
     * @param context context
     * @return LayoutManager的重新设定，默认为线性布局
     */
    public RecyclerView.LayoutManager createLayoutManager(Context context) {
        // The default is a vertical LinearLayoutManager. Override to return another manager, or
        // return null to install none.
        return new LinearLayoutManager(context);
    }
}
