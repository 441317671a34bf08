/*
 * Subclass of AdManager that adds short-named lookups and classifies a cached ad by its video flag
 * and adType.
 */
package com.qq.e.comm.cfg.scda;

/**
 * Short name of {@link AdManager} (the same object): RA(key) the cached ad, Hr(key) a full-screen
 * picture ad, Vf(key) a native ad shown full screen; the ad page counts both down and closes them
 * itself, as no video ends them.
 */
public class Oluo extends AdManager {

    public static Oluo iL() {
        // The cast requires getInstance to return an Oluo; any other AdManager makes it throw
        // ClassCastException.
        return (Oluo) getInstance();
    }

    public Object RA(String key) {
        return getAd(key);
    }

    public boolean Hr(String key) {
        Ad ad = ad(key);
        // Non-video ads are split by adType: types 1 and 4 are native, and every other type is a
        // picture ad. A video ad or a missing ad matches neither.
        return ad != null && !ad.video && ad.adType != 1 && ad.adType != 4;
    }

    public boolean Vf(String key) {
        Ad ad = ad(key);
        return ad != null && !ad.video && (ad.adType == 1 || ad.adType == 4);
    }
}
