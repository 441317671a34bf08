package com.qq.e.comm.cfg.scda;

import android.widget.Toast;

/**
 * Toast with a duration, another name of {@link ToastUtil}: xs(text, Toast.LENGTH_*) is
 * ToastUtil.show(text, duration); xs(text) and xs(resId) show a short one.
 */
public class eUq {

    public static void xs(String text, int duration) {
        ToastUtil.show(text, duration);
    }

    public static void xs(String text) {
        ToastUtil.show(text, Toast.LENGTH_SHORT);
    }

    public static void xs(int resId) {
        ToastUtil.show(resId);
    }
}
