/*
 * Typed event that hands an int type and optional message to BaseEvent; DEFAULT_TYPE names zero.
 */
package com.example.ui.fragment.callshow.callEvent;

import com.example.ui.fragment.callshow.BaseEvent;

public class CallEvent extends BaseEvent {

    public static final int DEFAULT_TYPE = 0;

    public CallEvent() {
    }

    public CallEvent(int type) {
        super(type);
    }

    public CallEvent(int type, String message) {
        super(type, message);
    }
}
