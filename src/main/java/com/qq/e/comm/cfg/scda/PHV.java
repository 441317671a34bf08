/*
 * Validates phone numbers through one static check; the private constructor keeps the class from
 * being instantiated.
 */
package com.qq.e.comm.cfg.scda;

import android.text.TextUtils;

/**
 * Phone-number check of the binding screen: xs(phone) is true for an 11-digit mainland mobile
 * number starting with 1.
 */
public final class PHV {

    private PHV() {
    }

    public static boolean xs(String phone) {
        // matches needs the whole string to fit, so a leading space or a "+86" prefix makes it
        // false.
        return !TextUtils.isEmpty(phone) && phone.matches("1\\d{10}");
    }
}
