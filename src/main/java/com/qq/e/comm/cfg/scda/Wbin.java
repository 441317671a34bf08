/*
 * Produces a blurred ARGB_8888 copy of a bitmap by running a one-dimensional box average twice.
 * The first pass averages rows into a transposed buffer, and the second averages that buffer's
 * rows (the original columns), transposing back.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.graphics.Bitmap;

/** Blurs a bitmap: xs(context, bitmap, radius) returns a blurred copy (box blur, both ways). */
public class Wbin {
    public static Bitmap xs(Context context, Bitmap source, int radius) {
        // A null bitmap or a radius below 1 returns the input itself, not a copy.
        if (source == null || radius < 1) {
            return source;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        source.getPixels(in, 0, w, 0, 0, w, h);
        blur(in, out, w, h, radius);
        // Swapping w and h makes this pass read the transposed buffer as h-wide rows, and writing
        // transposed again restores the original layout in in.
        blur(out, in, h, w, radius);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(in, 0, w, 0, 0, w, h);
        return result;
    }

    /** Blurs each row of src into dst, written transposed so a second pass blurs the columns. */
    private static void blur(int[] src, int[] dst, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges, so border pixels average fewer neighbours;
                // for r = 2 at x = 0 only k = 0..2 count, giving n = 3.
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++) {
                    int p = src[y * w + k];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel is averaged separately with truncating integer division; the index
                // x * h + y is the transpose of the source index y * w + x.
                dst[x * h + y] = ((a / n) << 24) | ((red / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
