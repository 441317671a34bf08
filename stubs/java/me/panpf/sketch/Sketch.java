// Stand-in for Sketch's me.panpf.sketch.Sketch, the image loader, in the shrunk form the app calls
// it: Sketch.xs(context) gives the loader, xs(uri, view) a display request (scda.HRPy) that kE()
// starts. Called members only, plus display(), the work behind HRPy.kE().
// It reads the image from http(s), file, content, asset:// or drawable:// uris on a background
// thread, decodes it down to about the view's size, keeps decoded bitmaps in a memory cache and
// shows the result in the view on the main thread, unless the view was given another uri meanwhile.
package me.panpf.sketch;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LruCache;

import com.qq.e.comm.cfg.scda.HRPy;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import me.panpf.sketch.request.ImageFrom;

public class Sketch {

    private static final String TAG = "Sketch";
    private static volatile Sketch instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sketch-load");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Decoded bitmaps are kept only in this memory cache, so an evicted network image is
     * downloaded again; Sketch itself also keeps downloaded images in a disk cache.
     */
    private final LruCache<String, Bitmap> memoryCache;

    private Sketch(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // An eighth of the heap, counted in bytes of decoded pixels.
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8);
        memoryCache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /** The loader (one per process). */
    public static Sketch xs(Context context) {
        if (instance == null) {
            synchronized (Sketch.class) {
                if (instance == null) {
                    instance = new Sketch(context);
                }
            }
        }
        return instance;
    }

    /** A request to show the image at uri in view; nothing happens until its kE(). */
    public HRPy xs(String uri, SketchImageView view) {
        return new HRPy(this, uri, view);
    }

    /**
     * Loads uri into view. With playAnimated an animated image (GIF, animated WebP) is shown
     * running where the platform can decode it as an animation (API 28+); otherwise its first
     * frame is shown.
     */
    public void display(final String uri, final SketchImageView view, final boolean playAnimated) {
        if (view == null) {
            return;
        }
        view.requestedUri = uri;
        view.requestedAnimated = playAnimated;
        if (uri == null || uri.length() == 0) {
            view.onDisplayFinished(true);
            return;
        }
        final int targetWidth = targetSize(view.getWidth(), true);
        final int targetHeight = targetSize(view.getHeight(), false);
        final String cacheKey = uri + "@" + targetWidth + "x" + targetHeight;
        Bitmap cached = playAnimated ? null : memoryCache.get(cacheKey);
        if (cached != null && !cached.isRecycled()) {
            view.setImageBitmap(cached);
            view.onDisplayFinished(false);
            log(uri, ImageFrom.MEMORY_CACHE);
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable animated = null;
                Bitmap bitmap = null;
                ImageFrom from = isNetwork(uri) ? ImageFrom.NETWORK : ImageFrom.LOCAL;
                try {
                    byte[] data = read(uri);
                    if (playAnimated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        animated = decodeAnimated(data);
                    }
                    if (animated == null) {
                        bitmap = decode(data, targetWidth, targetHeight);
                        if (bitmap != null) {
                            memoryCache.put(cacheKey, bitmap);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    Log.w(TAG, "cannot load " + uri + ": " + e);
                }
                final Drawable finalAnimated = animated;
                final Bitmap finalBitmap = bitmap;
                final ImageFrom finalFrom = from;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(view.requestedUri)) {
                            return; // the view was given another image meanwhile (a recycled row)
                        }
                        if (finalAnimated != null) {
                            view.setImageDrawable(finalAnimated);
                            ((Animatable) finalAnimated).start();
                        } else if (finalBitmap != null) {
                            view.setImageBitmap(finalBitmap);
                        }
                        boolean failed = finalAnimated == null && finalBitmap == null;
                        view.onDisplayFinished(failed);
                        if (!failed) {
                            log(uri, finalFrom);
                        }
                    }
                });
            }
        });
    }

    private int targetSize(int viewSize, boolean width) {
        if (viewSize > 0) {
            return viewSize;
        }
        DisplayMetrics metrics = appContext.getResources().getDisplayMetrics();
        return width ? metrics.widthPixels : metrics.heightPixels;
    }

    private static boolean isNetwork(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    private byte[] read(String uri) throws IOException {
        InputStream in;
        if (isNetwork(uri)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(20000);
            if (connection.getResponseCode() / 100 != 2) {
                connection.disconnect();
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            in = connection.getInputStream();
        } else if (uri.startsWith("asset://")) {
            in = appContext.getAssets().open(uri.substring("asset://".length()));
        } else if (uri.startsWith("drawable://")) {
            in = appContext.getResources().openRawResource(Integer.parseInt(uri.substring("drawable://".length())));
        } else if (uri.startsWith("content://")) {
            in = appContext.getContentResolver().openInputStream(Uri.parse(uri));
        } else if (uri.startsWith("file://")) {
            in = new FileInputStream(Uri.parse(uri).getPath());
        } else {
            in = new FileInputStream(uri);
        }
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** Decodes with the largest power-of-two subsampling that keeps at least the target size. */
    private static Bitmap decode(byte[] data, int targetWidth, int targetHeight) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= targetWidth && bounds.outHeight / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /** An animated drawable for animated image data, or null for a still image. */
    @TargetApi(Build.VERSION_CODES.P)
    private static Drawable decodeAnimated(byte[] data) {
        try {
            Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data)));
            return drawable instanceof Animatable ? drawable : null;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static void log(String uri, ImageFrom from) {
        Log.d(TAG, "displayed " + uri + " from " + from);
    }
}
