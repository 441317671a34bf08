/*
 * Event pairing a show-list item with an isSetting flag; both are public fields with no accessors.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;

public class SetCallAnimEvent {

    public MainClassifyReviewResponse.ShowListBean mCallShowData;
    public boolean isSetting;

    /**
     * Leaves isSetting at its default false.
     */
    public SetCallAnimEvent(MainClassifyReviewResponse.ShowListBean mCallShowData) {
        this.mCallShowData = mCallShowData;
    }

    public SetCallAnimEvent(MainClassifyReviewResponse.ShowListBean mCallShowData, boolean isSetting) {
        this.mCallShowData = mCallShowData;
        this.isSetting = isSetting;
    }
}
