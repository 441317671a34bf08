/*
 * Mutable event holding one int state in a public, writable field.
 */
package com.qq.e.comm.cfg.scda;

/** Bus event: the user's risk state; xs == 0 sends MainActivity to HighRiskyUserToastActivity. */
public class EkW {
    public int xs;

    public EkW(int state) {
        this.xs = state;
    }
}
