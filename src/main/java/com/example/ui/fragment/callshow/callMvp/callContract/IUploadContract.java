/*
 * Declares the upload feature in three parts. The view shows an uploading state and a true or
 * false result, and the presenter starts an upload for one item. The model uploads an item and
 * saves it.
 */
package com.example.ui.fragment.callshow.callMvp.callContract;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.qq.e.comm.cfg.scda.Callback2;

import okhttp3.Callback;

public interface IUploadContract {

    interface View extends Callback2 {
        void showUploading(boolean isShow);

        void onUploadResult(boolean result);
    }

    interface Presenter {
        void uploadData(MainClassifyReviewResponse.ShowListBean showListBean);
    }

    interface Model {
        void saveData(MainClassifyReviewResponse.ShowListBean showListBean);

        /**
         * The result comes back through the OkHttp Callback, not as a return value, so it arrives
         * asynchronously.
         */
        void uploadData(MainClassifyReviewResponse.ShowListBean showListBean, Callback callback);
    }
}
