/*
 * Immutable code and message pair, made only through of(). The four constants are the codes
 * callers pass, but of() accepts any int and any message, null included, and the getters return
 * them as given.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Why a config request gave no answer: a code and its message.
 */
public class ResultCode {
    public static final int ERROR_IO = 1;
    public static final int ERROR_REQUEST = 2;
    public static final int ERROR_COOLDOWN = 3;
    public static final int ERROR_UNAVAILABLE = 4;

    private final int code;
    private final String message;

    private ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static ResultCode of(int code, String message) {
        return new ResultCode(code, message);
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
