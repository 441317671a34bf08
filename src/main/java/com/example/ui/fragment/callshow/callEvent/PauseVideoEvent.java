/*
 * Event with one pause flag, set at construction and read through isPause.
 */
package com.example.ui.fragment.callshow.callEvent;

public class PauseVideoEvent {
    public boolean pause;

    public PauseVideoEvent(boolean isPause) {
        this.pause = isPause;
    }

    public boolean isPause() {
        return pause;
    }

}
