/*
 * A static forwarder to ToastUtil.show, adding no behaviour.
 */
package com.qq.e.comm.cfg.core;

import com.qq.e.comm.cfg.scda.ToastUtil;

/** Another name of {@link ToastUtil}: show(text) is ToastUtil.show(text). */
public class ToastUtils {

    public static void show(String text) {
        ToastUtil.show(text);
    }
}
