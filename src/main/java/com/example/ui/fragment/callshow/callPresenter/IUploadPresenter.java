/*
 * Presenter for uploads. It rejects an item with no video URL, and otherwise shows the uploading
 * state and hands the item to IUploadModel. Then, on the UI thread, it tells the view whether the
 * upload succeeded and records the item in the saved upload list whatever the outcome.
 */
package com.example.ui.fragment.callshow.callPresenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.IUploadContract;
import com.example.ui.fragment.callshow.callMvp.callManager.IUploadModel;
import com.evvemex.base.framework.BasePresenter;
import com.zentetec.common.utils.thread.ThreadPool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class IUploadPresenter extends BasePresenter<IUploadContract.View> implements IUploadContract.Presenter {

    public IUploadModel mModel;

    public IUploadPresenter(Context context) {
        super(context);
        mModel = new IUploadModel();
    }

    @Override
    public void uploadData(MainClassifyReviewResponse.ShowListBean showListBean) {
        // A rejected item gets a false result at once and is neither uploaded nor saved.
        if (showListBean == null || TextUtils.isEmpty(showListBean.getVideoUrl())) {
            getView().onUploadResult(false);
            return;
        }

        getView().showUploading(true);
        mModel.uploadData(showListBean, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks off the UI thread, so view updates are posted through
                // runUITask. A network failure still saves the item.
                ThreadPool.runUITask(() -> {
                    getView().onUploadResult(false);
                    mModel.saveData(showListBean);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is read before the thread hop, so only the boolean crosses threads.
                // It is true for status codes 200 through 299.
                final boolean success = response.isSuccessful();
                ThreadPool.runUITask(() -> {
                    // OkHttp calls onResponse for any HTTP status it receives, so the result
                    // reported follows the status code.
                    getView().onUploadResult(success);
                    mModel.saveData(showListBean);
                });
            }
        });
    }
}
