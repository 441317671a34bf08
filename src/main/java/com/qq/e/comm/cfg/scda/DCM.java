/*
 * Every lookup fetches the item's JSON text from mPOR again, parses it and picks the object stored
 * under the scene number's string key. The public methods then read that object with Gson into a
 * settings type, or read its "key" string or its "tasks" array. Nothing is cached, and a missing
 * item, a missing scene, a value that is not an object or a parse failure all end in null, or in
 * the default for number.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Ad and task settings per scene (RA() instance), read from mPOR's config items. A scene is a
 * bit (1 << 4 the first hand red bag, 512 the idiom page, 1024 the quiz, 32768 the task list,
 * 65536 the walk-tab bottom ad, ...). Item 199 maps each scene (as a string key) to a cDJ.xs
 * object, whose "key" names the scene's strategy and whose "tasks" array (scene 32768) holds
 * ZjW.xs rows; item 120 maps each scene to a uxK.xs ad-dialog object and also holds the ad
 * loading numbers "strategy_count" and "delay_factor" (ConfigManager).
 */
public class DCM {
    public static final int SCENE_ITEM = 199;
    public static final int AD_DIALOG_ITEM = 120;

    private static final DCM INSTANCE = new DCM();
    private final Gson gson = new Gson();

    public static DCM RA() {
        return INSTANCE;
    }

    private JsonObject scene(int item, long scene) {
        String json = mPOR.RA().getItem(item);
        if (json == null) {
            return null;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            if (!root.isJsonObject()) {
                return null;
            }
            // Scenes are looked up by their decimal text, so scene 1024 reads the member "1024".
            JsonElement e = root.getAsJsonObject().get(String.valueOf(scene));
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The scene's settings, or null. */
    public cDJ.xs xs(long scene) {
        JsonObject o = scene(SCENE_ITEM, scene);
        return o == null ? null : gson.fromJson(o, cDJ.xs.class);
    }

    public cDJ.xs xs(int scene) {
        // The int overloads widen to long so both go through one lookup.
        return xs((long) scene);
    }

    /** The strategy key of the scene in the given item, or null. */
    public String xs(int item, int scene) {
        JsonObject o = scene(item, scene);
        // An absent "key" and an explicit JSON null both give null.
        if (o == null || !o.has("key") || o.get("key").isJsonNull()) {
            return null;
        }
        return o.get("key").getAsString();
    }

    /** The scene's ad dialog settings in the given item (120), or null. */
    public uxK.xs pR(int item, long scene) {
        return entry(item, scene, uxK.xs.class);
    }

    /** The scene's object in the item, read as cls; null when missing. */
    <T> T entry(int item, long scene, Class<T> cls) {
        JsonObject o = scene(item, scene);
        return o == null ? null : gson.fromJson(o, cls);
    }

    /** A top-level number of the item, or def. */
    int number(int item, String key, int def) {
        String json = mPOR.RA().getItem(item);
        if (json == null) {
            return def;
        }
        try {
            JsonElement root = new JsonParser().parse(json);
            if (root.isJsonObject() && root.getAsJsonObject().has(key)) {
                // A value that is not a number throws inside the try, so it also yields def.
                return root.getAsJsonObject().get(key).getAsInt();
            }
        } catch (RuntimeException ignored) {
        }
        return def;
    }

    public uxK.xs pR(int item, int scene) {
        return pR(item, (long) scene);
    }

    /** The scene's task rows, or null. */
    public List<ZjW.xs> pR(long scene) {
        JsonObject o = scene(SCENE_ITEM, scene);
        if (o == null || !o.has("tasks") || !o.get("tasks").isJsonArray()) {
            return null;
        }
        JsonArray tasks = o.getAsJsonArray("tasks");
        // The TypeToken keeps the element type, so Gson builds ZjW.xs rows and not generic maps.
        return gson.fromJson(tasks, new TypeToken<List<ZjW.xs>>() {
        }.getType());
    }
}
