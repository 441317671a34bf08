/*
 * Checked IOException with the fixed message "token expired"; any catch of IOException also takes
 * it.
 */
package com.evvemex.base.http.Exception;

import java.io.IOException;

/**
 * Thrown while reading a reply whose code ends the session (401, 702); it reaches the subscriber's
 * error handler.
 */
public class TokenExpiredException extends IOException {

    public TokenExpiredException() {
        super("token expired");
    }
}
