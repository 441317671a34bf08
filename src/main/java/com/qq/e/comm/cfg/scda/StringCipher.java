/*
 * A pass-through: decrypt returns its argument as it is, null included.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The app's hidden-string decoder. No decoder is written: the text is handed on unchanged.
 */
public class StringCipher {
    public static String decrypt(String text) {
        return text;
    }
}
