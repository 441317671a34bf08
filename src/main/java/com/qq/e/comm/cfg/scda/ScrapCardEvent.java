/*
 * Carries one public int, index, set by the constructor and changeable afterwards.
 */
package com.qq.e.comm.cfg.scda;

/** A scratch card (its id) was played; the card list removes it. */
public class ScrapCardEvent {
    public int index;

    public ScrapCardEvent(int index) {
        this.index = index;
    }
}
