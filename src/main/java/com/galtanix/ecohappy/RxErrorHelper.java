/*
 * Passes the handler to RxJavaPlugins.setErrorHandler, which keeps one global handler: each call
 * replaces the previous one for the whole process.
 */
package com.galtanix.ecohappy;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Installs the process-wide handler for Rx errors that reach no subscriber, so they are handed to
 * the consumer instead of crashing the app.
 */
public final class RxErrorHelper {

    private RxErrorHelper() {
    }

    public static void setErrorHandler(ErrorConsumer<Throwable> handler) {
        RxJavaPlugins.setErrorHandler(handler);
    }
}
