// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor (an image for a marker or
// the location dot). Called members only: it is made by BitmapDescriptorFactory and drawn by the
// map; the bitmap is decoded from its resource the first time it is drawn.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.baidu.mapapi.SdkContext;

public final class BitmapDescriptor {
    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The image, or null when the resource cannot be decoded as a bitmap. */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            Context context = SdkContext.get();
            // Null until a MapView or LocationClient stores a context; the SDK's descriptor
            // already holds its bitmap.
            if (context != null) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
            }
        }
        return bitmap;
    }
}
