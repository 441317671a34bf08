/*
 * Declares a loader pair: the presenter fetches call-show data for a tab and page, and the view
 * gets either the loaded response or a failure signal.
 */
package com.example.ui.fragment.callshow.callMvp.callContract;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.qq.e.comm.cfg.scda.Callback2;

public interface ILoadCallShowDataContract {

    interface View extends Callback2 {
        void onCallShowDataLoad(MainClassifyReviewResponse data);

        void onLoadFail();
    }

    interface Presenter {
        void loadCallShowData(int tab, int page, boolean cull);
    }
}
