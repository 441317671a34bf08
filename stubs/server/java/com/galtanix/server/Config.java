// Stand-in for the app's server: the config items (by key) and the two config queries
// (web-service config). See EcoServer.
package com.galtanix.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.TreeMap;

/**
 * Config items keyed by id, as the app's mPOR keeps them (each the JSON the screens parse): 139 the
 * splash/app switches (check_switch 0 = the walk-to-earn face, 1 = the charging assistant, the switch
 * behind crK.GW()), 120 the ad dialogs per scene plus strategy_count/delay_factor, 199 the scenes'
 * strategies and the walk-tab task rows (scene 32768), 200 the per-mode values, 215 the coupon links.
 * They go out in the "items" object of both config answers and through /web-service/config/items
 * ({"keys":[139,..]} or ?keys=139,120; no keys = all). The config answers also carry the
 * ConfigResponse parts: idiomDisplayAdPercent and targetStepCfg (queryByVCode7), debrisCfg (v2).
 */
public class Config {
    private final Map<Integer, JsonElement> items = new TreeMap<>();
    private final JsonObject answer = new JsonObject();
    private final JsonObject answerV2 = new JsonObject();

    Config() {
        setItem(139, "{\"check_switch\":0,\"wallpaper_switch\":0,\"wallpaper_switch_huawei\":0,\"wallpaper_switch_oppo\":0,"
                + "\"wallpaper_switch_vivo\":0,\"wallpaper_switch_mi\":0,\"privacy_dialog_switch\":1,\"keep_alive\":0,"
                + "\"rlqx_kg\":1,\"permission_read_phone\":1,\"rateguide_on\":0,\"gio_up_size\":10}");
        setItem(120, "{\"strategy_count\":3,\"delay_factor\":1,\"8\":{\"delay\":3,\"coin\":50},"
                + "\"65536\":{\"delay\":3,\"coin\":100}}");
        setItem(199, "{\"16\":{\"key\":\"hand_red_bag\",\"max\":5,\"limit\":20,\"minutes\":10,\"auto_switch\":false,\"seconds\":5},"
                + "\"32\":{\"key\":\"sign_red_bag\",\"max\":1,\"limit\":1,\"minutes\":0,\"auto_switch\":false,\"seconds\":5},"
                + "\"64\":{\"key\":\"surprise_red_bag\",\"max\":3,\"limit\":10,\"minutes\":30,\"auto_switch\":false,\"seconds\":5},"
                + "\"512\":{\"key\":\"idiom\",\"max\":10,\"limit\":50,\"minutes\":5,\"auto_switch\":false,\"seconds\":3},"
                + "\"1024\":{\"key\":\"answer\",\"max\":10,\"limit\":50,\"minutes\":5,\"auto_switch\":false,\"seconds\":3},"
                + "\"131072\":{\"key\":\"video\",\"max\":5,\"limit\":30,\"minutes\":1,\"auto_switch\":true,\"seconds\":5},"
                + "\"32768\":{\"key\":\"tasks\",\"tasks\":[{\"slot\":\"1\",\"task\":\"limited_red_rain\"},"
                + "{\"slot\":\"2\",\"task\":\"watch_video\"},{\"slot\":\"3\",\"task\":\"crazy_guess_idiom\"},"
                + "{\"slot\":\"4\",\"task\":\"fun_answering_king\"},{\"slot\":\"5\",\"task\":\"luck_turntable\"}]}}");
        setItem(200, "[{\"type\":1,\"value\":1},{\"type\":2,\"value\":2}]");
        setItem(215, "[{\"id\":1,\"title\":\"外卖红包\",\"url\":\"https://example.invalid/coupon/1\",\"image\":\"\","
                + "\"desc\":\"每日可领\",\"startTime\":\"2020-01-01 00:00:00\",\"endTime\":\"2099-12-31 23:59:59\",\"status\":1}]");
        answer.addProperty("idiomDisplayAdPercent", 0.3f);
        answer.add("targetStepCfg", JsonParser.parseString("{\"cfgList\":[{\"stepNum\":3000,\"charge\":0,\"maxCoin\":100},"
                + "{\"stepNum\":6000,\"charge\":0,\"maxCoin\":200},{\"stepNum\":10000,\"charge\":1,\"maxCoin\":400}]}"));
        answerV2.add("debrisCfg", JsonParser.parseString("{\"privilegeRate\":200,\"cfgList\":["
                + "{\"item_id\":1,\"maxCont\":100,\"playCount\":10,\"addGameTime\":3,\"status\":1,\"currentProgress\":0}]}"));
    }

