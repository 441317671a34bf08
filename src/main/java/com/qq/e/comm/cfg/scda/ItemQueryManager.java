/*
 * Fetches a config item's raw JSON text and, when it is an array, maps each element to the
 * requested bean class with Gson. Any failure gives an empty or partial list instead of an
 * exception, so callers never see null.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a config item of mPOR that is a list (e.g. 215, the coupon links) as beans of a class.
 */
public class ItemQueryManager {
    /**
     * Eagerly created singleton; all callers share it.
     */
    private static final ItemQueryManager INSTANCE = new ItemQueryManager();

    public static ItemQueryManager getInstance() {
        return INSTANCE;
    }

    /** The item's entries as cls; empty when the item is missing or not a list. */
    public <T> List<T> queryByType(int item, Class<T> cls) {
        List<T> result = new ArrayList<>();
        String json = mPOR.RA().getItem(item);
        if (json == null) {
            return result;
        }
        try {
            // Malformed text throws a RuntimeException here, before anything is added, so the
            // result stays empty. If element 3 of 5 fails to map, elements 1 and 2 stay in the
            // list.
            JsonElement root = new JsonParser().parse(json);
            // A root that is a JSON object or primitive is skipped, giving the empty list.
            if (root.isJsonArray()) {
                Gson gson = new Gson();
                JsonArray array = root.getAsJsonArray();
                for (JsonElement e : array) {
                    result.add(gson.fromJson(e, cls));
                }
            }
        } catch (RuntimeException ignored) {
        }
        return result;
    }
}
