/*
 * Binds a list of ShowListBean items as two view types in a UNY-based adapter. Type 1 fills a
 * CallShowItemView. Type 2 clears an ad container and asks the listener to load an ad once the row
 * is attached. Callers set mShowPreview, mUploading and the listener beforehand, and each convert
 * reads them at bind time. Every bound row, whatever its type, then checks whether it is among the
 * last two positions and, if so, asks the listener for the next page.
 */
package com.example.ui.fragment.callshow.callAdapter;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callWidget.CallShowItemView;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.UNY;

import java.util.List;

public class CallShowDetailAdapter extends UNY<MainClassifyReviewResponse.ShowListBean, LQJ> {

    public boolean mShowPreview;
    /**
     * Receives both the paging and the ad-load requests; while it is null, convert makes neither
     * call.
     */
    public CallShowDetailAdapterListener mCallShowDetailAdapterListener;

    public String getCurrentCallShowUrl() {
        return mCurrentCallShowUrl;
    }

    public void setCurrentCallShowUrl(String mCurrentCallShowUrl) {
        this.mCurrentCallShowUrl = mCurrentCallShowUrl;
    }

    public String mCurrentCallShowUrl;

    public CallShowDetailAdapter(List<MainClassifyReviewResponse.ShowListBean> data) {
        super(data);
        // These type numbers must match what getItemViewType yields for each bean, because convert
        // switches on them; any other type binds nothing but still runs the paging check.
        addItemType(1, R.layout.item_call_show);
        addItemType(2, R.layout.ad_item_video_flow);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public boolean isShowPreview() {
        return mShowPreview;
    }

    /**
     * Boxed, so it has three states: null until setUploading is first called, which leaves preview
     * visibility as setData left it; true hides all previews; false shows the preview group.
     */
    public Boolean mUploading;

    public void setUploading(boolean uploading) {
        this.mUploading = uploading;
    }

    public void setShowPreview(boolean showPreview) {
        this.mShowPreview = showPreview;
    }


    @Override
    public void convert(@NonNull final LQJ holder, final MainClassifyReviewResponse.ShowListBean callShowBean) {

        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            case 1:
                CallShowItemView itemView = holder.itemView.findViewById(R.id.call_show_item);
                itemView.setData(mShowPreview, callShowBean, this);
                if (mUploading != null) {
                    if (mUploading) {
                        // 处于上传中状态
                        itemView.hideAllPreview();
                    }else{
                        itemView.setCallPreviewGroupVisible(true);
                    }
                }
                break;

            case 2:
                final FrameLayout flAdParent = (FrameLayout) holder.xs(
                        R.id.fl_ad_parent);
                // A recycled holder may still host the previous ad view; clearing it also lets the
                // attach listener's child-count check see an empty container.
                flAdParent.removeAllViews();
                Object tag = holder.itemView.getTag(
                        R.id.key_one);
                // Removes the listener stored on the previous bind of this recycled view, so each
                // itemView carries at most one attach listener and stale bindings cannot trigger
                // loadAd.
                if (tag instanceof View.OnAttachStateChangeListener) {
                    holder.itemView.removeOnAttachStateChangeListener(
                            (View.OnAttachStateChangeListener) tag);
                }

                View.OnAttachStateChangeListener stateChangeListener
                        = new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View v) {
                        // Reads the position saved at bind time; if the holder has been rebound or
                        // moved since, getAdapterPosition no longer matches and no ad is
                        // requested.
                        int position = (int) holder.itemView.getTag(
                                R.id.position);
                        if (mCallShowDetailAdapterListener != null
                                && flAdParent.getChildCount() == 0 && holder.getAdapterPosition()
                                == position) {
                            MainClassifyReviewResponse.ShowListBean showListBean = getData().get(holder.getAdapterPosition());
                            mCallShowDetailAdapterListener
                                    .loadAd(
                                            holder.getAdapterPosition(),
                                            showListBean.getAdUnitPosition(), showListBean.getAdCacheKey()
                                    );
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View v) {

                    }
                };
                holder.itemView.addOnAttachStateChangeListener(stateChangeListener);
                holder.itemView.setTag(R.id.key_one, stateChangeListener);
                // Saved so the attach listener can tell whether the row still holds the position
                // it was bound for.
                holder.itemView.setTag(R.id.position, holder.getAdapterPosition());
                break;

            default:
        }

        // Fires for the last two positions: with 10 items, getItemCount() - 3 is 7, so positions 8
        // and 9 call loadNextPage(true), and it fires again each time either of them is rebound.
        if (holder.getAdapterPosition() > getItemCount() - 3) {
            if (mCallShowDetailAdapterListener != null) {
                mCallShowDetailAdapterListener.loadNextPage(true);
            }
        }
    }

    public void setCallShowDetailAdapterListener(
            CallShowDetailAdapterListener callShowDetailAdapterListener) {
        this.mCallShowDetailAdapterListener = callShowDetailAdapterListener;
    }



    public interface CallShowDetailAdapterListener {

        void loadNextPage(boolean resetData);

        void loadAd(int adapterPosition, int adUnitPosition,
                String adCacheKey);
    }
}
