/*
 * Adapts a bitmap transformation to GIFs: it transforms the first frame, registers the
 * transformation and result on the GifDrawable, and returns the same resource. Equality, hash and
 * the disk-cache key all delegate to the wrapped transformation, so adapters around equal
 * transformations share cache entries.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;

public class GifBitmapTransformation implements Transformation<GifDrawable> {

    public final Transformation<Bitmap> bitmapTransformation;

    public GifBitmapTransformation(Transformation<Bitmap> transformation) {
        this.bitmapTransformation = Preconditions.checkNotNull(transformation);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifBitmapTransformation) {
            final GifBitmapTransformation other = (GifBitmapTransformation) o;
            return bitmapTransformation.equals(other.bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return bitmapTransformation.hashCode();
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int outWidth, int outHeight) {
        GifDrawable gifdrawable = resource.get();
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = gifdrawable.getFirstFrame();
        Resource<Bitmap> bitmapResource = new BitmapResource(bitmap, bitmapPool);
        Resource<Bitmap> result = bitmapTransformation.transform(context, bitmapResource, outWidth, outHeight);
        // If the transformation produced a new resource, the temporary wrapper around the first
        // frame is returned to the pool; when it returned the same one, recycling would free the
        // bitmap still in use.
        if (!bitmapResource.equals(result)) {
            bitmapResource.recycle();
        }
        Bitmap transformed = result.get();
        // The transformed first frame is passed along so the drawable can show it without redoing
        // the work.
        gifdrawable.setFrameTransformation(bitmapTransformation, transformed);
        return resource;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        bitmapTransformation.updateDiskCacheKey(digest);
    }
}
