/*
 * Loads items from preferences lazily on first use. After that, every read and write goes through
 * the in-memory map under the instance lock, and preferences are only updated on save. Parsed
 * results are cached per item and class, and any save empties the whole cache, so no caller sees
 * an object parsed from old text. The refresher runs outside the lock, so readers are not held up
 * while it works.
 */
package com.qq.e.comm.cfg.scda;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Holder of the server's config items, keyed by item id (e.g. 139, the splash switches). Each
 * item is kept as its JSON text in memory and in SharedPreferences, so the last items survive a
 * restart. The config query stores items through saveItem/saveItems; RA(id, cls) parses an item
 * with the parser class it is given (an AbstractConfigParser) or, for a plain bean class, with
 * Gson. pR() runs on every screen resume and asks for fresh items once the stored ones are older
 * than REFRESH_INTERVAL, through the refresher the config query registers.
 */
public class mPOR {
    /**
     * 30 minutes in milliseconds: 30 * 60 * 1000 = 1,800,000.
     */
    public static final long REFRESH_INTERVAL = 30 * 60 * 1000L;
    static final String FILE = "config_items";
    private static final String KEY_TIME = "items_time";
    private static final String PREFIX = "item_";

    private static volatile mPOR instance;

    private final Map<Integer, String> items = new HashMap<>();
    /**
     * Keys are the id, a "/" and the class name, so an item parsed as two classes is cached twice.
     * A failed parse is cached as null too.
     */
    private final Map<String, Object> parsed = new HashMap<>();
    private final Gson gson = new Gson();
    /**
     * Set once load() has copied the stored items into memory; later loads return at once.
     */
    private boolean loaded;
    private Runnable refresher;

    public static mPOR RA() {
        if (instance == null) {
            synchronized (mPOR.class) {
                if (instance == null) {
                    instance = new mPOR();
                }
            }
        }
        return instance;
    }

    private SharedPreferences sp() {
        return IXaG.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private synchronized void load() {
        if (loaded) {
            return;
        }
        // Only string values under keys of the form item_ plus a number are taken, so item_139
        // becomes id 139; items_time and a key like item_x are skipped.
        for (Map.Entry<String, ?> e : sp().getAll().entrySet()) {
            if (e.getKey().startsWith(PREFIX) && e.getValue() instanceof String) {
                try {
                    items.put(Integer.parseInt(e.getKey().substring(PREFIX.length())), (String) e.getValue());
                } catch (NumberFormatException ignored) {
                }
            }
        }
        loaded = true;
    }

    /** Item id parsed as cls; null when the item is missing or cannot be parsed. */
    public synchronized Object RA(int id, Class<?> cls) {
        load();
        String json = items.get(id);
        if (json == null) {
            return null;
        }
        String cacheKey = id + "/" + cls.getName();
        // Uses containsKey rather than a null check, so a cached null from a failed parse is
        // returned without parsing again.
        if (parsed.containsKey(cacheKey)) {
            return parsed.get(cacheKey);
        }
        Object value;
        try {
            if (AbstractConfigParser.class.isAssignableFrom(cls)) {
                // The parser class needs a public no-argument constructor; otherwise the exception
                // lands in the catch and the item reads as null.
                AbstractConfigParser<?> parser = (AbstractConfigParser<?>) cls.newInstance();
                value = parser.parse(new JSONObject(json));
            } else {
                value = gson.fromJson(json, cls);
            }
        } catch (Exception e) {
            value = null;
        }
        parsed.put(cacheKey, value);
        return value;
    }

    /** Asks for fresh items when the stored ones are stale (or none are stored). */
    public void pR() {
        Runnable r;
        synchronized (this) {
            long time = sp().getLong(KEY_TIME, 0L);
            // With no stored time the value is 0, so the first call refreshes whenever a refresher
            // is set. The time only moves when saveItems runs, so until then every call runs the
            // refresher again.
            if (refresher == null || System.currentTimeMillis() - time < REFRESH_INTERVAL) {
                return;
            }
            r = refresher;
        }
        r.run();
    }

    /** Stores one item (its JSON object text). */
    public synchronized void saveItem(int id, String json) {
        Map<Integer, String> one = new HashMap<>();
        one.put(id, json);
        saveItems(one);
    }

    /** Stores the items of one config answer and stamps the time. */
    public synchronized void saveItems(Map<Integer, String> newItems) {
        load();
        SharedPreferences.Editor editor = sp().edit();
        for (Map.Entry<Integer, String> e : newItems.entrySet()) {
            if (e.getValue() == null) {
                items.remove(e.getKey());
                editor.remove(PREFIX + e.getKey());
            } else {
                items.put(e.getKey(), e.getValue());
                editor.putString(PREFIX + e.getKey(), e.getValue());
            }
        }
        // The time is stamped even for an empty map, which still holds off the next refresh for 30
        // minutes.
        editor.putLong(KEY_TIME, System.currentTimeMillis());
        editor.apply();
        parsed.clear();
    }

    /** Raw JSON of an item, or null. */
    public synchronized String getItem(int id) {
        load();
        return items.get(id);
    }

    /** The config query registers how to fetch items; pR() calls it when they are stale. */
    public synchronized void setRefresher(Runnable refresher) {
        this.refresher = refresher;
    }
}
