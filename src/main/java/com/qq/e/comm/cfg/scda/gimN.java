package com.qq.e.comm.cfg.scda;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * Image loading through Glide as a bitmap: xs(view) starts, pR() asks for a bitmap, xs(url) says
 * what, pR_3() crops to fill, xs(imageView) shows it.
 */
public class gimN {
    private final RequestManager manager;
    private RequestBuilder<Bitmap> request;
    private String url;

    private gimN(RequestManager manager) {
        this.manager = manager;
    }

    public static gimN xs(View view) {
        return new gimN(Glide.with(view));
    }

    public gimN pR() {
        request = manager.asBitmap();
        return this;
    }

    public gimN xs(String url) {
        if (request == null) {
            pR();
        }
        request = request.load(url);
        return this;
    }

    public gimN pR_3() {
        if (request != null) {
            request = request.apply(com.bumptech.glide.request.RequestOptions.centerCropTransform());
        }
        return this;
    }

    public void xs(ImageView view) {
        if (request != null) {
            request.into(view);
        }
    }
}
