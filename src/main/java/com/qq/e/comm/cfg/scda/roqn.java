/*
 * Renames AdViewHolder's create, bind and view calls; the constructor is package-private, so code
 * outside the package creates one only through the static xs factory.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short name of {@link AdViewHolder}: xs(layout, parent) = create, xs(intent) = bind, vx() the
 * full-width, styled view.
 */
public class roqn extends AdViewHolder {

    roqn(int layoutId, ViewGroup parent) {
        super(layoutId, parent);
    }

    public static roqn xs(int layoutId, ViewGroup parent) {
        return new roqn(layoutId, parent);
    }

    public void xs(Intent intent) {
        bind(intent);
    }

    public View vx() {
        return createView(true, true);
    }
}
