/*
 * Reads a text file through FileContent, splits it into lines and splits each line into a key and
 * a value. It fills two counts from the matching keys. Both counts start at -1, so a missing key,
 * or a failure before the key is reached, leaves -1 for callers of the getters. loadById builds
 * the file path by formatting the id into a pattern.
 */
package com.qq.e.comm.cfg.scda;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import java.io.IOException;

public final class CountConfig extends FileContent {
    public int primaryCount = -1;
    public int secondaryCount = -1;

    public CountConfig(String path) throws IOException {
        super(path);
        // Parsing errors are caught and printed, so the object is still built with whatever counts
        // were set before the failure. Exceptions thrown by the super constructor are outside this
        // try and are not caught here.
        try {
            String[] lines = this.content.split(delimiter);

            for (String line : lines) {
                String[] parts = line.split(StringDecoder.decode(""));
                // Lines that split into fewer than two parts are skipped without error.
                if (parts.length >= 2) {
                    String key = parts[0].trim();
                    String value = parts[1].trim();
                    if (TextUtils.equals(key, StringDecoder.decode(""))) {
                        // Only the first segment of the value, after one more split, is parsed. A
                        // non-numeric segment throws, and because the catch is outside the loop,
                        // all remaining lines are left unread.
                        this.primaryCount = Integer.parseInt(value.split(StringDecoder.decode(""))[0]);
                    } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                        Integer.parseInt(value.split(StringDecoder.decode(""))[0]);
                    } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                        this.secondaryCount = Integer.parseInt(value.split(StringDecoder.decode(""))[0]);

                    } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                        value.split(StringDecoder.decode(""))[0].trim();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The pattern is formatted with the default locale, which this lint suppression accepts.
     */
    @SuppressLint({"DefaultLocale"})
    public static CountConfig loadById(int id) throws IOException {
        return new CountConfig(String.format(StringDecoder.decode(""), new Object[]{id}));
    }

    public int getSecondaryCount() {
        return this.secondaryCount;
    }

    public int getPrimaryCount() {
        return this.primaryCount;
    }
}
