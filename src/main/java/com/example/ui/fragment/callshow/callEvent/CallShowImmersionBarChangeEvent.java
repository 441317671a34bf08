/*
 * Event with one mutable dark flag, set at construction, read by isDark and replaced by setDark.
 */
package com.example.ui.fragment.callshow.callEvent;

public class CallShowImmersionBarChangeEvent {

    public boolean isDark;

    public CallShowImmersionBarChangeEvent(boolean isDark) {
        this.isDark = isDark;
    }


    public boolean isDark() {
        return isDark;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }
}
