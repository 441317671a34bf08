/*
 * Unchecked exception that carries a server code and a user-facing text.
 */
package com.evvemex.base.http.Exception;

/**
 * A failed server call as its subscriber sees it: the server's code ("1001", "1002", "919", ...)
 * and the text meant for the user, which may be empty.
 */
public class ApiException extends RuntimeException {

    private final String code;
    private final String displayMessage;

    public ApiException(String code, String displayMessage) {
        // Passing the display text to super makes getMessage return the same text, so code reading
        // either one sees a single string.
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
