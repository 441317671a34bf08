/*
 * Event with one public show-list item field that stays null until assigned.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;

public class GuideCardToDisplayVideoEvent {
    public MainClassifyReviewResponse.ShowListBean mData;
}
