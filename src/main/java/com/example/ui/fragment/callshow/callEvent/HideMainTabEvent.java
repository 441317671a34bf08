/*
 * Bus message with one flag: true hides the tab bar, false shows it again.
 */
package com.example.ui.fragment.callshow.callEvent;

/**
 * Asks the main screen to hide (true) or show (false) its bottom tab bar.
 */
public class HideMainTabEvent {
    public boolean hide;

    public HideMainTabEvent(boolean hide) {
        this.hide = hide;
    }

    public boolean isHide() {
        return hide;
    }
}
