/*
 * Wraps a Glide RequestManager obtained from a Context, Fragment or Dialog. xs(url) stores a
 * request and xs(imageView) starts it, so the calls must come in that order; a view passed before
 * any url gets nothing.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import android.graphics.drawable.Drawable;

/**
 * Image loading through Glide: kE(context) / xs(fragment) / xs(dialog) start, xs(url) says what,
 * xs(imageView) shows it there.
 */
public class KiM {
    private final RequestManager manager;
    /**
     * Replaced by each xs(url) call, so the last url set is the one loaded.
     */
    private RequestBuilder<Drawable> request;

    private KiM(RequestManager manager) {
        this.manager = manager;
    }

    public static KiM kE(Context context) {
        return new KiM(Glide.with(context));
    }

    public static KiM xs(Context context) {
        return kE(context);
    }

    public static KiM xs(Fragment fragment) {
        return new KiM(Glide.with(fragment));
    }

    /**
     * Uses the dialog's Context, so the load is tied to that context rather than to the dialog.
     */
    public static KiM xs(Dialog dialog) {
        return kE(dialog.getContext());
    }

    public KiM xs(String url) {
        request = manager.load(url);
        return this;
    }

    public void xs(ImageView view) {
        if (request != null) {
            request.into(view);
        }
    }
}
