package com.qq.e.comm.cfg.scda;

import android.graphics.drawable.Drawable;

public abstract class AlphaDrawableProcessor {

    public int alpha = -1;

    public final Drawable applyAlpha(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable processed = processDrawable(drawable);
        if (this.alpha > 0 && processed != null) {
            processed.setAlpha(this.alpha);
        }
        return processed != null ? processed : drawable;
    }

    public abstract Drawable processDrawable(Drawable drawable);
}
