/*
 * Shows ShowListBean items as review tiles or ad slots, counting rows from its own mainReviewList.
 * The caller edits the list and hands the new reference to addData, refreshData, removeData or
 * setData, each of which sends the matching change notice to RecyclerView. Scroll state set by
 * scrolling and scrollStop decides how cover images are requested, and scrollStop rebinds the
 * visible range once movement ends. Ad rows fetch their ad from Oluo by the bean's cache key and
 * show a progress bar until one is cached.
 */
package com.example.ui.fragment.callshow.callAdapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.example.libmarketui.R;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.qq.e.comm.cfg.scda.HRPy;
import com.qq.e.comm.cfg.scda.KiM;
import com.qq.e.comm.cfg.scda.LQJ;
import com.qq.e.comm.cfg.scda.Oluo;
import com.qq.e.comm.cfg.scda.UNY;
import com.qq.e.comm.cfg.scda.roqn;
import com.qq.e.comm.cfg.scda.vgoi;

import java.text.NumberFormat;
import java.util.List;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public class MainClassiyReviewAdapter extends
        UNY<MainClassifyReviewResponse.ShowListBean, LQJ> {

    public List<MainClassifyReviewResponse.ShowListBean> mainReviewList;
    /**
     * Formats like counts with at most two fraction digits, using the separators of the default
     * locale.
     */
    public NumberFormat mNumberInstance;

    public Context context;
    /**
     * True until scrolling() is called; convert reads it to choose how the cover is requested.
     */
    public boolean isScrollStop = true;

    public MainClassiyReviewAdapter(Context context,
            @Nullable List<MainClassifyReviewResponse.ShowListBean> data) {
        super(data);
        this.context = context;
        mNumberInstance = NumberFormat.getNumberInstance();
        mNumberInstance.setMaximumFractionDigits(2);
        // 使用addItemType 添加布局
        addItemType(ITEM_TYPE_REVIEW, R.layout.item_review);
        addItemType(ITEM_TYPE_REVIEW_AD, R.layout.item_review_ad);
    }

    public static final int ITEM_TYPE_REVIEW = 1;
    public static final int ITEM_TYPE_REVIEW_AD = 2;

    /**
     * Replaces the list reference, then reports itemCount new rows starting at positionStart; the
     * list must already hold them, or the count and the notice disagree.
     */
    public void addData(List<MainClassifyReviewResponse.ShowListBean> arrayList, int positionStart, int itemCount){
        this.mainReviewList = arrayList;
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, so no rows bind before setData or addData.
        return mainReviewList == null ? 0 : mainReviewList.size();
    }

    public void refreshData(List<MainClassifyReviewResponse.ShowListBean> arrayList, int position){
        this.mainReviewList = arrayList;
        //刷新单条
        notifyItemChanged(position);
    }

    public void removeData(List<MainClassifyReviewResponse.ShowListBean> arrayList, int position){
        this.mainReviewList = arrayList;
        notifyItemRemoved(position);
    }

    /**
     * Rebinds first through second inclusive: first 3 and second 6 give 4 passes, for positions 3,
     * 4, 5 and 6; if second is below first, nothing is rebound.
     */
    public void scrollStop(int first, int second) {
        isScrollStop = true;
        for (int i = 0; i < second - first + 1; i++) {
            notifyItemChanged(first + i);
        }
    }

    public void scrolling() {
        isScrollStop = false;
    }

    public void setData(List<MainClassifyReviewResponse.ShowListBean> arrayList) {
        this.mainReviewList = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public void convert(@NonNull LQJ holder, MainClassifyReviewResponse.ShowListBean showListBean) {
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {

            case ITEM_TYPE_REVIEW:
                final SketchImageView coverIV = (SketchImageView) holder.xs(R.id.iv_review);
                // Cycles through four values by position: position 5 gives 5 % 4 = 1, which
                // selects the second value.
                final int i = holder.getAdapterPosition() % 4;
                if (i == 0) {
                    holder.xs(R.id.iv_review, 0xFFD09FFF);
                } else if (i == 1) {
                    holder.xs(R.id.iv_review, 0xFFFFD764);
                } else if (i == 2) {
                    holder.xs(R.id.iv_review, 0xFFFF8787);
                } else if (i == 3) {
                    holder.xs(R.id.iv_review, 0xFFFF8BD3);
                }

                // Covers whose URL starts with "file" go through KiM; all others go through
                // Sketch.
                if (showListBean.getCoverUrl().startsWith("file")) {
                    KiM.kE(context)
                            .xs(showListBean.getCoverUrl()).xs(coverIV);
                } else {
                    // After scrolling stops, vx() is called on the request before kE(); while
                    // scrolling only kE() runs, and scrollStop rebinds these rows afterwards.
                    if (isScrollStop) {
                        HRPy request = Sketch.xs(context)
                                .xs(showListBean.getCoverUrl(), coverIV);
                        request.vx();
                        request.kE();
                    } else {
                        Sketch.xs(context)
                                .xs(showListBean.getCoverUrl(), coverIV)
                                .kE();
                    }
                }

                holder.pR(R.id.tv_like_count, true);
                holder.xs(R.id.tv_chose, showListBean.isChosen());
                // Divides by 10000 and appends 万: 25000 likes give 2.5 and the text "2.5万";
                // smaller counts are shown the same way, so 500 becomes "0.05万".
                holder.xs(R.id.tv_like_count,
                        mNumberInstance.format(showListBean.getLikeCount() / 10000f) + "万");
                holder.xs(R.id.tv_review_name, showListBean.getTitle());
                break;

            case ITEM_TYPE_REVIEW_AD:
                final ViewGroup flAdParent = (ViewGroup) holder.xs(R.id.fl_ad_parent);
                // Clears any ad view left from an earlier bind of this recycled holder.
                flAdParent.removeAllViews();
                String adCacheKey = showListBean.getAdCacheKey();
                // Looks up the ad cached under this bean's key; null means none is ready yet, and
                // the row shows only the progress bar until it is bound again.
                Object adObject = Oluo.iL().RA(adCacheKey);
                if (adObject == null) {
                    View progressBar = holder.xs(R.id.progressBar);
                    progressBar.setVisibility(View.VISIBLE);
                    // VdsAgent receives the same visibility change the view was just given.
                    VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE);
                } else {

                    View progressBar = holder.xs(R.id.progressBar);
                    progressBar.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(progressBar, View.GONE);


                    // Wraps the key and the cached ad in an Intent with vgoi.iL set to 1; the roqn
                    // holder built from layout_ad_list_item binds that Intent before its view is
                    // added to the container.
                    Intent intent = vgoi.xs(adCacheKey, adObject);
                    intent.putExtra(vgoi.iL, 1);
                    roqn adViewHolder = roqn.xs(R.layout.layout_ad_list_item, null);
                    adViewHolder.xs(intent);
                    flAdParent.addView(adViewHolder.vx());
                }
                break;
            default:
        }
    }
}
