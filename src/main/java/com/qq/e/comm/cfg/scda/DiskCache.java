/*
 * Maps each key to a file named after the key's hash in one folder under the cache directory. get
 * and put are synchronized on the instance, and every put ends with trim, which deletes the least
 * recently written files until both limits hold.
 */
package com.qq.e.comm.cfg.scda;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Strings kept as files in a folder of the app's cache: create(name, maxSize, maxCount),
 * get(key) (null when absent), put(key, value). Beyond maxSize bytes or maxCount files the
 * oldest files go.
 */
public class DiskCache {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final File dir;
    private final long maxSize;
    private final int maxCount;

    private DiskCache(File dir, long maxSize, int maxCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxCount = maxCount;
    }

    public static DiskCache create(String name, long maxSize, int maxCount) {
        File dir = new File(IXaG.getContext().getCacheDir(), name);
        // mkdirs leaves an existing folder and its files in place, so a cache created again under
        // the same name finds the earlier entries.
        dir.mkdirs();
        return new DiskCache(dir, maxSize, maxCount);
    }

    private File file(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized String get(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(f);
            try {
                byte[] data = new byte[(int) f.length()];
                int off = 0;
                int n;
                // Reads in a loop because one read may return fewer bytes than asked; if the
                // stream ends early, only the bytes read are decoded.
                while (off < data.length && (n = in.read(data, off, data.length - off)) != -1) {
                    off += n;
                }
                return new String(data, 0, off, UTF8);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void put(String key, String value) {
        try {
            OutputStream out = new FileOutputStream(file(key));
            try {
                out.write(value.getBytes(UTF8));
            } finally {
                out.close();
            }
        } catch (IOException ignored) {
        }
        trim();
    }

    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        // Oldest modification time first; get only reads files, so the order is by write time.
        java.util.Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long size = 0;
        for (File f : files) {
            size += f.length();
        }
        int count = files.length;
        for (File f : files) {
            // Stops as soon as both limits hold: with maxCount 2, maxSize 100 and three 10-byte
            // files, only the oldest file is deleted.
            if (size <= maxSize && count <= maxCount) {
                break;
            }
            size -= f.length();
            count--;
            f.delete();
        }
    }
}
