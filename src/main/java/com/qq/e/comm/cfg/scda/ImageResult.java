/*
 * Carries a loaded image either as image data or as raw bytes, along with its source; each
 * constructor fills one of the two forms.
 */
package com.qq.e.comm.cfg.scda;

import me.panpf.sketch.request.ImageFrom;

public class ImageResult {

    public byte[] bytes;
    public ImageCache.ImageData imageData;
    public ImageFrom imageFrom;

    public ImageResult(ImageCache.ImageData imageData, ImageFrom from) {
        this.imageData = imageData;
        imageFrom = from;
    }

    /**
     * A zero-length byte array counts as no data, the same as null.
     */
    public boolean hasData() {
        return (imageData != null) || ((bytes != null) && (bytes.length > 0));
    }

    public ImageFrom getImageFrom() {
        return imageFrom;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageCache.ImageData getImageData() {
        return imageData;
    }

    public ImageResult(byte[] bytes, ImageFrom from) {
        this.bytes = bytes;
        imageFrom = from;
    }
}
