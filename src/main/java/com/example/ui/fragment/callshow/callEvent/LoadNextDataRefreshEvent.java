/*
 * Wraps a whole review response in a BaseEntity so it travels as one event. The constructor stores
 * the reference it is given, and the getter and setter read or swap that same reference.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.evvemex.base.framework.BaseEntity;

public class LoadNextDataRefreshEvent extends BaseEntity {
    public MainClassifyReviewResponse reviewResponse;

    public LoadNextDataRefreshEvent(MainClassifyReviewResponse reviewResponse) {
        this.reviewResponse = reviewResponse;
    }

    public MainClassifyReviewResponse getReviewResponse() {
        return reviewResponse;
    }

    public void setReviewResponse(MainClassifyReviewResponse reviewResponse) {
        this.reviewResponse = reviewResponse;
    }
}
