/*
 * Singleton downloader that copies an HTTP response body to a local file. Each call starts its own
 * thread, streams the body into a .tmp sibling and renames it onto the target. Progress, success
 * and failure go to the uyf callback through a main-looper Handler, so they arrive in the order
 * they were posted.
 */
package com.qq.e.comm.cfg.scda;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads files: xs().xs(task, callback) fetches task's URL into task's path on a worker thread
 * (through a .tmp file, so a half file is never taken for a whole one) and answers on the main
 * thread.
 */
public class fzy {
    private static final fzy INSTANCE = new fzy();
    /**
     * One OkHttp client is shared by every download, so its connection pool is reused.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static fzy xs() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void xs(final rAk task, final uyf callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(task, callback);
                    // This is posted only after download returns, so it queues behind every
                    // progress post and runs last.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.xs(task);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any failure reaches the callback as a Throwable, including the HTTP status
                    // error and a failed rename.
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.xs((Throwable) e);
                            }
                        }
                    });
                }
            }
        }, "fzy-download").start();
    }

    private void download(rAk task, final uyf callback) throws IOException {
        File target = new File(task.kE());
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tmp = new File(target.getPath() + ".tmp");
        Response response = client.newCall(new Request.Builder().url(task.getUrl()).build()).execute();
        try {
            ResponseBody body = response.body();
            // A non-2xx status, or no body, stops before the .tmp file is created; a 404, for
            // example, gives the message HTTP 404.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            // OkHttp reports -1 here when the length is unknown, and that value is passed on as
            // the total.
            final long total = body.contentLength();
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(tmp);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // This is a final copy for the anonymous Runnable, with one progress post per
                    // read: a 20000-byte body read in full 8192-byte chunks reports 8192, 16384
                    // and 20000.
                    final long progress = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.xs(progress, total);
                            }
                        }
                    });
                }
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
        // The target is replaced only after the whole body is written and both the file and the
        // response are closed.
        if (!tmp.renameTo(target)) {
            throw new IOException("cannot move " + tmp);
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
