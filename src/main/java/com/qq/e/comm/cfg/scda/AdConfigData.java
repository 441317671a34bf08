/*
 * Holds an ad scene's loading settings, mapped from JSON by Gson through the SerializedName keys.
 */
package com.qq.e.comm.cfg.scda;

import com.google.gson.annotations.SerializedName;

/**
 * Holder of an ad scene's loading settings (Config), as the ad layer reads them.
 */
public class AdConfigData {
    public static class Config {
        /** Minimum time between two shows, ms. */
        @SerializedName("show_interval")
        public long showInterval;
        /**
         * Because Config has a no-argument constructor, Gson keeps these field initialisers when a
         * key is missing from the JSON; maxLoadCount is then 3.
         */
        @SerializedName("max_load_count")
        public int maxLoadCount = 3;
        /** Percent of loads that go ahead. */
        @SerializedName("load_rate")
        public int loadRate = 100;
        /**
         * Defaults to 0 when absent.
         */
        @SerializedName("ad_source_type")
        public int adSourceType;
        /**
         * Defaults to 0 when absent; this code gives 0 no special meaning.
         */
        @SerializedName("daily_show_limit")
        public int dailyShowLimit;

        public long getShowInterval() {
            return showInterval;
        }

        public int getMaxLoadCount() {
            return maxLoadCount;
        }

        /**
         * 100 when absent, so a missing key lets every load go ahead.
         */
        public int getLoadRate() {
            return loadRate;
        }

        public int getAdSourceType() {
            return adSourceType;
        }

        public int getDailyShowLimit() {
            return dailyShowLimit;
        }
    }
}
