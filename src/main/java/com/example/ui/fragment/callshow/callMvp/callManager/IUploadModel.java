/*
 * Model side of the upload feature. uploadData posts a local video file to the server as a
 * multipart form and reports through an OkHttp callback. saveData adds the item to SpDataManager's
 * upload list unless an item with the same video URL is already there. IUploadPresenter calls
 * uploadData first and calls saveData from the callback.
 */
package com.example.ui.fragment.callshow.callMvp.callManager;

import android.net.Uri;
import android.text.TextUtils;

import com.example.ui.fragment.callshow.SpDataManager;
import com.example.ui.fragment.callshow.callMvp.callBean.MainClassifyReviewResponse;
import com.example.ui.fragment.callshow.callMvp.callContract.IUploadContract;
import com.qq.e.comm.cfg.scda.ApiConfig;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class IUploadModel implements IUploadContract.Model {

    @Override
    public void saveData(MainClassifyReviewResponse.ShowListBean showListBean) {
        if (showListBean == null) {
            return;
        }

        // Scans the saved list by video URL so each video is recorded once. A null or empty list
        // goes straight to saving.
        List<MainClassifyReviewResponse.ShowListBean> list = SpDataManager.getUploadData();
        if (list != null && !list.isEmpty()) {
            Iterator<MainClassifyReviewResponse.ShowListBean> it = list.iterator();
            while (it.hasNext()) {
                MainClassifyReviewResponse.ShowListBean bean = it.next();
                if (TextUtils.equals(bean.getVideoUrl(), showListBean.getVideoUrl())) {
                    return;
                }
            }
        }
        SpDataManager.saveUploadData(showListBean);
    }

    @Override
    public void uploadData(MainClassifyReviewResponse.ShowListBean showListBean, Callback callback) {

        String videoPath = Uri.parse(showListBean.getVideoUrl()).getPath();
        File file = new File(videoPath);

        RequestBody fileBody = RequestBody.create(MediaType.parse("video/mp4"), file);

        // Sends one form part named "local" with file name "localvideo" and type video/mp4.
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("local", "localvideo", fileBody)
                .build();

        Request request = new Request.Builder()
                .url(ApiConfig.BASE_URL + "/caller-show/upload")
                .post(requestBody)
                .build();

        // Builds a fresh client for each upload with 180-second connect and read limits. enqueue
        // returns at once, and OkHttp calls the callback on its own thread.
        OkHttpClient client = new OkHttpClient().newBuilder()
                .connectTimeout(180L, TimeUnit.SECONDS)
                .readTimeout(180L, TimeUnit.SECONDS)
                .build();

        client.newCall(request).enqueue(callback);
    }
}
