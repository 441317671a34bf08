/*
 * Declares the steps of a config request: a subclass starts it in loadConfig, and the four
 * callbacks report how it ended (a response with code and body, an error with a code, a cancel, or
 * an exception).
 */
package com.qq.e.comm.cfg.scda;

/**
 * Base of a request: loadConfig() sends it (or answers from a cache), and the transport calls
 * back with the answer, an error, a cancel or an exception.
 */
public abstract class BaseRequest {
    public abstract void loadConfig();

    public abstract void onResponse(int code, String response);

    public abstract void onError(int code, Throwable e);

    public abstract void onCancel();

    public abstract void onException(Throwable e);
}
