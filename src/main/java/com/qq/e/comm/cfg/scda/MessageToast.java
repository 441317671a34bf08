/*
 * Static forwarder; show behaves exactly as ToastUtil.show does.
 */
package com.qq.e.comm.cfg.scda;

/** Another name of {@link ToastUtil}: show(text) is ToastUtil.show(text). */
public class MessageToast {

    public static void show(String text) {
        ToastUtil.show(text);
    }
}
