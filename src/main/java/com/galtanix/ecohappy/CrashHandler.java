/*
 * Wraps whatever default handler exists at call time, so that the callback sees each uncaught
 * exception before that handler does.
 */
package com.galtanix.ecohappy;

/**
 * Installs a default uncaught-exception handler that first hands the exception to the callback,
 * then to the handler that was installed before (which normally ends the process).
 */
public final class CrashHandler {

    public interface UncaughtExceptionCallback {
        void uncaughtException(Thread t, Throwable e);
    }

    private CrashHandler() {
    }

    public static void setCallback(final UncaughtExceptionCallback callback) {
        // Read at call time, so calling setCallback twice chains both callbacks, newest first.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // The finally block makes the earlier handler run even when the callback itself
                // throws.
                try {
                    if (callback != null) {
                        callback.uncaughtException(t, e);
                    }
                } finally {
                    if (previous != null) {
                        previous.uncaughtException(t, e);
                    }
                }
            }
        });
    }
}
