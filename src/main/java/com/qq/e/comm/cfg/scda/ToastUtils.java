package com.qq.e.comm.cfg.scda;

/** Another name of {@link ToastUtil}: showToast(resId) is ToastUtil.show(resId). */
public class ToastUtils {

    public static void showToast(int resId) {
        ToastUtil.show(resId);
    }
}
