package com.qq.e.comm.cfg.scda;

/**
 * The shake tab's view: ShakeRedEnvelopeView under the name the screen implements.
 */
public interface wPK extends ShakeRedEnvelopeView {
}
