/*
 * Looks up the ad strategy for a scene and builds a placeholder when none is served.
 */
package com.qq.e.comm.cfg.scda;

/**
 * The ad strategy of each ad scene: the scene's entry of config item 199 (see DCM), read as an
 * AdCacheEntry; a scene the server names no entry for gets one with only its strategy key.
 */
public class AdCache {

    /** One scene's strategy: cDJ.xs (key, max, limit, minutes, auto switch, seconds). */
    public static class AdCacheEntry extends cDJ.xs {
    }

    static AdCacheEntry get(long scene) {
        // DCM.SCENE_ITEM selects the item; the scene is the key within it.
        return DCM.RA().entry(DCM.SCENE_ITEM, scene, AdCacheEntry.class);
    }

    /**
     * Only the key is set; every other strategy field keeps its default.
     */
    static AdCacheEntry byDefault(String key) {
        AdCacheEntry entry = new AdCacheEntry();
        entry.key = key;
        return entry;
    }
}
