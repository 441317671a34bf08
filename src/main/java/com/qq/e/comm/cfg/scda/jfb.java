/*
 * Immutable event: the agreement answer is fixed at construction, so every receiver reads the same
 * value.
 */
package com.qq.e.comm.cfg.scda;

/** Bus event posted by UserAgreementPrivacyFragment: xs() true when the user agreed. */
public class jfb {
    private final boolean agreed;

    public jfb(boolean agreed) {
        this.agreed = agreed;
    }

    public boolean xs() {
        return agreed;
    }
}
