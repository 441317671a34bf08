package com.qq.e.comm.cfg.scda;

/** Short toast, another name of {@link ToastUtil}: xs(text) / xs(resId) are ToastUtil.show. */
public class fSO {

    public static void xs(String text) {
        ToastUtil.show(text);
    }

    public static void xs(int resId) {
        ToastUtil.show(resId);
    }
}
