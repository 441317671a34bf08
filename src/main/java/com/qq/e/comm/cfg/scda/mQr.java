/*
 * Single-method callback whose argument is untyped, so receivers must cast it or accept null.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Callback a dialog calls when it is done (the cash loading and cash result dialogs pass null).
 */
public interface mQr {
    void onSuccess(Object result);
}
