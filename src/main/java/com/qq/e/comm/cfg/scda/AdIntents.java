/*
 * Builds the intent that hands one loaded ad to the view that draws it. create puts only the cache
 * key; AdLauncher adds the layout, height, full-screen flag and source type under the other keys.
 * The receiver finds the ad by its key.
 */
package com.qq.e.comm.cfg.scda;

import android.app.Activity;
import android.content.Intent;

import com.ui.Ada;

/**
 * The intent that carries one loaded ad to whatever draws it (the ad page or an AdViewHolder):
 * create(key, ad) and the extras beside the key. vgoi is its short name.
 */
public class AdIntents {

    /**
     * Shared with Ada, so sender and receiver agree on the key.
     */
    public static final String EXTRA_KEY = Ada.EXTRA_AD_KEY;
    public static final String EXTRA_LAYOUT = "ad_layout";
    public static final String EXTRA_SCENE = "ad_scene";
    public static final String EXTRA_MODE = "ad_mode";
    public static final String EXTRA_FLAG = "ad_full";
    public static final String EXTRA_HEIGHT = "ad_height";
    public static final String EXTRA_STYLE = "ad_style";
    public static final String EXTRA_SOURCE_TYPE = "ad_source_type";

    /**
     * Only the cache key travels in the intent; the ad object itself is not put in it.
     */
    public static Intent create(String cacheKey, Object ad) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_KEY, cacheKey);
        return intent;
    }

    /** The builder under its other setter names (setLayout, setHeight). */
    public static class AdActivityBuilder extends AdLauncher.AdActivityBuilder {

        /**
         * The page class becomes the intent's target when show runs.
         */
        public AdActivityBuilder(Activity activity, Class<? extends Activity> pageClass) {
            super(activity, pageClass);
        }

        /**
         * The same as setLayoutId; it returns this subclass so chained calls keep these names.
         */
        public AdActivityBuilder setLayout(int layoutId) {
            setLayoutId(layoutId);
            return this;
        }

        /**
         * The same as setAdHeight.
         */
        public AdActivityBuilder setHeight(int height) {
            setAdHeight(height);
            return this;
        }
    }
}
