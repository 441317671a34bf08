/*
 * Four calls; getGoldCoinNumber returns the coin count directly, and the other three return
 * nothing.
 */
package com.qq.e.comm.cfg.scda;

/**
 * What the shake tab asks of its presenter (ShakeRedEnvelopePresenter).
 */
public interface IShakeRedEnvelopePresenter {

    int getGoldCoinNumber();

    void reportShakeBehavior();

    void checkRedEnvelopeState(boolean adAdded);

    void showRedEnvelope(boolean hasShake, boolean checkState);
}