    /** Sets (json not null) or removes (null) a config item for this run. */
    public synchronized void setItem(int key, String json) {
        if (json == null) {
            items.remove(key);
        } else {
            items.put(key, JsonParser.parseString(json));
        }
    }

    /** Sets one field of an object item (creating the item), e.g. setItemField(139, "check_switch", 1). */
    public synchronized void setItemField(int key, String field, Object value) {
        JsonElement e = items.get(key);
        JsonObject o = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        o.add(field, EcoServer.GSON.toJsonTree(value));
        items.put(key, o);
    }

    /** The switch behind crK.GW(): item 139's check_switch (0 walk-to-earn, 1 charging assistant). */
    public void setCheckSwitch(int value) {
        setItemField(139, "check_switch", value);
    }

    public synchronized String item(int key) {
        JsonElement e = items.get(key);
        return e == null ? null : e.toString();
    }

    /**
     * Loads items from a JSON object keyed by id, e.g. {"139":{"check_switch":1}}: an object item's
     * fields are set over the item's defaults, any other item replaces the default.
     */
    public synchronized void loadItems(String json) {
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            int key = Integer.parseInt(e.getKey().trim());
            JsonElement old = items.get(key);
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) {
                    old.getAsJsonObject().add(f.getKey(), f.getValue());
                }
            } else {
                items.put(key, e.getValue());
            }
        }
    }

    /** Sets a ConfigResponse part ("idiomDisplayAdPercent", "targetStepCfg", "debrisCfg") for this run. */
    public synchronized void setAnswerField(String field, String json) {
        ("debrisCfg".equals(field) ? answerV2 : answer).add(field, JsonParser.parseString(json));
    }

    synchronized JsonObject items(JsonArray keys) {
        JsonObject o = new JsonObject();
        for (Map.Entry<Integer, JsonElement> e : items.entrySet()) {
            if (keys == null || wanted(keys, e.getKey())) {
                o.add(String.valueOf(e.getKey()), e.getValue().deepCopy());
            }
        }
        return o;
    }

    private static boolean wanted(JsonArray keys, int key) {
        for (JsonElement k : keys) {
            if (k.isJsonPrimitive() && k.getAsString().trim().equals(String.valueOf(key))) {
                return true;
            }
        }
        return false;
    }

    void register(EcoServer s) {
        s.route("/web-service/config/queryByVCode7", c -> {
            JsonObject o;
            synchronized (this) {
                o = answer.deepCopy();
            }
            o.add("items", items(null));
            return o;
        });
        s.route("/web-service/config/query/v2ByVCode7", c -> {
            JsonObject o;
            synchronized (this) {
                o = answerV2.deepCopy();
            }
            o.add("items", items(null));
            return o;
        });
        s.route("/web-service/config/items", c -> {
            JsonArray keys = null;
            if (c.body.has("keys") && c.body.get("keys").isJsonArray()) {
                keys = c.body.getAsJsonArray("keys");
            } else if (c.query.containsKey("keys")) {
                keys = new JsonArray();
                for (String k : c.query.get("keys").split(",")) {
                    keys.add(Integer.parseInt(k.trim()));
                }
            }
            return items(keys);
        });
    }
}
