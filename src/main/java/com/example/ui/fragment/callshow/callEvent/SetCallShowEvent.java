/*
 * Event carrying a show-list item plus three flags, isNeedAd, isCanClick and isBtnPreview. Three
 * constructors let callers fill fewer flags, and each flag they leave out stays false.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;

public class SetCallShowEvent {

    public MainClassifyReviewResponse.ShowListBean mCallShowData;
    public boolean isNeedAd;
    public boolean isCanClick;
    public boolean isBtnPreview;

    public SetCallShowEvent(MainClassifyReviewResponse.ShowListBean mCallShowData,
                            boolean isNeedAd, boolean isCanClick, boolean isBtnPreview) {
        this.mCallShowData = mCallShowData;
        this.isNeedAd = isNeedAd;
        this.isCanClick = isCanClick;
        this.isBtnPreview = isBtnPreview;
    }

    /**
     * Leaves isBtnPreview false.
     */
    public SetCallShowEvent(MainClassifyReviewResponse.ShowListBean mCallShowData, boolean isNeedAd, boolean isCanClick) {
        this.mCallShowData = mCallShowData;
        this.isNeedAd = isNeedAd;
        this.isCanClick = isCanClick;
    }

    /**
     * Leaves both isCanClick and isBtnPreview false.
     */
    public SetCallShowEvent(MainClassifyReviewResponse.ShowListBean mCallShowData, boolean isNeedAd) {
        this.mCallShowData = mCallShowData;
        this.isNeedAd = isNeedAd;
    }

}
