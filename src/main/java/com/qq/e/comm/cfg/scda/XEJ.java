/*
 * Subclass that only forwards the card id to ScrapCardEvent's constructor.
 */
package com.qq.e.comm.cfg.scda;

/** Posted by ScrapCardFragment when a card is done: the card list's ScrapCardEvent (by card id). */
public class XEJ extends ScrapCardEvent {

    public XEJ(int id) {
        super(id);
    }
}
