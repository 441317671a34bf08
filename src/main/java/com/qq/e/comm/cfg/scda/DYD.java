/*
 * Serializes any object to JSON with one shared Gson instance; the private constructor leaves only
 * the static xs.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;

/**
 * JSON text of an object for the log (PersonalFragment logs the user info with it): xs(o) = toJson.
 */
public final class DYD {

    private static final Gson GSON = new Gson();

    private DYD() {
    }

    public static String xs(Object o) {
        return GSON.toJson(o);
    }
}
